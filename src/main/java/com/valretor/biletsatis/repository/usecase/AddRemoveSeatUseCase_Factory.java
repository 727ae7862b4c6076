/*
 * Dagger factory for AddRemoveSeatUseCase. Each get() pulls the booking id and interactor from
 * their providers, constructs the use case, and passes it through the members injector before
 * returning it. Because the providers are queried per call, two calls can yield use cases with
 * different booking ids.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddRemoveSeatUseCase_Factory implements Factory<AddRemoveSeatUseCase> {
  private final MembersInjector<AddRemoveSeatUseCase> addRemoveSeatUseCaseMembersInjector;

  private final Provider<String> bookingIdProvider;

  private final Provider<SSRInteractor> interactorProvider;

  public AddRemoveSeatUseCase_Factory(
      MembersInjector<AddRemoveSeatUseCase> addRemoveSeatUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    this.addRemoveSeatUseCaseMembersInjector = addRemoveSeatUseCaseMembersInjector;
    this.bookingIdProvider = bookingIdProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddRemoveSeatUseCase get() {
    // Both providers are called in argument order: booking id first, then interactor.
    return MembersInjectors.injectMembers(
        addRemoveSeatUseCaseMembersInjector,
        new AddRemoveSeatUseCase(bookingIdProvider.get(), interactorProvider.get()));
  }

  /**
   * Static creation method that stores the providers unchanged. No provider is called until get().
   */
  public static Factory<AddRemoveSeatUseCase> create(
      MembersInjector<AddRemoveSeatUseCase> addRemoveSeatUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    return new AddRemoveSeatUseCase_Factory(
        addRemoveSeatUseCaseMembersInjector, bookingIdProvider, interactorProvider);
  }
}
