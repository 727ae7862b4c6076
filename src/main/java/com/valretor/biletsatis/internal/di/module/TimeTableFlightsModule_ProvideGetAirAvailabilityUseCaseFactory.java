/*
 * Produces the timetable availability use case for TimeTableFlightsModule from a
 * TimeTableAvailabilityInteractor provider and a LoginCredentialsCache provider. The field and
 * method names mention air availability, but the provider holds the timetable interactor type.
 * get() resolves both providers, calls the module and rejects a null result; create() and the
 * proxy method are static entry points.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor;
import com.valretor.biletsatis.repository.usecase.GetTimeTableAirAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeTableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory implements Factory<GetTimeTableAirAvailabilityUseCase> {
  private final TimeTableFlightsModule module;

  private final Provider<TimeTableAvailabilityInteractor> airAvailabilityInteractorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  /**
   * Arguments are stored as given, the interactor provider and then the credentials cache
   * provider, matching the module method.
   */
  public TimeTableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory(TimeTableFlightsModule module, Provider<TimeTableAvailabilityInteractor> airAvailabilityInteractorProvider, Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {  
    this.module = module;
    this.airAvailabilityInteractorProvider = airAvailabilityInteractorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetTimeTableAirAvailabilityUseCase get() {    
    // The interactor is fetched before the cache on each call and nothing is kept; a null use case
    // ends in NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetAirAvailabilityUseCase(airAvailabilityInteractorProvider.get(), loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetTimeTableAirAvailabilityUseCase> create(TimeTableFlightsModule module, Provider<TimeTableAvailabilityInteractor> airAvailabilityInteractorProvider, Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {  
    return new TimeTableFlightsModule_ProvideGetAirAvailabilityUseCaseFactory(module, airAvailabilityInteractorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link TimeTableFlightsModule#provideGetAirAvailabilityUseCase(TimeTableAvailabilityInteractor, LoginCredentialsCache)}. */
  public static GetTimeTableAirAvailabilityUseCase proxyProvideGetAirAvailabilityUseCase(TimeTableFlightsModule instance, TimeTableAvailabilityInteractor interactor, LoginCredentialsCache cache) {  
    // Direct call into the module with objects the caller holds, skipping the providers and the
    // null check.
    return instance.provideGetAirAvailabilityUseCase(interactor, cache);
  }
}
