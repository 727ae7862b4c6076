/*
 * Supplies CheckInInteractor instances to the injector, taking the HeaderInterceptor from its
 * provider whenever one is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInInteractor_Factory implements Factory<CheckInInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public CheckInInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public CheckInInteractor get() {
    // Each call builds a new interactor; reuse within CheckInScope must come from whatever holds
    // this factory.
    return new CheckInInteractor(headerInterceptorProvider.get());
  }

  public static Factory<CheckInInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new CheckInInteractor_Factory(headerInterceptorProvider);
  }
}
