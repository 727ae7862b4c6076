/*
 * Produces a MemberInteractor by giving ApplicationModule.provideMemberInteractor a
 * HeaderInterceptor taken from a Provider. Each get() resolves the interceptor, calls the module
 * once and throws NullPointerException if the module returns null. create() and the static proxy
 * are the alternative ways to build the factory or skip it entirely.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMemberInteractorFactory implements Factory<MemberInteractor> {
  private final ApplicationModule module;

  /**
   * The interceptor is held as a Provider so it is only resolved when an interactor is requested.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideMemberInteractorFactory(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public MemberInteractor get() {
    // The interceptor is resolved immediately before the module call, so every get() passes
    // whatever the provider currently yields.
    MemberInteractor result = module.provideMemberInteractor(headerInterceptorProvider.get());
    // Rejects a null interactor with NullPointerException and this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberInteractor> create(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideMemberInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideMemberInteractor(HeaderInterceptor)}. */
  public static MemberInteractor proxyProvideMemberInteractor(ApplicationModule instance,
      HeaderInterceptor headerInterceptor) {
    // Hands a caller-supplied interceptor to the module and returns its result unchecked.
    return instance.provideMemberInteractor(headerInterceptor);
  }
}
