/*
 * Supplies GetAvailableFlightsForCheckInUseCase instances. get() takes a CheckInInteractor from
 * its provider, constructs the use case and passes it through the members injector, which returns
 * that same instance. The request is not injected here and still has to be set on the result.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAvailableFlightsForCheckInUseCase_Factory implements Factory<GetAvailableFlightsForCheckInUseCase> {
  /**
   * Applied after construction to fill any injectable members of the new use case.
   */
  private final MembersInjector<GetAvailableFlightsForCheckInUseCase> getAvailableFlightsForCheckInUseCaseMembersInjector;

  private final Provider<CheckInInteractor> interactorProvider;

  public GetAvailableFlightsForCheckInUseCase_Factory(
      MembersInjector<GetAvailableFlightsForCheckInUseCase> getAvailableFlightsForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    this.getAvailableFlightsForCheckInUseCaseMembersInjector = getAvailableFlightsForCheckInUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailableFlightsForCheckInUseCase get() {
    // A new use case is made on every call, so callers never share the request field set through
    // setRequest.
    return MembersInjectors.injectMembers(
        getAvailableFlightsForCheckInUseCaseMembersInjector,
        new GetAvailableFlightsForCheckInUseCase(interactorProvider.get()));
  }

  public static Factory<GetAvailableFlightsForCheckInUseCase> create(
      MembersInjector<GetAvailableFlightsForCheckInUseCase> getAvailableFlightsForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    return new GetAvailableFlightsForCheckInUseCase_Factory(
        getAvailableFlightsForCheckInUseCaseMembersInjector, interactorProvider);
  }
}
