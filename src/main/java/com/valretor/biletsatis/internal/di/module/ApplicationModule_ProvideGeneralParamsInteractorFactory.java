/*
 * Produces a GeneralParamsInteractor by giving ApplicationModule.provideGeneralParamsInteractor a
 * HeaderInterceptor obtained from a Provider. The interceptor is the only input this class passes;
 * anything else the interactor needs is up to the module method. Each get() resolves the
 * interceptor, calls the module once, and rejects a null result.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGeneralParamsInteractorFactory implements Factory<GeneralParamsInteractor> {
  private final ApplicationModule module;

  /**
   * The interceptor is resolved lazily: nothing is fetched from this provider until get() runs.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public ApplicationModule_ProvideGeneralParamsInteractorFactory(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public GeneralParamsInteractor get() {
    // A new provider lookup and module call happen on every get(). The factory keeps no reference
    // to the interactor it returns.
    GeneralParamsInteractor result = module.provideGeneralParamsInteractor(headerInterceptorProvider.get());
    // A null interactor triggers NullPointerException with this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralParamsInteractor> create(ApplicationModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new ApplicationModule_ProvideGeneralParamsInteractorFactory(module, headerInterceptorProvider);
  }

  /** Proxies {@link ApplicationModule#provideGeneralParamsInteractor(HeaderInterceptor)}. */
  public static GeneralParamsInteractor proxyProvideGeneralParamsInteractor(ApplicationModule instance,
      HeaderInterceptor headerInterceptor) {
    // Passes the caller's interceptor straight to the module, skipping the Provider and the null
    // check.
    return instance.provideGeneralParamsInteractor(headerInterceptor);
  }
}
