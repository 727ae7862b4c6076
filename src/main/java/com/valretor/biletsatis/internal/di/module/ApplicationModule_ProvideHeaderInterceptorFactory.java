/*
 * Publishes a HeaderInterceptor under the OkHttp Interceptor type by passing it through
 * ApplicationModule.provideHeaderInterceptor. get() resolves the concrete interceptor from its
 * Provider and returns the module's result, throwing NullPointerException if that result is null.
 * create() and the static proxy are alternate entry points.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final ApplicationModule module;

  /**
   * The interactor factories for general params, members and versions take this same
   * HeaderInterceptor type directly rather than the Interceptor produced here.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideHeaderInterceptorFactory(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    // The module receives the concrete interceptor and returns the Interceptor to expose. This
    // class adds nothing beyond the null check below.
    Interceptor result = module.provideHeaderInterceptor(headerInterceptorProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideHeaderInterceptorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideHeaderInterceptor(HeaderInterceptor)}. */
  public static Interceptor proxyProvideHeaderInterceptor(ApplicationModule instance,
      HeaderInterceptor headerInterceptor) {
    // Calls the module directly with a caller-supplied interceptor, with no null check.
    return instance.provideHeaderInterceptor(headerInterceptor);
  }
}
