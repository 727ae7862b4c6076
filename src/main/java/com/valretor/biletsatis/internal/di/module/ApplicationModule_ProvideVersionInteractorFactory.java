/*
 * Produces a VersionInteractor by passing a HeaderInterceptor, resolved from a Provider, to
 * ApplicationModule.provideVersionInteractor. Each get() resolves the interceptor, calls the
 * module once and throws NullPointerException if the module returns null. create() mirrors the
 * constructor, and the static proxy calls the module directly.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.VersionInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVersionInteractorFactory implements Factory<VersionInteractor> {
  private final ApplicationModule module;

  /**
   * The interceptor is resolved lazily: the constructor only stores this provider.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideVersionInteractorFactory(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public VersionInteractor get() {
    // The interceptor is fetched immediately before the module call on every get(). This factory
    // keeps neither the interceptor nor the interactor.
    VersionInteractor result = module.provideVersionInteractor(headerInterceptorProvider.get());
    // Rejects a null interactor with NullPointerException and this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionInteractor> create(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideVersionInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideVersionInteractor(HeaderInterceptor)}. */
  public static VersionInteractor proxyProvideVersionInteractor(ApplicationModule instance,
      HeaderInterceptor headerInterceptor) {
    // Passes the caller's interceptor to the module and returns the interactor without the null
    // check.
    return instance.provideVersionInteractor(headerInterceptor);
  }
}
