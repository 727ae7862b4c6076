/*
 * Produces GetAvailableTravelersForCheckInUseCase instances. Each get() takes a CheckInInteractor
 * from the provider, constructs a new use case, then runs the members injector on it and returns
 * that same object. create is a static route to the constructor.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAvailableTravelersForCheckInUseCase_Factory implements Factory<GetAvailableTravelersForCheckInUseCase> {
  /**
   * Applied after construction to fill any injectable members of the new use case.
   */
  private final MembersInjector<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseMembersInjector;

  private final Provider<CheckInInteractor> interactorProvider;

  public GetAvailableTravelersForCheckInUseCase_Factory(
      MembersInjector<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    this.getAvailableTravelersForCheckInUseCaseMembersInjector = getAvailableTravelersForCheckInUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailableTravelersForCheckInUseCase get() {
    // Every call yields a separate instance, so each caller gets its own request field and must
    // set it through setRequest before building.
    return MembersInjectors.injectMembers(
        getAvailableTravelersForCheckInUseCaseMembersInjector,
        new GetAvailableTravelersForCheckInUseCase(interactorProvider.get()));
  }

  public static Factory<GetAvailableTravelersForCheckInUseCase> create(
      MembersInjector<GetAvailableTravelersForCheckInUseCase> getAvailableTravelersForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    return new GetAvailableTravelersForCheckInUseCase_Factory(
        getAvailableTravelersForCheckInUseCaseMembersInjector, interactorProvider);
  }
}
