/*
 * Builds GetGeneralParamsUseCase for Dagger. Each get() call pulls one value from every provider,
 * passes them to the constructor in its parameter order, then hands the new object to the members
 * injector before returning it. create() builds the factory itself from the same five arguments.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGeneralParamsUseCase_Factory implements Factory<GetGeneralParamsUseCase> {
  /**
   * Applies any field or method injection the use case declares, after its constructor has run.
   */
  private final MembersInjector<GetGeneralParamsUseCase> getGeneralParamsUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<GeneralParamsInteractor> interactorProvider;

  public GetGeneralParamsUseCase_Factory(
      MembersInjector<GetGeneralParamsUseCase> getGeneralParamsUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    this.getGeneralParamsUseCaseMembersInjector = getGeneralParamsUseCaseMembersInjector;
    this.contextProvider = contextProvider;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetGeneralParamsUseCase get() {
    // A new use case is built on every call. Whether the context, caches and interactor are shared
    // with other objects depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        getGeneralParamsUseCaseMembersInjector,
        new GetGeneralParamsUseCase(
            contextProvider.get(),
            generalParamsCacheProvider.get(),
            preferencesCacheProvider.get(),
            interactorProvider.get()));
  }

  /**
   * Equivalent to calling the public constructor with the same five arguments.
   */
  public static Factory<GetGeneralParamsUseCase> create(
      MembersInjector<GetGeneralParamsUseCase> getGeneralParamsUseCaseMembersInjector,
      Provider<Context> contextProvider,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<GeneralParamsInteractor> interactorProvider) {
    return new GetGeneralParamsUseCase_Factory(
        getGeneralParamsUseCaseMembersInjector,
        contextProvider,
        generalParamsCacheProvider,
        preferencesCacheProvider,
        interactorProvider);
  }
}
