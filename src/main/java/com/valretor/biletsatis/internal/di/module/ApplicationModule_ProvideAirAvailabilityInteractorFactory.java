/*
 * Factory for the air availability interactor. Each get() fetches a HeaderInterceptor from its
 * provider and asks ApplicationModule to build a new interactor around it. Nothing is cached here,
 * so two calls produce two separate interactors. create pairs the module with the provider. The
 * proxy makes the same module call with an interceptor already in hand and no null check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAirAvailabilityInteractorFactory implements Factory<AirAvailabilityInteractor> {
  private final ApplicationModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideAirAvailabilityInteractorFactory(
      ApplicationModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public AirAvailabilityInteractor get() {
    // A null from the module turns into a NullPointerException carrying this message, so injection
    // sites never receive null.
    return Preconditions.checkNotNull(
            module.provideAirAvailabilityInteractor(headerInterceptorProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirAvailabilityInteractor> create(
      ApplicationModule module, Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideAirAvailabilityInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideAirAvailabilityInteractor} */
  public static AirAvailabilityInteractor proxyProvideAirAvailabilityInteractor(
      ApplicationModule instance, HeaderInterceptor headerInterceptor) {
    return instance.provideAirAvailabilityInteractor(headerInterceptor);
  }
}
