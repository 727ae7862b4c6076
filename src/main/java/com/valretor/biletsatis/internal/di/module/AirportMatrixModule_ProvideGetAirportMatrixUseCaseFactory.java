/*
 * Factory that produces the airport matrix use case. It pulls a cache and an interactor from their
 * providers and hands both to AirportMatrixModule. Each get() resolves both providers afresh and
 * calls the module method again, so this class keeps no instance between calls; whether callers
 * share one use case depends on whoever wraps the factory. The static create method only wires the
 * module and providers together. The proxy makes the same module call with ready arguments,
 * without providers or the null check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.usecase.GetAirportMatrixUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AirportMatrixModule_ProvideGetAirportMatrixUseCaseFactory implements Factory<GetAirportMatrixUseCase> {
  private final AirportMatrixModule module;

  private final Provider<AirportMatrixCache> airportMatrixCacheProvider;

  private final Provider<AirportMatrixInteractor> airportMatrixInteractorProvider;

  public AirportMatrixModule_ProvideGetAirportMatrixUseCaseFactory(
      AirportMatrixModule module,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<AirportMatrixInteractor> airportMatrixInteractorProvider) {
    this.module = module;
    this.airportMatrixCacheProvider = airportMatrixCacheProvider;
    this.airportMatrixInteractorProvider = airportMatrixInteractorProvider;
  }

  @Override
  public GetAirportMatrixUseCase get() {
    // Providers are resolved in argument order, cache first. A null result from the module raises
    // a NullPointerException carrying the message below instead of reaching an injection site.
    return Preconditions.checkNotNull(
            module.provideGetAirportMatrixUseCase(
                airportMatrixCacheProvider.get(), airportMatrixInteractorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAirportMatrixUseCase> create(
      AirportMatrixModule module,
      Provider<AirportMatrixCache> airportMatrixCacheProvider,
      Provider<AirportMatrixInteractor> airportMatrixInteractorProvider) {
    return new AirportMatrixModule_ProvideGetAirportMatrixUseCaseFactory(module, airportMatrixCacheProvider, airportMatrixInteractorProvider);
  }

  /** Proxies {@link AirportMatrixModule#provideGetAirportMatrixUseCase} */
  public static GetAirportMatrixUseCase proxyProvideGetAirportMatrixUseCase(
      AirportMatrixModule instance,
      AirportMatrixCache airportMatrixCache,
      AirportMatrixInteractor airportMatrixInteractor) {
    return instance.provideGetAirportMatrixUseCase(airportMatrixCache, airportMatrixInteractor);
  }
}
