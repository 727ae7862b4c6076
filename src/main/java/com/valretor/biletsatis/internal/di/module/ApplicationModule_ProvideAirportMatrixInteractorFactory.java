/*
 * Factory for the airport matrix interactor. Each get() takes a HeaderInterceptor from its
 * provider and has ApplicationModule build a fresh interactor around it. Since the factory keeps
 * nothing, two calls yield two interactors. create pairs the module with the provider. The proxy
 * runs the same module call on a ready interceptor, without the null check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAirportMatrixInteractorFactory implements Factory<AirportMatrixInteractor> {
  private final ApplicationModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideAirportMatrixInteractorFactory(
      ApplicationModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public AirportMatrixInteractor get() {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
            module.provideAirportMatrixInteractor(headerInterceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirportMatrixInteractor> create(
      ApplicationModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideAirportMatrixInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideAirportMatrixInteractor} */
  public static AirportMatrixInteractor proxyProvideAirportMatrixInteractor(
      ApplicationModule instance, HeaderInterceptor headerInterceptor) {
    return instance.provideAirportMatrixInteractor(headerInterceptor);
  }
}
