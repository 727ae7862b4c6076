/*
 * Supplies a BookingCache by asking a Provider for a BookingCacheImpl and passing it through
 * ApplicationModule.provideBookingCache. get() does this work on every call, create() wraps the
 * constructor, and the static proxy calls the module method directly with an instance the caller
 * supplies.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.impl.BookingCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBookingCacheFactory implements Factory<BookingCache> {
  private final ApplicationModule module;

  private final Provider<BookingCacheImpl> bookingCacheProvider;

  public ApplicationModule_ProvideBookingCacheFactory(ApplicationModule module, Provider<BookingCacheImpl> bookingCacheProvider) {
    this.module = module;
    this.bookingCacheProvider = bookingCacheProvider;
  }

  @Override
  public BookingCache get() {
    // The provider is queried before the module method runs, once per get(). Whether it hands back
    // a fresh BookingCacheImpl or a shared one depends on how that provider is bound, not on this
    // class.
    BookingCache result = module.provideBookingCache(bookingCacheProvider.get());
    // If the module method returns null, this throws NullPointerException with the message instead
    // of passing null on to dependents.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingCache> create(ApplicationModule module, Provider<BookingCacheImpl> bookingCacheProvider) {
    return new ApplicationModule_ProvideBookingCacheFactory(module, bookingCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideBookingCache(BookingCacheImpl)}. */
  public static BookingCache proxyProvideBookingCache(ApplicationModule instance, BookingCacheImpl bookingCacheImpl) {
    // Unlike get(), this path has no null check, so a null from the module reaches the caller
    // unchanged.
    return instance.provideBookingCache(bookingCacheImpl);
  }
}
