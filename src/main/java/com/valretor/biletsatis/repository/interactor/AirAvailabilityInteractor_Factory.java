/*
 * Supplies AirAvailabilityInteractor instances to the injector. The static create method wraps a
 * HeaderInterceptor provider in a new factory, and get then builds an interactor from it.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirAvailabilityInteractor_Factory
    implements Factory<AirAvailabilityInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public AirAvailabilityInteractor_Factory(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public AirAvailabilityInteractor get() {
    // The provider is queried again for each instance and nothing is held here, so any sharing
    // within the scope comes from whatever holds this factory.
    return new AirAvailabilityInteractor(headerInterceptorProvider.get());
  }

  public static Factory<AirAvailabilityInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new AirAvailabilityInteractor_Factory(headerInterceptorProvider);
  }
}
