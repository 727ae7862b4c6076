/*
 * Turns a LastSelectedRouteCacheImpl into the LastSelectedRouteCache that dependents receive, via
 * ApplicationModule.provideLastSelectedRouteCache. The implementation is requested from its
 * Provider only when get() is called, then passed to the module, and the module's answer is
 * checked for null. create() is equivalent to the public constructor, and the static proxy
 * performs only the module call.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.impl.LastSelectedRouteCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLastSelectedRouteCacheFactory implements Factory<LastSelectedRouteCache> {
  private final ApplicationModule module;

  /**
   * Holding a Provider defers creating the implementation until the cache is actually requested.
   */
  private final Provider<LastSelectedRouteCacheImpl> lastSelectedRouteCacheProvider;

  public ApplicationModule_ProvideLastSelectedRouteCacheFactory(ApplicationModule module,
      Provider<LastSelectedRouteCacheImpl> lastSelectedRouteCacheProvider) {
    this.module = module;
    this.lastSelectedRouteCacheProvider = lastSelectedRouteCacheProvider;
  }

  @Override
  public LastSelectedRouteCache get() {
    // Each get() makes one provider lookup and one module call. This factory keeps no reference to
    // the result, so any sharing must come from the provider's own binding.
    LastSelectedRouteCache result = module.provideLastSelectedRouteCache(lastSelectedRouteCacheProvider.get());
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSelectedRouteCache> create(ApplicationModule module,
      Provider<LastSelectedRouteCacheImpl> lastSelectedRouteCacheProvider) {
    return new ApplicationModule_ProvideLastSelectedRouteCacheFactory(module, lastSelectedRouteCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideLastSelectedRouteCache(LastSelectedRouteCacheImpl)}. */
  public static LastSelectedRouteCache proxyProvideLastSelectedRouteCache(ApplicationModule instance,
      LastSelectedRouteCacheImpl lastSelectedRouteCacheImpl) {
    // Takes an implementation the caller already holds and returns the module's result unchecked.
    return instance.provideLastSelectedRouteCache(lastSelectedRouteCacheImpl);
  }
}
