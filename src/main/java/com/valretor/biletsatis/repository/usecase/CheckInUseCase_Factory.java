/*
 * Dagger factory for CheckInUseCase. Each get() takes a CheckInInteractor from its provider,
 * builds a new use case with it, and returns the instance after the members injector has run.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInUseCase_Factory implements Factory<CheckInUseCase> {
  private final MembersInjector<CheckInUseCase> checkInUseCaseMembersInjector;

  private final Provider<CheckInInteractor> interactorProvider;

  public CheckInUseCase_Factory(
      MembersInjector<CheckInUseCase> checkInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    this.checkInUseCaseMembersInjector = checkInUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckInUseCase get() {
    // A new CheckInUseCase is created per call. Any request set on one instance is not seen by the
    // next.
    return MembersInjectors.injectMembers(
        checkInUseCaseMembersInjector, new CheckInUseCase(interactorProvider.get()));
  }

  /**
   * Only stores the injector and provider. Nothing is resolved until get().
   */
  public static Factory<CheckInUseCase> create(
      MembersInjector<CheckInUseCase> checkInUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider) {
    return new CheckInUseCase_Factory(checkInUseCaseMembersInjector, interactorProvider);
  }
}
