/*
 * Supplies MemberInteractor instances to the injector, taking the HeaderInterceptor from its
 * provider each time one is built.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberInteractor_Factory implements Factory<MemberInteractor> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public MemberInteractor_Factory(Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public MemberInteractor get() {
    // Constructs a new interactor on every call and keeps no reference to it.
    return new MemberInteractor(headerInterceptorProvider.get());
  }

  public static Factory<MemberInteractor> create(
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new MemberInteractor_Factory(headerInterceptorProvider);
  }
}
