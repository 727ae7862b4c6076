/*
 * Creates GetAirExtraChargesUseCase for Dagger. Each get() takes an AirAvailabilityInteractor and
 * a LoginCredentialsCache from their providers, builds the use case with them and lets the members
 * injector finish it. create is the static way to build this factory.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAirExtraChargesUseCase_Factory implements Factory<GetAirExtraChargesUseCase> {
  /**
   * Handles any injected members of the use case once it is constructed.
   */
  private final MembersInjector<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseMembersInjector;

  private final Provider<AirAvailabilityInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  /**
   * No provider is invoked here; resolution happens on each get() call.
   */
  public GetAirExtraChargesUseCase_Factory(
      MembersInjector<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.getAirExtraChargesUseCaseMembersInjector = getAirExtraChargesUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetAirExtraChargesUseCase get() {
    // Constructor order is interactor, then credentials cache. Each call makes a separate
    // instance, so request state does not pass between callers.
    return MembersInjectors.injectMembers(
        getAirExtraChargesUseCaseMembersInjector,
        new GetAirExtraChargesUseCase(
            interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory<GetAirExtraChargesUseCase>.
   */
  public static Factory<GetAirExtraChargesUseCase> create(
      MembersInjector<GetAirExtraChargesUseCase> getAirExtraChargesUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new GetAirExtraChargesUseCase_Factory(
        getAirExtraChargesUseCaseMembersInjector, interactorProvider, loginCredentialsCacheProvider);
  }
}
