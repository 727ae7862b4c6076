/*
 * Builds LoginPresenter instances for dependency injection. get() pulls one value from each of
 * five providers, passes them to the constructor in a fixed order, then runs the members injector
 * on the new object so field and method injection happen after construction. create() is a static
 * shortcut equal to calling the constructor. Every get() call asks the providers again, so whether
 * the presenter shares use cases or context with other objects depends only on how those providers
 * are scoped.
 */
package com.valretor.biletsatis.view.home.login;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingFqtvUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied to each presenter after the constructor runs, for dependencies that are not
   * constructor parameters.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.modifyBookingFqtvUseCaseProvider = modifyBookingFqtvUseCaseProvider;
    this.contextProvider = contextProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor must run first so the injector has an instance to fill; injectMembers hands
    // back that same instance once its members are set.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            loginUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            modifyBookingFqtvUseCaseProvider.get(),
            contextProvider.get(),
            countryUtilsProvider.get()));
  }

  /**
   * Wraps the providers in a new factory; no provider is called until get() runs.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        loginUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        modifyBookingFqtvUseCaseProvider,
        contextProvider,
        countryUtilsProvider);
  }
}
