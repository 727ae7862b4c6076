/*
 * Builds a LoyaltyMemberInfoPresenter for Dagger. Each get() pulls a fresh value from the four
 * providers and passes them to the presenter's constructor. It then runs the members injector on
 * the new object, so field and method injection happen after construction. The static create
 * method hands a component this factory with its providers.
 */
package com.valretor.biletsatis.view.loyalty;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.UpdateMemberUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoyaltyMemberInfoPresenter_Factory implements Factory<LoyaltyMemberInfoPresenter> {
  private final MembersInjector<LoyaltyMemberInfoPresenter>
      loyaltyMemberInfoPresenterMembersInjector;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<UpdateMemberUseCase> updateMemberUseCaseProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  private final Provider<Context> contextProvider;

  public LoyaltyMemberInfoPresenter_Factory(
      MembersInjector<LoyaltyMemberInfoPresenter> loyaltyMemberInfoPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<UpdateMemberUseCase> updateMemberUseCaseProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<Context> contextProvider) {
    this.loyaltyMemberInfoPresenterMembersInjector = loyaltyMemberInfoPresenterMembersInjector;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.updateMemberUseCaseProvider = updateMemberUseCaseProvider;
    this.countryUtilsProvider = countryUtilsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new presenter and nothing is cached here, so sharing one instance depends
   * on how this factory is wrapped. Providers are asked in constructor-argument order.
   */
  @Override
  public LoyaltyMemberInfoPresenter get() {
    return MembersInjectors.injectMembers(
        loyaltyMemberInfoPresenterMembersInjector,
        new LoyaltyMemberInfoPresenter(
            getGeneralParamsUseCaseProvider.get(),
            updateMemberUseCaseProvider.get(),
            countryUtilsProvider.get(),
            contextProvider.get()));
  }

  /**
   * Only stores the arguments; no provider is called until get().
   */
  public static Factory<LoyaltyMemberInfoPresenter> create(
      MembersInjector<LoyaltyMemberInfoPresenter> loyaltyMemberInfoPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<UpdateMemberUseCase> updateMemberUseCaseProvider,
      Provider<CountryUtils> countryUtilsProvider,
      Provider<Context> contextProvider) {
    return new LoyaltyMemberInfoPresenter_Factory(
        loyaltyMemberInfoPresenterMembersInjector,
        getGeneralParamsUseCaseProvider,
        updateMemberUseCaseProvider,
        countryUtilsProvider,
        contextProvider);
  }
}
