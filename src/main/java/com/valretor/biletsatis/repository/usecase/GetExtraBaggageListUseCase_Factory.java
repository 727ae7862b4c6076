/*
 * Supplies GetExtraBaggageListUseCase instances. get() obtains a booking id and an SSRInteractor
 * from the providers and calls the constructor with the id first. It then lets the members
 * injector complete the object before returning it. create is a static shorthand for the
 * constructor.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetExtraBaggageListUseCase_Factory implements Factory<GetExtraBaggageListUseCase> {
  private final MembersInjector<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseMembersInjector;

  /**
   * Read on every get(), so each use case is fixed to the booking id this provider returns at that
   * moment.
   */
  private final Provider<String> bookingIdProvider;

  private final Provider<SSRInteractor> interactorProvider;

  public GetExtraBaggageListUseCase_Factory(
      MembersInjector<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    this.getExtraBaggageListUseCaseMembersInjector = getExtraBaggageListUseCaseMembersInjector;
    this.bookingIdProvider = bookingIdProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetExtraBaggageListUseCase get() {
    // The booking id comes before the interactor here, unlike the other booking-id factories,
    // because this constructor takes them in that order.
    return MembersInjectors.injectMembers(
        getExtraBaggageListUseCaseMembersInjector,
        new GetExtraBaggageListUseCase(bookingIdProvider.get(), interactorProvider.get()));
  }

  public static Factory<GetExtraBaggageListUseCase> create(
      MembersInjector<GetExtraBaggageListUseCase> getExtraBaggageListUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    return new GetExtraBaggageListUseCase_Factory(
        getExtraBaggageListUseCaseMembersInjector, bookingIdProvider, interactorProvider);
  }
}
