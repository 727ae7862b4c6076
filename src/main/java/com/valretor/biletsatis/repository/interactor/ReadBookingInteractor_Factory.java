/*
 * Dagger factory for ReadBookingInteractor that takes the header interceptor from a provider
 * whenever an instance is requested.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadBookingInteractor_Factory implements Factory<ReadBookingInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public ReadBookingInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    /**
     * Returns a new interactor on each call, so any single-instance behaviour for the reservations
     * scope has to come from the component wrapping this factory.
     */
    @Override
    public ReadBookingInteractor get() {
        return new ReadBookingInteractor(headerInterceptorProvider.get());
    }

    public static Factory<ReadBookingInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new ReadBookingInteractor_Factory(headerInterceptorProvider);
    }
}
