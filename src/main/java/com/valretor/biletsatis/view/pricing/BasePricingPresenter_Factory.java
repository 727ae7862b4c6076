/*
 * Dagger factory for BasePricingPresenter. It holds one provider per constructor dependency plus a
 * members injector. Each get() call builds a new presenter from the providers' current values and
 * then runs the injector on it. create is a static shortcut for the constructor.
 */
package com.valretor.biletsatis.view.pricing;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasePricingPresenter_Factory implements Factory<BasePricingPresenter> {
  /**
   * Run on each new presenter after construction, so that members marked for injection are filled
   * in as well.
   */
  private final MembersInjector<BasePricingPresenter> basePricingPresenterMembersInjector;

  private final Provider<GetPricingUseCase> getPricingUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  public BasePricingPresenter_Factory(
      MembersInjector<BasePricingPresenter> basePricingPresenterMembersInjector,
      Provider<GetPricingUseCase> getPricingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider) {
    this.basePricingPresenterMembersInjector = basePricingPresenterMembersInjector;
    this.getPricingUseCaseProvider = getPricingUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
  }

  /**
   * Provider arguments are passed in the presenter constructor's order: pricing use case, general
   * params use case, context, member use case, preferences cache.
   */
  @Override
  public BasePricingPresenter get() {
    return MembersInjectors.injectMembers(
        basePricingPresenterMembersInjector,
        new BasePricingPresenter(
            getPricingUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            contextProvider.get(),
            getMemberUseCaseProvider.get(),
            preferencesCacheProvider.get()));
  }

  public static Factory<BasePricingPresenter> create(
      MembersInjector<BasePricingPresenter> basePricingPresenterMembersInjector,
      Provider<GetPricingUseCase> getPricingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider) {
    return new BasePricingPresenter_Factory(
        basePricingPresenterMembersInjector,
        getPricingUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        contextProvider,
        getMemberUseCaseProvider,
        preferencesCacheProvider);
  }
}
