/*
 * Supplies BookingInteractor instances to the injector, reading the HeaderInterceptor from its
 * provider each time one is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingInteractor_Factory implements Factory<BookingInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public BookingInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public BookingInteractor get() {
    // Every call constructs a new interactor, and this factory holds no reference to earlier ones.
    return new BookingInteractor(headerInterceptorProvider.get());
  }

  public static Factory<BookingInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new BookingInteractor_Factory(headerInterceptorProvider);
  }
}
