/*
 * Dagger factory for the "getAirExtraCharges" binding of AvailableFlightsModule: get() resolves an
 * AirAvailabilityInteractor and a LoginCredentialsCache from their providers, passes them to
 * provideGetAirExtraChargesUseCase and rejects a null result.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.usecase.GetAirExtraChargesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFlightsModule_ProvideGetAirExtraChargesUseCaseFactory implements Factory<GetAirExtraChargesUseCase> {
  private final AvailableFlightsModule module;

  /**
   * Resolves to the same unqualified interactor binding that the availability and create-booking
   * use cases use, so with scoping they share one instance.
   */
  private final Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public AvailableFlightsModule_ProvideGetAirExtraChargesUseCaseFactory(
      AvailableFlightsModule module,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.airAvailabilityInteractorProvider = airAvailabilityInteractorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetAirExtraChargesUseCase get() {
    // The interactor provider is queried before the credentials provider; if the module returns
    // null, checkNotNull throws NullPointerException with the message. No instance is cached in
    // this factory.
    return Preconditions.checkNotNull(
        module.provideGetAirExtraChargesUseCase(
            airAvailabilityInteractorProvider.get(), loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAirExtraChargesUseCase> create(
      AvailableFlightsModule module,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    // Does the same as the constructor but returns the Factory interface type.
    return new AvailableFlightsModule_ProvideGetAirExtraChargesUseCaseFactory(
        module, airAvailabilityInteractorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link AvailableFlightsModule#provideGetAirExtraChargesUseCase} */
  public static GetAirExtraChargesUseCase proxyProvideGetAirExtraChargesUseCase(
      AvailableFlightsModule instance,
      AirAvailabilityInteractor airAvailabilityInteractor,
      LoginCredentialsCache loginCredentialsCache) {
    // Calls the module directly with resolved instances, skipping the providers and the null
    // check.
    return instance.provideGetAirExtraChargesUseCase(
        airAvailabilityInteractor, loginCredentialsCache);
  }
}
