/*
 * Dagger factory for CancelBookingUseCase. On each get() it asks its providers for a
 * BookingInteractor and a BookingCache, constructs the use case, and then runs the members
 * injector on it. The cache passed in is the one the use case later reads the booking id from and
 * clears, so the provider decides whether that cache is shared with other use cases.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelBookingUseCase_Factory implements Factory<CancelBookingUseCase> {
  private final MembersInjector<CancelBookingUseCase> cancelBookingUseCaseMembersInjector;

  private final Provider<BookingInteractor> interactorProvider;

  private final Provider<BookingCache> bookingCacheProvider;

  public CancelBookingUseCase_Factory(
      MembersInjector<CancelBookingUseCase> cancelBookingUseCaseMembersInjector,
      Provider<BookingInteractor> interactorProvider,
      Provider<BookingCache> bookingCacheProvider) {
    this.cancelBookingUseCaseMembersInjector = cancelBookingUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.bookingCacheProvider = bookingCacheProvider;
  }

  @Override
  public CancelBookingUseCase get() {
    // The injected instance is returned, not a copy, so callers get exactly the object the
    // injector processed.
    return MembersInjectors.injectMembers(
        cancelBookingUseCaseMembersInjector,
        new CancelBookingUseCase(interactorProvider.get(), bookingCacheProvider.get()));
  }

  /**
   * Static factory method that stores its arguments. Dependencies are resolved lazily, in get().
   */
  public static Factory<CancelBookingUseCase> create(
      MembersInjector<CancelBookingUseCase> cancelBookingUseCaseMembersInjector,
      Provider<BookingInteractor> interactorProvider,
      Provider<BookingCache> bookingCacheProvider) {
    return new CancelBookingUseCase_Factory(
        cancelBookingUseCaseMembersInjector, interactorProvider, bookingCacheProvider);
  }
}
