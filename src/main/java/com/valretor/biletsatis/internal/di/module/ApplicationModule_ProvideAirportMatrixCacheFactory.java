/*
 * Factory for the AirportMatrixCache binding. It pulls an AirportMatrixCacheImpl from its provider
 * and passes it through ApplicationModule, which returns the same object under the interface type.
 * The factory holds no instance, so reuse across get() calls depends on the implementation
 * provider. create only wires module and provider together. The proxy performs the module call
 * directly, without the provider or null check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.impl.AirportMatrixCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAirportMatrixCacheFactory implements Factory<AirportMatrixCache> {
  private final ApplicationModule module;

  private final Provider<AirportMatrixCacheImpl> airportMatrixCacheProvider;

  public ApplicationModule_ProvideAirportMatrixCacheFactory(
      ApplicationModule module, Provider<AirportMatrixCacheImpl> airportMatrixCacheProvider) {
    this.module = module;
    this.airportMatrixCacheProvider = airportMatrixCacheProvider;
  }

  @Override
  public AirportMatrixCache get() {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideAirportMatrixCache(airportMatrixCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportMatrixCache> create(
      ApplicationModule module, Provider<AirportMatrixCacheImpl> airportMatrixCacheProvider) {
    return new ApplicationModule_ProvideAirportMatrixCacheFactory(module, airportMatrixCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideAirportMatrixCache} */
  public static AirportMatrixCache proxyProvideAirportMatrixCache(
      ApplicationModule instance, AirportMatrixCacheImpl airportMatrixCache) {
    return instance.provideAirportMatrixCache(airportMatrixCache);
  }
}
