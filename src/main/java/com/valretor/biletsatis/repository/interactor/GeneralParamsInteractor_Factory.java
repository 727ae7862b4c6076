/*
 * Supplies GeneralParamsInteractor instances to the injector. create wraps the HeaderInterceptor
 * provider, and get builds from it.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralParamsInteractor_Factory
    implements Factory<GeneralParamsInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public GeneralParamsInteractor_Factory(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public GeneralParamsInteractor get() {
    // Builds a new interactor per call; the single shared instance is kept elsewhere, not in this
    // factory.
    return new GeneralParamsInteractor(headerInterceptorProvider.get());
  }

  public static Factory<GeneralParamsInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new GeneralParamsInteractor_Factory(headerInterceptorProvider);
  }
}
