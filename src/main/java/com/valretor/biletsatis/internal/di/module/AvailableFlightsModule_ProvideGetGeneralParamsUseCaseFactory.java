/*
 * Dagger factory for the "generalParams" binding of AvailableFlightsModule: get() resolves four
 * dependencies (Context, GeneralParamsCache, PreferencesCache and GeneralParamsInteractor), passes
 * them to provideGetGeneralParamsUseCase and rejects a null result. The class mirrors the
 * general-params factory for BookAFlightModule, and only the module type differs.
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

public final class AvailableFlightsModule_ProvideGetGeneralParamsUseCaseFactory implements Factory<GetGeneralParamsUseCase> {
  private final AvailableFlightsModule module;

  /**
   * The Context is resolved like any other dependency; this module does not bind it, so the
   * component must get it from another module.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  public AvailableFlightsModule_ProvideGetGeneralParamsUseCaseFactory(
      AvailableFlightsModule module,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.generalParamsInteractorProvider = generalParamsInteractorProvider;
  }

  @Override
  public GetGeneralParamsUseCase get() {
    // Arguments are evaluated left to right: context, general-params cache, preferences cache,
    // interactor, then the module call. A null result makes checkNotNull throw
    // NullPointerException with the message. Every call builds a new use case.
    return Preconditions.checkNotNull(
        module.provideGetGeneralParamsUseCase(
            contextProvider.get(),
            generalParamsCacheProvider.get(),
            preferencesCacheProvider.get(),
            generalParamsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetGeneralParamsUseCase> create(
      AvailableFlightsModule module,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider) {
    // Does the same as the constructor but returns the Factory interface type; the four providers
    // must be passed in the order of the constructor's parameters.
    return new AvailableFlightsModule_ProvideGetGeneralParamsUseCaseFactory(
        module,
        contextProvider,
        generalParamsCacheProvider,
        preferencesCacheProvider,
        generalParamsInteractorProvider);
  }

  /** Proxies {@link AvailableFlightsModule#provideGetGeneralParamsUseCase} */
  public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(
      AvailableFlightsModule instance,
      Context context,
      GeneralParamsCache generalParamsCache,
      PreferencesCache preferencesCache,
      GeneralParamsInteractor interactor) {
    // Calls the module directly with already-resolved instances, with no provider lookups and no
    // null check.
    return instance.provideGetGeneralParamsUseCase(
        context, generalParamsCache, preferencesCache, interactor);
  }
}
