/*
 * Dagger factory for GetAirportMatrixUseCase: get() takes an AirportMatrixCache and an
 * AirportMatrixInteractor from their providers, builds the use case and runs the members injector
 * on it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAirportMatrixUseCase_Factory implements Factory<GetAirportMatrixUseCase> {
  private final MembersInjector<GetAirportMatrixUseCase> getAirportMatrixUseCaseMembersInjector;

  private final Provider<AirportMatrixCache> airportMatrixCacheProvider;

  private final Provider<AirportMatrixInteractor> interactorProvider;

  /**
   * Keeps the injector and both providers; no lookup happens until get().
   */
  public GetAirportMatrixUseCase_Factory(
      MembersInjector<GetAirportMatrixUseCase> getAirportMatrixUseCaseMembersInjector,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<AirportMatrixInteractor> interactorProvider) {
    this.getAirportMatrixUseCaseMembersInjector = getAirportMatrixUseCaseMembersInjector;
    this.airportMatrixCacheProvider = airportMatrixCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAirportMatrixUseCase get() {
    // Passes the cache before the interactor, matching the constructor. Each call builds a new use
    // case, but whether its cache is shared with other instances depends on what the provider
    // returns.
    return MembersInjectors.injectMembers(
        getAirportMatrixUseCaseMembersInjector,
        new GetAirportMatrixUseCase(airportMatrixCacheProvider.get(), interactorProvider.get()));
  }

  /**
   * Static entry point that returns this factory as a Factory<GetAirportMatrixUseCase>.
   */
  public static Factory<GetAirportMatrixUseCase> create(
      MembersInjector<GetAirportMatrixUseCase> getAirportMatrixUseCaseMembersInjector,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<AirportMatrixInteractor> interactorProvider) {
    return new GetAirportMatrixUseCase_Factory(
        getAirportMatrixUseCaseMembersInjector, airportMatrixCacheProvider, interactorProvider);
  }
}
