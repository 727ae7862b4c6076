/*
 * Creates GetExpectedSeatsForCheckInUseCase instances. get() takes a CheckInInteractor from the
 * provider, constructs the use case and passes it through the members injector, which returns that
 * same object. create is a static wrapper for the constructor.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetExpectedSeatsForCheckInUseCase_Factory implements Factory<GetExpectedSeatsForCheckInUseCase> {
  private final MembersInjector<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseMembersInjector;

  /**
   * Asked on every get(), so whether use cases share an interactor depends on this provider's
   * scope.
   */
  private final Provider<CheckInInteractor> interactorProvider;

  public GetExpectedSeatsForCheckInUseCase_Factory(
      MembersInjector<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    this.getExpectedSeatsForCheckInUseCaseMembersInjector = getExpectedSeatsForCheckInUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetExpectedSeatsForCheckInUseCase get() {
    // A fresh use case per call keeps each caller's request separate. The request is left null
    // here and must be set afterwards.
    return MembersInjectors.injectMembers(
        getExpectedSeatsForCheckInUseCaseMembersInjector,
        new GetExpectedSeatsForCheckInUseCase(interactorProvider.get()));
  }

  public static Factory<GetExpectedSeatsForCheckInUseCase> create(
      MembersInjector<GetExpectedSeatsForCheckInUseCase> getExpectedSeatsForCheckInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    return new GetExpectedSeatsForCheckInUseCase_Factory(
        getExpectedSeatsForCheckInUseCaseMembersInjector, interactorProvider);
  }
}
