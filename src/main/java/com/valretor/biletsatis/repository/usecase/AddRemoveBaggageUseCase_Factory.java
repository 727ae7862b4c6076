/*
 * Dagger factory that builds an AddRemoveBaggageUseCase from a booking-id provider and an
 * interactor provider, then runs the members injector on the result. Each get() asks both
 * providers again, so each call yields a new use case carrying whatever booking id the string
 * provider returns at that moment.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddRemoveBaggageUseCase_Factory implements Factory<AddRemoveBaggageUseCase> {
  private final MembersInjector<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseMembersInjector;

  private final Provider<String> bookingIdProvider;

  private final Provider<SSRInteractor> interactorProvider;

  public AddRemoveBaggageUseCase_Factory(
      MembersInjector<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    this.addRemoveBaggageUseCaseMembersInjector = addRemoveBaggageUseCaseMembersInjector;
    this.bookingIdProvider = bookingIdProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddRemoveBaggageUseCase get() {
    // The constructor arguments are resolved first. Members injection then runs on the finished
    // instance, and that same instance is returned.
    return MembersInjectors.injectMembers(
        addRemoveBaggageUseCaseMembersInjector,
        new AddRemoveBaggageUseCase(bookingIdProvider.get(), interactorProvider.get()));
  }

  /**
   * Static entry point used instead of the constructor. It only stores the three providers and
   * resolves nothing until get() is called.
   */
  public static Factory<AddRemoveBaggageUseCase> create(
      MembersInjector<AddRemoveBaggageUseCase> addRemoveBaggageUseCaseMembersInjector,
      Provider<String> bookingIdProvider,
      Provider<SSRInteractor> interactorProvider) {
    return new AddRemoveBaggageUseCase_Factory(
        addRemoveBaggageUseCaseMembersInjector, bookingIdProvider, interactorProvider);
  }
}
