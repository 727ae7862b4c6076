/*
 * Dagger factory for VersionInteractor that pulls the header interceptor from its provider
 * whenever an instance is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionInteractor_Factory implements Factory<VersionInteractor> {
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    public VersionInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {

        this.headerInterceptorProvider = headerInterceptorProvider;
    }

    /**
     * Builds a new VersionInteractor on every call, so this factory never reuses instances despite
     * the HomeScope annotation on the class.
     */
    @Override
    public VersionInteractor get() {
        return new VersionInteractor(headerInterceptorProvider.get());
    }

    public static Factory<VersionInteractor> create(
            Provider<HeaderInterceptor> headerInterceptorProvider) {
        return new VersionInteractor_Factory(headerInterceptorProvider);
    }
}
