/*
 * Supplies AirportMatrixInteractor instances to the injector. create wraps the HeaderInterceptor
 * provider, and get builds an interactor from it.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirportMatrixInteractor_Factory
    implements Factory<AirportMatrixInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public AirportMatrixInteractor_Factory(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public AirportMatrixInteractor get() {
    // Each call reads the provider afresh and keeps nothing, so reuse within AirportMatrixScope
    // depends on whoever calls get.
    return new AirportMatrixInteractor(headerInterceptorProvider.get());
  }

  public static Factory<AirportMatrixInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new AirportMatrixInteractor_Factory(headerInterceptorProvider);
  }
}
