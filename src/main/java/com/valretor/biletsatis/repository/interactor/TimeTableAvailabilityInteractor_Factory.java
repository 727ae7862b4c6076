/*
 * Dagger factory that produces TimeTableAvailabilityInteractor objects, reading the header
 * interceptor from a provider for each one.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeTableAvailabilityInteractor_Factory implements Factory<TimeTableAvailabilityInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public TimeTableAvailabilityInteractor_Factory(
            Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    /**
     * Creates a fresh interactor every time it is called, so reuse within the time table scope, if
     * any, comes from the component holding this factory.
     */
    @Override
    public TimeTableAvailabilityInteractor get() {
        return new TimeTableAvailabilityInteractor(headerInterceptorProvider.get());
    }

    public static Factory<TimeTableAvailabilityInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new TimeTableAvailabilityInteractor_Factory(headerInterceptorProvider);
    }
}
