/*
 * Dagger factory for GetAirAvailabilityUseCase. create bundles a members injector with providers
 * for an AirAvailabilityInteractor and a LoginCredentialsCache. get() resolves both providers,
 * constructs the use case and runs the injector over it before returning it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAirAvailabilityUseCase_Factory implements Factory<GetAirAvailabilityUseCase> {
  /**
   * Applied to each instance after its constructor has run.
   */
  private final MembersInjector<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseMembersInjector;

  private final Provider<AirAvailabilityInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  /**
   * Stores its arguments only; provider lookups wait until get().
   */
  public GetAirAvailabilityUseCase_Factory(
      MembersInjector<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.getAirAvailabilityUseCaseMembersInjector = getAirAvailabilityUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetAirAvailabilityUseCase get() {
    // Passes the interactor first and the cache second, matching the constructor. Making a new
    // instance per call keeps each search request separate.
    return MembersInjectors.injectMembers(
        getAirAvailabilityUseCaseMembersInjector,
        new GetAirAvailabilityUseCase(
            interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface.
   */
  public static Factory<GetAirAvailabilityUseCase> create(
      MembersInjector<GetAirAvailabilityUseCase> getAirAvailabilityUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new GetAirAvailabilityUseCase_Factory(
        getAirAvailabilityUseCaseMembersInjector, interactorProvider, loginCredentialsCacheProvider);
  }
}
