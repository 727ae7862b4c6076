/*
 * Gives Dagger a GetGeneralParamsUseCase through PricingModule.provideGGetGeneralParamsUseCase,
 * feeding it a Context, a PreferencesCache, a GeneralParamsCache and a GeneralParamsInteractor,
 * each taken from its provider. The module and providers are stored at construction, and every
 * get() resolves all four in the module method's parameter order. That order puts the preferences
 * cache before the general params cache, the reverse of PaymentModule's equivalent; the module
 * then reorders them for the use case constructor. The static proxy method accepts the four values
 * directly.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PricingModule_ProvideGGetGeneralParamsUseCaseFactory implements Factory<GetGeneralParamsUseCase> {
  private final PricingModule module;

  private final Provider<Context> contextProvider;

  /**
   * Declared before the general params cache because the PricingModule method takes the
   * preferences cache second.
   */
  private final Provider<PreferencesCache> preferencesCacheProvider;

  /**
   * The two caches are distinct types, so swapping them in the module call would fail to compile
   * rather than pass the wrong cache.
   */
  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<GeneralParamsInteractor> interactorProvider;

  public PricingModule_ProvideGGetGeneralParamsUseCaseFactory(
      PricingModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetGeneralParamsUseCase get() {
    // Resolution order is context, preferences cache, general params cache, interactor; a null
    // from the module raises NullPointerException with the message below, and nothing is cached
    // between calls.
    return Preconditions.checkNotNull(
        module.provideGGetGeneralParamsUseCase(
            contextProvider.get(),
            preferencesCacheProvider.get(),
            generalParamsCacheProvider.get(),
            interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetGeneralParamsUseCase> create(
      PricingModule module,
      Provider<Context> contextProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    // Must follow the constructor's parameter order, which mirrors the module method.
    return new PricingModule_ProvideGGetGeneralParamsUseCaseFactory(
        module,
        contextProvider,
        preferencesCacheProvider,
        generalParamsCacheProvider,
        interactorProvider);
  }

  /** Proxies {@link PricingModule#provideGGetGeneralParamsUseCase(android.content.Context, com.valretor.biletsatis.repository.cache.PreferencesCache, com.valretor.biletsatis.repository.cache.GeneralParamsCache, com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor)}. */
  public static GetGeneralParamsUseCase proxyProvideGGetGeneralParamsUseCase(
      PricingModule instance,
      Context context,
      PreferencesCache preferencesCache,
      GeneralParamsCache generalParamsCache,
      GeneralParamsInteractor interactor) {
    // Passes the values in the module's parameter order and returns the result without a null
    // check.
    return instance.provideGGetGeneralParamsUseCase(
        context, preferencesCache, generalParamsCache, interactor);
  }
}
