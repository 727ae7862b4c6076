/*
 * Builds the seat-selection screen's general-params use case from four providers, a Context, both
 * caches and an interactor, passed through SSRSeatSelectionModule. The constructor stores the
 * providers, get() resolves them into one use case, create() builds the factory statically and the
 * proxy method calls the module without providers. Argument order follows the module method, with
 * the general-params cache before the preferences cache.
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

public final class SSRSeatSelectionModule_ProvideGetGeneralParamsUseCaseFactory implements Factory<GetGeneralParamsUseCase> {
  private final SSRSeatSelectionModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final javax.inject.Provider<PreferencesCache> preferencesCacheProvider;

  private final javax.inject.Provider<GeneralParamsInteractor> interactorProvider;

  /**
   * Parameter order matters, but the two cache providers have distinct types, so swapping them
   * fails to compile rather than mixing up the caches; nothing is resolved until get().
   */
  public SSRSeatSelectionModule_ProvideGetGeneralParamsUseCaseFactory(SSRSeatSelectionModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider, javax.inject.Provider<PreferencesCache> preferencesCacheProvider, javax.inject.Provider<GeneralParamsInteractor> interactorProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetGeneralParamsUseCase get() {    
    // Providers are queried left to right, context first, every time get() runs; a null from the
    // module ends in NullPointerException rather than a null use case.
    return Preconditions.checkNotNull(
        module.provideGetGeneralParamsUseCase(contextProvider.get(), generalParamsCacheProvider.get(), preferencesCacheProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetGeneralParamsUseCase> create(SSRSeatSelectionModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GeneralParamsCache> generalParamsCacheProvider, javax.inject.Provider<PreferencesCache> preferencesCacheProvider, javax.inject.Provider<GeneralParamsInteractor> interactorProvider) {  
    return new SSRSeatSelectionModule_ProvideGetGeneralParamsUseCaseFactory(module, contextProvider, generalParamsCacheProvider, preferencesCacheProvider, interactorProvider);
  }

  /** Proxies {@link SSRSeatSelectionModule#provideGetGeneralParamsUseCase(Context, GeneralParamsCache, PreferencesCache, GeneralParamsInteractor)}. */
  public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(SSRSeatSelectionModule instance, Context context, GeneralParamsCache generalParamsCache, PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {  
    // Skips the providers and the null check, so a null return from the module reaches the caller.
    return instance.provideGetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
  }
}
