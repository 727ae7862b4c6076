/*
 * Supplies PointsInteractor instances to the injector, taking the HeaderInterceptor from its
 * provider each time one is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsInteractor_Factory implements Factory<PointsInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public PointsInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public PointsInteractor get() {
    // Builds a new interactor on every call; this factory keeps no instance.
    return new PointsInteractor(headerInterceptorProvider.get());
  }

  public static Factory<PointsInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new PointsInteractor_Factory(headerInterceptorProvider);
  }
}
