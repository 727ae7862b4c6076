/*
 * Builds a new SettingsPresenter on every call to get(), taking each constructor argument from its
 * own provider. The arguments are passed in the order preferences cache, context, use case,
 * airport matrix cache. The new instance then goes through a members injector before it is
 * returned. create is a static shorthand for the constructor. This factory does not reuse
 * instances, so any one-per-component behaviour comes from whatever wraps it.
 */
package com.valretor.biletsatis.view.settings;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Applied after construction, so field and method injection act on a fully built presenter.
   */
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<AirportMatrixCache> airportMatrixCacheProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<AirportMatrixCache> airportMatrixCacheProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.contextProvider = contextProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.airportMatrixCacheProvider = airportMatrixCacheProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Every provider is asked again on each call, so singleton or fresh arguments depend entirely
    // on how those providers are bound.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(
            preferencesCacheProvider.get(),
            contextProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            airportMatrixCacheProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<AirportMatrixCache> airportMatrixCacheProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector,
        preferencesCacheProvider,
        contextProvider,
        getGeneralParamsUseCaseProvider,
        airportMatrixCacheProvider);
  }
}
