/*
 * Produces the AirAvailabilityInteractor for TimeTableFlightsModule: each get() takes a
 * HeaderInterceptor from its provider and has the module construct the interactor around it.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeTableFlightsModule_ProvideAirAvailabilityInteractorFactory implements Factory<AirAvailabilityInteractor> {
  private final TimeTableFlightsModule module;

  private final javax.inject.Provider<HeaderInterceptor> headerInterceptorProvider;

  /**
   * Stores the module and provider only; the header interceptor is not fetched until get() runs.
   */
  public TimeTableFlightsModule_ProvideAirAvailabilityInteractorFactory(TimeTableFlightsModule module, javax.inject.Provider<HeaderInterceptor> headerInterceptorProvider) {  
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public AirAvailabilityInteractor get() {    
    // No instance is kept here, so two calls give two module calls; a null interactor triggers
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAirAvailabilityInteractor(headerInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AirAvailabilityInteractor> create(TimeTableFlightsModule module, javax.inject.Provider<HeaderInterceptor> headerInterceptorProvider) {  
    return new TimeTableFlightsModule_ProvideAirAvailabilityInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link TimeTableFlightsModule#provideAirAvailabilityInteractor(HeaderInterceptor)}. */
  public static AirAvailabilityInteractor proxyProvideAirAvailabilityInteractor(TimeTableFlightsModule instance, HeaderInterceptor headerInterceptor) {  
    // Lets a caller hand in its own header interceptor and reach the module directly, with no null
    // check.
    return instance.provideAirAvailabilityInteractor(headerInterceptor);
  }
}
