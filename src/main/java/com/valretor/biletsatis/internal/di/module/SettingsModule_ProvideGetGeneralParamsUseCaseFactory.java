/*
 * Turns four providers into the settings screen's general-params use case through SettingsModule.
 * Unlike the seat-selection and sign-up factories, its provider order is preferences cache before
 * general-params cache, mirroring the module method's signature; the module then reorders them for
 * the use case constructor. get() resolves all four providers on every call and stores no result.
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

public final class SettingsModule_ProvideGetGeneralParamsUseCaseFactory implements Factory<GetGeneralParamsUseCase> {
  private final SettingsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<PreferencesCache> preferencesCacheProvider;

  private final javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final javax.inject.Provider<GeneralParamsInteractor> interactorProvider;

  /**
   * Takes the providers in the module method's order and only stores them, so a failing binding
   * surfaces on the first get(), not here.
   */
  public SettingsModule_ProvideGetGeneralParamsUseCaseFactory(SettingsModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PreferencesCache> preferencesCacheProvider, javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider, javax.inject.Provider<GeneralParamsInteractor> interactorProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetGeneralParamsUseCase get() {    
    // Providers are read left to right: context, preferences cache, general-params cache,
    // interactor. The result must not be null, or a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        module.provideGetGeneralParamsUseCase(contextProvider.get(), preferencesCacheProvider.get(), generalParamsCacheProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetGeneralParamsUseCase> create(SettingsModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PreferencesCache> preferencesCacheProvider, javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider, javax.inject.Provider<GeneralParamsInteractor> interactorProvider) {  
    return new SettingsModule_ProvideGetGeneralParamsUseCaseFactory(module, contextProvider, preferencesCacheProvider, generalParamsCacheProvider, interactorProvider);
  }

  /** Proxies {@link SettingsModule#provideGetGeneralParamsUseCase(Context, PreferencesCache, GeneralParamsCache, GeneralParamsInteractor)}. */
  public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(SettingsModule instance, Context context, PreferencesCache cache, GeneralParamsCache generalParamsCache, GeneralParamsInteractor interactor) {  
    // Passes the caller's objects straight to the module, with no provider lookup and no null
    // check.
    return instance.provideGetGeneralParamsUseCase(context, cache, generalParamsCache, interactor);
  }
}
