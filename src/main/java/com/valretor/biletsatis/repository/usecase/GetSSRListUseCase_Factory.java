/*
 * Dagger factory that produces a new GetSSRListUseCase on each get(). It feeds the use case an
 * SSRInteractor and a booking id from their providers, then runs member injection on the result.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSSRListUseCase_Factory implements Factory<GetSSRListUseCase> {
  private final MembersInjector<GetSSRListUseCase> getSSRListUseCaseMembersInjector;

  private final Provider<SSRInteractor> interactorProvider;

  /**
   * Supplies the plain String binding, and whatever String the graph provides becomes the booking
   * the use case queries.
   */
  private final Provider<String> bookingIdProvider;

  public GetSSRListUseCase_Factory(
      MembersInjector<GetSSRListUseCase> getSSRListUseCaseMembersInjector,
      Provider<SSRInteractor> interactorProvider,
      Provider<String> bookingIdProvider) {
    this.getSSRListUseCaseMembersInjector = getSSRListUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.bookingIdProvider = bookingIdProvider;
  }

  @Override
  public GetSSRListUseCase get() {
    // The interactor comes first and the booking id second, matching the constructor's order.
    return MembersInjectors.injectMembers(
        getSSRListUseCaseMembersInjector,
        new GetSSRListUseCase(interactorProvider.get(), bookingIdProvider.get()));
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static Factory<GetSSRListUseCase> create(
      MembersInjector<GetSSRListUseCase> getSSRListUseCaseMembersInjector,
      Provider<SSRInteractor> interactorProvider,
      Provider<String> bookingIdProvider) {
    return new GetSSRListUseCase_Factory(
        getSSRListUseCaseMembersInjector, interactorProvider, bookingIdProvider);
  }
}
