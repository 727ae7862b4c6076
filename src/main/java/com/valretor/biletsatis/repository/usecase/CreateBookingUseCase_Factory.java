/*
 * Supplies CreateBookingUseCase instances for Dagger. Each get() pulls an
 * AirAvailabilityInteractor, a BookingCache and a LoginCredentialsCache from their providers and
 * passes them to the constructor in that order. It then runs the members injector on the new
 * object. The static create method is the entry point that wires the injector and the three
 * providers into one factory.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateBookingUseCase_Factory implements Factory<CreateBookingUseCase> {
  /**
   * Applies any field or method injection the use case declares, after the constructor has already
   * built it.
   */
  private final MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector;

  private final Provider<AirAvailabilityInteractor> interactorProvider;

  private final Provider<BookingCache> bookingCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  /**
   * Holds the providers without calling them, so dependencies are resolved only when get() runs.
   */
  public CreateBookingUseCase_Factory(
      MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<BookingCache> bookingCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.createBookingUseCaseMembersInjector = createBookingUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.bookingCacheProvider = bookingCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public CreateBookingUseCase get() {
    // Builds a new use case on every call. The argument order must match the constructor:
    // interactor, booking cache, then credentials cache.
    return MembersInjectors.injectMembers(
        createBookingUseCaseMembersInjector,
        new CreateBookingUseCase(
            interactorProvider.get(),
            bookingCacheProvider.get(),
            loginCredentialsCacheProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the factory typed as the Factory interface.
   */
  public static Factory<CreateBookingUseCase> create(
      MembersInjector<CreateBookingUseCase> createBookingUseCaseMembersInjector,
      Provider<AirAvailabilityInteractor> interactorProvider,
      Provider<BookingCache> bookingCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new CreateBookingUseCase_Factory(
        createBookingUseCaseMembersInjector,
        interactorProvider,
        bookingCacheProvider,
        loginCredentialsCacheProvider);
  }
}
