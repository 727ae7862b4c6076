/*
 * Dagger factory that creates a new GetTimeTableAirAvailabilityUseCase for every get(). It
 * resolves a TimeTableAvailabilityInteractor and a LoginCredentialsCache from their providers,
 * constructs the use case with them, and runs member injection before returning it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTimeTableAirAvailabilityUseCase_Factory
    implements Factory<GetTimeTableAirAvailabilityUseCase> {
  /**
   * Receives the instance only after the constructor has run, so anything it injects cannot be
   * used inside the constructor.
   */
  private final MembersInjector<GetTimeTableAirAvailabilityUseCase>
      getTimeTableAirAvailabilityUseCaseMembersInjector;

  private final Provider<TimeTableAvailabilityInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public GetTimeTableAirAvailabilityUseCase_Factory(
      MembersInjector<GetTimeTableAirAvailabilityUseCase>
          getTimeTableAirAvailabilityUseCaseMembersInjector,
      Provider<TimeTableAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.getTimeTableAirAvailabilityUseCaseMembersInjector =
        getTimeTableAirAvailabilityUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetTimeTableAirAvailabilityUseCase get() {
    // The interactor is passed before the cache, matching the constructor's parameter order. The
    // two types differ, so swapping them here would not compile.
    return MembersInjectors.injectMembers(
        getTimeTableAirAvailabilityUseCaseMembersInjector,
        new GetTimeTableAirAvailabilityUseCase(
            interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Static helper that only stores the three providers and leaves resolution to get().
   */
  public static Factory<GetTimeTableAirAvailabilityUseCase> create(
      MembersInjector<GetTimeTableAirAvailabilityUseCase>
          getTimeTableAirAvailabilityUseCaseMembersInjector,
      Provider<TimeTableAvailabilityInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new GetTimeTableAirAvailabilityUseCase_Factory(
        getTimeTableAirAvailabilityUseCaseMembersInjector,
        interactorProvider,
        loginCredentialsCacheProvider);
  }
}
