/*
 * Makes a new CheckInHomePresenter on every get(). It takes the use case from its provider, passes
 * it to the constructor, then runs the members injector on the new object before returning it.
 * Whether callers share one presenter depends on how the component wraps this factory, for example
 * under CheckInScope.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInHomePresenter_Factory implements Factory<CheckInHomePresenter> {
  /**
   * Applied after construction to any injectable members of the presenter or its superclasses.
   */
  private final MembersInjector<CheckInHomePresenter> checkInHomePresenterMembersInjector;

  private final Provider<GetAvailableFlightsForCheckInUseCase>
      getAvailableFlightsForCheckInUseCaseProvider;

  public CheckInHomePresenter_Factory(
      MembersInjector<CheckInHomePresenter> checkInHomePresenterMembersInjector,
      Provider<GetAvailableFlightsForCheckInUseCase>
          getAvailableFlightsForCheckInUseCaseProvider) {
    this.checkInHomePresenterMembersInjector = checkInHomePresenterMembersInjector;
    this.getAvailableFlightsForCheckInUseCaseProvider =
        getAvailableFlightsForCheckInUseCaseProvider;
  }

  @Override
  public CheckInHomePresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller gets the
    // fully injected presenter.
    return MembersInjectors.injectMembers(
        checkInHomePresenterMembersInjector,
        new CheckInHomePresenter(getAvailableFlightsForCheckInUseCaseProvider.get()));
  }

  public static Factory<CheckInHomePresenter> create(
      MembersInjector<CheckInHomePresenter> checkInHomePresenterMembersInjector,
      Provider<GetAvailableFlightsForCheckInUseCase>
          getAvailableFlightsForCheckInUseCaseProvider) {
    return new CheckInHomePresenter_Factory(
        checkInHomePresenterMembersInjector, getAvailableFlightsForCheckInUseCaseProvider);
  }
}
