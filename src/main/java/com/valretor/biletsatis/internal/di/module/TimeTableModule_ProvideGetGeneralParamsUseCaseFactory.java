/*
 * Supplies GetGeneralParamsUseCase instances by delegating to
 * TimeTableModule.provideGetGeneralParamsUseCase. The constructor or create fixes the module and
 * four providers. Each get() resolves the providers in parameter order and passes the values to
 * the module. It rejects a null result. The factory holds no built object itself.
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

public final class TimeTableModule_ProvideGetGeneralParamsUseCaseFactory
    implements Factory<GetGeneralParamsUseCase> {
  /**
   * Target of the delegation; its provide method creates the use case.
   */
  private final TimeTableModule module;

  /**
   * Each provider is resolved on every get() call rather than once at construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  public TimeTableModule_ProvideGetGeneralParamsUseCaseFactory(
      TimeTableModule module,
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
    // Provider values must line up with the module method's signature: context, general params
    // cache, preferences cache, interactor. A null from the module makes checkNotNull throw
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideGetGeneralParamsUseCase(
            contextProvider.get(),
            generalParamsCacheProvider.get(),
            preferencesCacheProvider.get(),
            generalParamsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, exposed as a static method returning the Factory
   * interface.
   */
  public static Factory<GetGeneralParamsUseCase> create(
      TimeTableModule module,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider) {
    return new TimeTableModule_ProvideGetGeneralParamsUseCaseFactory(
        module,
        contextProvider,
        generalParamsCacheProvider,
        preferencesCacheProvider,
        generalParamsInteractorProvider);
  }

  /** Proxies {@link TimeTableModule#provideGetGeneralParamsUseCase(Context, GeneralParamsCache, PreferencesCache, GeneralParamsInteractor)}. */
  public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(
      TimeTableModule instance,
      Context context,
      GeneralParamsCache generalParamsCache,
      PreferencesCache preferencesCache,
      GeneralParamsInteractor generalParamsInteractor) {
    // Direct call with supplied values: no providers are used and the result is not null-checked.
    return instance.provideGetGeneralParamsUseCase(
        context, generalParamsCache, preferencesCache, generalParamsInteractor);
  }
}
