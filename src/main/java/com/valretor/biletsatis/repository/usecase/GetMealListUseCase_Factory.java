/*
 * Builds GetMealListUseCase for Dagger. get() takes a booking id and an interactor from their
 * providers, constructs the use case, applies the members injector and returns it. create() wraps
 * the three arguments into a new factory.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMealListUseCase_Factory implements Factory<GetMealListUseCase> {
  /**
   * Runs any field or method injection after the constructor.
   */
  private final MembersInjector<GetMealListUseCase> getMealListUseCaseMembersInjector;

  private final Provider<String> bookingIdProvider;

  private final Provider<SSRInteractor> interactorProvider;

  public GetMealListUseCase_Factory(
      MembersInjector<GetMealListUseCase> getMealListUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    this.getMealListUseCaseMembersInjector = getMealListUseCaseMembersInjector;
    this.bookingIdProvider = bookingIdProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetMealListUseCase get() {
    // Each call yields a new use case, so a request set on one instance is never seen by another.
    return MembersInjectors.injectMembers(
        getMealListUseCaseMembersInjector,
        new GetMealListUseCase(bookingIdProvider.get(), interactorProvider.get()));
  }

  public static Factory<GetMealListUseCase> create(
      MembersInjector<GetMealListUseCase> getMealListUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    return new GetMealListUseCase_Factory(
        getMealListUseCaseMembersInjector, bookingIdProvider, interactorProvider);
  }
}
