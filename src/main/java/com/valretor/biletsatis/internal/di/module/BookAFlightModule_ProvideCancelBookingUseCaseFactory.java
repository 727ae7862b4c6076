/*
 * Dagger factory for the "cancelBooking" binding of BookAFlightModule: get() resolves a
 * BookingCache and a BookingInteractor from their providers, calls provideCancelBookingUseCase and
 * rejects a null result.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookAFlightModule_ProvideCancelBookingUseCaseFactory implements Factory<CancelBookingUseCase> {
  /**
   * Holds BookAFlightModule, so this factory and the AvailableFlightsModule one call different
   * module methods even though the result type is the same.
   */
  private final BookAFlightModule module;

  private final Provider<BookingCache> bookingCacheProvider;

  private final Provider<BookingInteractor> bookingInteractorProvider;

  public BookAFlightModule_ProvideCancelBookingUseCaseFactory(
      BookAFlightModule module,
      Provider<BookingCache> bookingCacheProvider,
      Provider<BookingInteractor> bookingInteractorProvider) {
    this.module = module;
    this.bookingCacheProvider = bookingCacheProvider;
    this.bookingInteractorProvider = bookingInteractorProvider;
  }

  @Override
  public CancelBookingUseCase get() {
    // The booking-cache provider is queried before the interactor provider; if the module returns
    // null, checkNotNull throws NullPointerException with the message. Nothing is cached, so each
    // call builds a new use case.
    return Preconditions.checkNotNull(
        module.provideCancelBookingUseCase(
            bookingCacheProvider.get(), bookingInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelBookingUseCase> create(
      BookAFlightModule module,
      Provider<BookingCache> bookingCacheProvider,
      Provider<BookingInteractor> bookingInteractorProvider) {
    // Does the same as the constructor but returns the Factory interface type.
    return new BookAFlightModule_ProvideCancelBookingUseCaseFactory(
        module, bookingCacheProvider, bookingInteractorProvider);
  }

  /** Proxies {@link BookAFlightModule#provideCancelBookingUseCase} */
  public static CancelBookingUseCase proxyProvideCancelBookingUseCase(
      BookAFlightModule instance, BookingCache bookingCache, BookingInteractor bookingInteractor) {
    // Calls the module directly with resolved instances, skipping the providers and the null
    // check.
    return instance.provideCancelBookingUseCase(bookingCache, bookingInteractor);
  }
}
