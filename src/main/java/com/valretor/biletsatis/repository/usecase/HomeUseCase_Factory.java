/*
 * Dagger factory that builds a new HomeUseCase on every get(). It resolves the general-params
 * cache, the airport-matrix cache and both interactors from their providers, passes them to the
 * constructor, and runs the members injector over the result. HomeUseCase wires its cache-writing
 * actions in its constructor, so they are ready before member injection runs.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeUseCase_Factory implements Factory<HomeUseCase> {
  /**
   * Applied to the already-built instance, after the constructor has returned.
   */
  private final MembersInjector<HomeUseCase> homeUseCaseMembersInjector;

  private final Provider<GeneralParamsCache> generalParamsCacheProvider;

  private final Provider<AirportMatrixCache> airportMatrixCacheProvider;

  private final Provider<GeneralParamsInteractor> generalParamsInteractorProvider;

  private final Provider<AirportMatrixInteractor> airportMatrixInteractorProvider;

  public HomeUseCase_Factory(
      MembersInjector<HomeUseCase> homeUseCaseMembersInjector,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider,
      Provider<AirportMatrixInteractor> airportMatrixInteractorProvider) {
    this.homeUseCaseMembersInjector = homeUseCaseMembersInjector;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
    this.airportMatrixCacheProvider = airportMatrixCacheProvider;
    this.generalParamsInteractorProvider = generalParamsInteractorProvider;
    this.airportMatrixInteractorProvider = airportMatrixInteractorProvider;
  }

  @Override
  public HomeUseCase get() {
    // The providers are called in constructor order: general-params cache, airport-matrix cache,
    // general-params interactor, airport-matrix interactor. Each of these types is different, so
    // mixing them up fails to compile.
    return MembersInjectors.injectMembers(
        homeUseCaseMembersInjector,
        new HomeUseCase(
            generalParamsCacheProvider.get(),
            airportMatrixCacheProvider.get(),
            generalParamsInteractorProvider.get(),
            airportMatrixInteractorProvider.get()));
  }

  /**
   * Static helper that stores the five arguments as given; nothing is resolved until get() is
   * called.
   */
  public static Factory<HomeUseCase> create(
      MembersInjector<HomeUseCase> homeUseCaseMembersInjector,
      Provider<GeneralParamsCache> generalParamsCacheProvider,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<GeneralParamsInteractor> generalParamsInteractorProvider,
      Provider<AirportMatrixInteractor> airportMatrixInteractorProvider) {
    return new HomeUseCase_Factory(
        homeUseCaseMembersInjector,
        generalParamsCacheProvider,
        airportMatrixCacheProvider,
        generalParamsInteractorProvider,
        airportMatrixInteractorProvider);
  }
}
