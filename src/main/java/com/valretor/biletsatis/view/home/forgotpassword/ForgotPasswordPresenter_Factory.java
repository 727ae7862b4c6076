/*
 * Supplies ForgotPasswordPresenter instances: each get() builds a new presenter through its
 * constructor from the three use-case and utility providers, then runs the members injector on it.
 * create wraps the four dependencies into a factory; reuse of one presenter is left to whoever
 * holds the factory.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import com.valretor.biletsatis.repository.usecase.ForgotPasswordUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

  private final Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public ForgotPasswordPresenter_Factory(
      MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.forgotPasswordPresenterMembersInjector = forgotPasswordPresenterMembersInjector;
    this.forgotPasswordUseCaseProvider = forgotPasswordUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Constructor injection comes first and members injection runs on the finished object, so
    // injected fields may rely on constructor state.
    return MembersInjectors.injectMembers(
        forgotPasswordPresenterMembersInjector,
        new ForgotPasswordPresenter(
            forgotPasswordUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            countryUtilsProvider.get()));
  }

  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector,
      Provider<ForgotPasswordUseCase> forgotPasswordUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new ForgotPasswordPresenter_Factory(
        forgotPasswordPresenterMembersInjector,
        forgotPasswordUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        countryUtilsProvider);
  }
}
