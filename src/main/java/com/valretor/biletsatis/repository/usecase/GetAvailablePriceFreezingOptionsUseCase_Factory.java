/*
 * Creates GetAvailablePriceFreezingOptionsUseCase objects on demand. Each get() asks both
 * providers for a value and builds the use case with the interactor first and the booking id
 * second, matching the constructor's order. The members injector then finishes the instance before
 * it is returned. create wraps the constructor for callers that already hold the three
 * dependencies.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAvailablePriceFreezingOptionsUseCase_Factory implements Factory<GetAvailablePriceFreezingOptionsUseCase> {
  private final MembersInjector<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseMembersInjector;

  private final Provider<PriceFreezingInteractor> interactorProvider;

  /**
   * Queried once per get(), so the booking id is fixed when each use case is built, not when its
   * observable runs.
   */
  private final Provider<String> bookingIdProvider;

  public GetAvailablePriceFreezingOptionsUseCase_Factory(
      MembersInjector<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseMembersInjector,
      Provider<PriceFreezingInteractor> interactorProvider, Provider<String> bookingIdProvider) {
    this.getAvailablePriceFreezingOptionsUseCaseMembersInjector = getAvailablePriceFreezingOptionsUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.bookingIdProvider = bookingIdProvider;
  }

  @Override
  public GetAvailablePriceFreezingOptionsUseCase get() {
    // The constructor runs inside the argument list first, so the members injector always receives
    // a fully constructed object.
    return MembersInjectors.injectMembers(
        getAvailablePriceFreezingOptionsUseCaseMembersInjector,
        new GetAvailablePriceFreezingOptionsUseCase(interactorProvider.get(), bookingIdProvider.get()));
  }

  public static Factory<GetAvailablePriceFreezingOptionsUseCase> create(
      MembersInjector<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseMembersInjector,
      Provider<PriceFreezingInteractor> interactorProvider,
      Provider<String> bookingIdProvider) {
    return new GetAvailablePriceFreezingOptionsUseCase_Factory(
        getAvailablePriceFreezingOptionsUseCaseMembersInjector, interactorProvider, bookingIdProvider);
  }
}
