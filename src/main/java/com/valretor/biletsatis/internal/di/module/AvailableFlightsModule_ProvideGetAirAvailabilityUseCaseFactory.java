/*
 * Dagger factory for the "searchAirAvailability" binding of AvailableFlightsModule: get() resolves
 * an AirAvailabilityInteractor and a LoginCredentialsCache from their providers, passes them to
 * provideGetAirAvailabilityUseCase and rejects a null result.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.usecase.GetAirAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory implements Factory<GetAirAvailabilityUseCase> {
  private final AvailableFlightsModule module;

  /**
   * Resolves to the unqualified interactor binding in the same module; with scoping, that
   * interactor is shared with the extra-charges and create-booking use cases.
   */
  private final Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public AvailableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory(
      AvailableFlightsModule module,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.airAvailabilityInteractorProvider = airAvailabilityInteractorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetAirAvailabilityUseCase get() {
    // Each call queries the interactor provider first, then the credentials provider, then builds
    // the use case; a null return throws NullPointerException with the message. No instance is
    // kept here, so repeated calls rebuild it.
    return Preconditions.checkNotNull(
        module.provideGetAirAvailabilityUseCase(
            airAvailabilityInteractorProvider.get(), loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAirAvailabilityUseCase> create(
      AvailableFlightsModule module,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    // Does the same as the constructor but returns the Factory interface type.
    return new AvailableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory(
        module, airAvailabilityInteractorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link AvailableFlightsModule#provideGetAirAvailabilityUseCase} */
  public static GetAirAvailabilityUseCase proxyProvideGetAirAvailabilityUseCase(
      AvailableFlightsModule instance,
      AirAvailabilityInteractor airAvailabilityInteractor,
      LoginCredentialsCache loginCredentialsCache) {
    // Calls the module directly with resolved instances, with no provider lookups and no null
    // check.
    return instance.provideGetAirAvailabilityUseCase(
        airAvailabilityInteractor, loginCredentialsCache);
  }
}
