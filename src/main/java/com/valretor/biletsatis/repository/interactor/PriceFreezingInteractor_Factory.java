/*
 * Dagger factory that produces PriceFreezingInteractor instances, reading the header interceptor
 * from its provider each time one is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceFreezingInteractor_Factory
        implements Factory<PriceFreezingInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public PriceFreezingInteractor_Factory(
            Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    /**
     * Builds a new interactor on every call and asks the provider for the interceptor at that
     * moment, so the factory adds no caching of its own.
     */
    @Override
    public PriceFreezingInteractor get() {
        return new PriceFreezingInteractor(headerInterceptorProvider.get());
    }

    public static Factory<PriceFreezingInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new PriceFreezingInteractor_Factory(headerInterceptorProvider);
    }
}
