/*
 * Dagger factory that gives a new GetSeatMapUseCase on each get(). It builds it from a booking id
 * String and an SSRInteractor taken from providers, then passes it through the members injector.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSeatMapUseCase_Factory implements Factory<GetSeatMapUseCase> {
  private final MembersInjector<GetSeatMapUseCase> getSeatMapUseCaseMembersInjector;

  /**
   * Read again on every get(). Because the use case keeps the id in a final field, each instance
   * holds the value supplied when it was created.
   */
  private final Provider<String> bookingIdProvider;

  private final Provider<SSRInteractor> interactorProvider;

  public GetSeatMapUseCase_Factory(
      MembersInjector<GetSeatMapUseCase> getSeatMapUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    this.getSeatMapUseCaseMembersInjector = getSeatMapUseCaseMembersInjector;
    this.bookingIdProvider = bookingIdProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetSeatMapUseCase get() {
    // The booking id comes first and the interactor second, matching the constructor's order.
    return MembersInjectors.injectMembers(
        getSeatMapUseCaseMembersInjector,
        new GetSeatMapUseCase(bookingIdProvider.get(), interactorProvider.get()));
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static Factory<GetSeatMapUseCase> create(
      MembersInjector<GetSeatMapUseCase> getSeatMapUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    return new GetSeatMapUseCase_Factory(
        getSeatMapUseCaseMembersInjector, bookingIdProvider, interactorProvider);
  }
}
