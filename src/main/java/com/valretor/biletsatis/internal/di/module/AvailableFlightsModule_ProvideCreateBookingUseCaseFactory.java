/*
 * Dagger factory for the "createBooking" binding of AvailableFlightsModule: get() resolves a
 * BookingCache, an AirAvailabilityInteractor and a LoginCredentialsCache and passes them to
 * provideCreateBookingUseCase. The module method then reorders them for the use case constructor.
 * A null result is rejected.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.usecase.CreateBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AvailableFlightsModule_ProvideCreateBookingUseCaseFactory implements Factory<CreateBookingUseCase> {
  private final AvailableFlightsModule module;

  private final Provider<BookingCache> bookingCacheProvider;

  /**
   * Supplies the unqualified interactor binding from the same module, so within one scoped
   * component it is the same instance the availability and extra-charges use cases receive.
   */
  private final Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public AvailableFlightsModule_ProvideCreateBookingUseCaseFactory(
      AvailableFlightsModule module,
      Provider<BookingCache> bookingCacheProvider,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.bookingCacheProvider = bookingCacheProvider;
    this.airAvailabilityInteractorProvider = airAvailabilityInteractorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public CreateBookingUseCase get() {
    // Providers are queried left to right (booking cache, interactor, credentials), matching the
    // module method's parameter order rather than the constructor's. A null return from the module
    // throws NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideCreateBookingUseCase(
            bookingCacheProvider.get(),
            airAvailabilityInteractorProvider.get(),
            loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateBookingUseCase> create(
      AvailableFlightsModule module,
      Provider<BookingCache> bookingCacheProvider,
      Provider<AirAvailabilityInteractor> airAvailabilityInteractorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    // Does the same as the constructor but returns the Factory interface type; argument order must
    // match the constructor's parameters.
    return new AvailableFlightsModule_ProvideCreateBookingUseCaseFactory(
        module,
        bookingCacheProvider,
        airAvailabilityInteractorProvider,
        loginCredentialsCacheProvider);
  }

  /** Proxies {@link AvailableFlightsModule#provideCreateBookingUseCase} */
  public static CreateBookingUseCase proxyProvideCreateBookingUseCase(
      AvailableFlightsModule instance,
      BookingCache bookingCache,
      AirAvailabilityInteractor airAvailabilityInteractor,
      LoginCredentialsCache loginCredentialsCache) {
    // Calls the module directly with resolved instances, skipping the providers and the null
    // check.
    return instance.provideCreateBookingUseCase(
        bookingCache, airAvailabilityInteractor, loginCredentialsCache);
  }
}
