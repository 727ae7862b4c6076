/*
 * Supplies PricingInteractor objects for Dagger injection, building each one from the
 * HeaderInterceptor that the held provider returns.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PricingInteractor_Factory implements Factory<PricingInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public PricingInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    @Override
    public PricingInteractor get() {
        // Asks the provider again and builds a new interactor on every call, so whether instances
        // share an interceptor depends on that provider.
        return new PricingInteractor(headerInterceptorProvider.get());
    }

    /**
     * Only wraps the provider; nothing is fetched until get runs.
     */
    public static Factory<PricingInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new PricingInteractor_Factory(headerInterceptorProvider);
    }
}
