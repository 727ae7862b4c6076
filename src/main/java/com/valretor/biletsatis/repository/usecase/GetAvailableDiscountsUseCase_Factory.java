/*
 * Builds GetAvailableDiscountsUseCase instances for injection. Each get() pulls a fresh interactor
 * and booking id from its providers and calls the constructor. It then runs the members injector
 * over the new object before returning it. The static create method is only a shorthand for the
 * constructor.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PricingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAvailableDiscountsUseCase_Factory implements Factory<GetAvailableDiscountsUseCase> {
  private final MembersInjector<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseMembersInjector;

  private final Provider<PricingInteractor> interactorProvider;

  private final Provider<String> bookingIdProvider;

  public GetAvailableDiscountsUseCase_Factory(
      MembersInjector<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseMembersInjector,
      Provider<PricingInteractor> interactorProvider, Provider<String> bookingIdProvider) {
    this.getAvailableDiscountsUseCaseMembersInjector = getAvailableDiscountsUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.bookingIdProvider = bookingIdProvider;
  }

  @Override
  public GetAvailableDiscountsUseCase get() {
    // Both providers are asked on every call. Whether two use cases share an interactor or a
    // booking id therefore depends on how those providers are scoped, not on this class.
    return MembersInjectors.injectMembers(
        getAvailableDiscountsUseCaseMembersInjector,
        new GetAvailableDiscountsUseCase(interactorProvider.get(), bookingIdProvider.get()));
  }

  public static Factory<GetAvailableDiscountsUseCase> create(
      MembersInjector<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseMembersInjector,
      Provider<PricingInteractor> interactorProvider, Provider<String> bookingIdProvider) {
    return new GetAvailableDiscountsUseCase_Factory(
        getAvailableDiscountsUseCaseMembersInjector, interactorProvider, bookingIdProvider);
  }
}
