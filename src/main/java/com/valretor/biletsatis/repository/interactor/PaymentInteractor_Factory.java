/*
 * Supplies PaymentInteractor instances to the injector. create wraps the HeaderInterceptor
 * provider, and get builds from it.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInteractor_Factory implements Factory<PaymentInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public PaymentInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public PaymentInteractor get() {
    // Each call builds a new interactor and keeps no reference to earlier ones.
    return new PaymentInteractor(headerInterceptorProvider.get());
  }

  public static Factory<PaymentInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new PaymentInteractor_Factory(headerInterceptorProvider);
  }
}
