/*
 * Dagger factory that builds SSRInteractor instances, giving each one the header interceptor
 * supplied by its provider.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SSRInteractor_Factory implements Factory<SSRInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public SSRInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    /**
     * Creates a new SSRInteractor per call, with the interceptor read from the provider at that
     * time.
     */
    @Override
    public SSRInteractor get() {
        return new SSRInteractor(headerInterceptorProvider.get());
    }

    public static Factory<SSRInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new SSRInteractor_Factory(headerInterceptorProvider);
    }
}
