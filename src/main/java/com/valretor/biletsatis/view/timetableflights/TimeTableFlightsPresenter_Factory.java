/*
 * Builds TimeTableFlightsPresenter instances for Dagger. Each get() call takes a dependency from
 * each of the three providers, passes them to the presenter's constructor, and then runs the
 * members injector on the new object before returning it. The static create method only wraps its
 * four arguments in a new factory and stores nothing else.
 */
package com.valretor.biletsatis.view.timetableflights;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetTimeTableAirAvailabilityUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeTableFlightsPresenter_Factory implements Factory<TimeTableFlightsPresenter> {
  /**
   * Runs after construction, so any field or method injection on the presenter happens after the
   * constructor has set the three final fields.
   */
  private final MembersInjector<TimeTableFlightsPresenter> timeTableFlightsPresenterMembersInjector;
  private final Provider<GetTimeTableAirAvailabilityUseCase> getTimeTableAirAvailabilityUseCaseProvider;
  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public TimeTableFlightsPresenter_Factory(MembersInjector<TimeTableFlightsPresenter> timeTableFlightsPresenterMembersInjector, Provider<GetTimeTableAirAvailabilityUseCase> getTimeTableAirAvailabilityUseCaseProvider, Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider, Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {  
    this.timeTableFlightsPresenterMembersInjector = timeTableFlightsPresenterMembersInjector;
    this.getTimeTableAirAvailabilityUseCaseProvider = getTimeTableAirAvailabilityUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public TimeTableFlightsPresenter get() {  
    // The providers are read on each call, so each returned presenter gets whatever instances
    // those providers supply at that moment.
    return MembersInjectors.injectMembers(timeTableFlightsPresenterMembersInjector, new TimeTableFlightsPresenter(getTimeTableAirAvailabilityUseCaseProvider.get(), getGeneralParamsUseCaseProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Does the same as the constructor; it only returns the result as the Factory interface type.
   */
  public static Factory<TimeTableFlightsPresenter> create(MembersInjector<TimeTableFlightsPresenter> timeTableFlightsPresenterMembersInjector, Provider<GetTimeTableAirAvailabilityUseCase> getTimeTableAirAvailabilityUseCaseProvider, Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider, Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {  
    return new TimeTableFlightsPresenter_Factory(timeTableFlightsPresenterMembersInjector, getTimeTableAirAvailabilityUseCaseProvider, getGeneralParamsUseCaseProvider, loginCredentialsCacheProvider);
  }
}
