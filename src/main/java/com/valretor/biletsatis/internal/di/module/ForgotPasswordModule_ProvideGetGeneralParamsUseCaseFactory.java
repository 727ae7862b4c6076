/*
 * Produces GetGeneralParamsUseCase objects from ForgotPasswordModule on Dagger's request.
 * Construction or create only records the module and four providers. Every get() asks the
 * providers, in order, for a Context, a GeneralParamsCache, a PreferencesCache and a
 * GeneralParamsInteractor. It then hands them to provideGetGeneralParamsUseCase and refuses a null
 * answer. The static proxy reaches the same module method without providers.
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

public final class ForgotPasswordModule_ProvideGetGeneralParamsUseCaseFactory implements Factory<GetGeneralParamsUseCase> {
  private final ForgotPasswordModule module;

  /**
   * Read anew inside each get(), never at construction, so a provider that is not ready yet is
   * only a problem once get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<GeneralParamsInteractor> interactorProvider;

  public ForgotPasswordModule_ProvideGetGeneralParamsUseCaseFactory(ForgotPasswordModule module,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Builds a fresh use case per call. Argument expressions run left to right, so the providers are
   * queried context first and interactor last. A null from the module raises a
   * NullPointerException with the message below.
   */
  @Override
  public GetGeneralParamsUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetGeneralParamsUseCase(contextProvider.get(), generalParamsCacheProvider.get(), preferencesCacheProvider.get(), interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory with the same effect as the constructor; it does not touch the providers.
   */
  public static Factory<GetGeneralParamsUseCase> create(ForgotPasswordModule module,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    return new ForgotPasswordModule_ProvideGetGeneralParamsUseCaseFactory(module, contextProvider, generalParamsCacheProvider, preferencesCacheProvider, interactorProvider);
  }

  /**
   * Proxies {@link ForgotPasswordModule#provideGetGeneralParamsUseCase(Context, GeneralParamsCache,
   * PreferencesCache, GeneralParamsInteractor)}.
   */
  public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(
      ForgotPasswordModule instance, Context context, GeneralParamsCache generalParamsCache,
      PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
    // Direct call through to the module with caller-supplied values; the result is returned
    // without the null check used in get().
    return instance.provideGetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
  }
}
