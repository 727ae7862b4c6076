/*
 * Exposes a MyAdvantagePointsCacheImpl under the MyAdvantagePointsCache type by routing it through
 * ApplicationModule.provideMyAdvantagePointsCache. The implementation is requested from its
 * Provider only inside get(), passed to the module, and the result is null-checked before it is
 * returned. create() builds the same factory as the constructor, and the static proxy performs
 * only the module call, with no provider or check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.impl.MyAdvantagePointsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyAdvantagePointsCacheFactory implements Factory<MyAdvantagePointsCache> {
  private final ApplicationModule module;

  /**
   * Storing a Provider defers creating the implementation until a cache is requested.
   */
  private final Provider<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheProvider;

  public ApplicationModule_ProvideMyAdvantagePointsCacheFactory(ApplicationModule module,
      Provider<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheProvider) {
    this.module = module;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
  }

  @Override
  public MyAdvantagePointsCache get() {
    // Each get() makes one provider lookup and one module call. Nothing is remembered between
    // calls, so sharing depends on the provider's binding.
    MyAdvantagePointsCache result = module.provideMyAdvantagePointsCache(myAdvantagePointsCacheProvider.get());
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyAdvantagePointsCache> create(ApplicationModule module,
      Provider<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheProvider) {
    return new ApplicationModule_ProvideMyAdvantagePointsCacheFactory(module, myAdvantagePointsCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideMyAdvantagePointsCache(MyAdvantagePointsCacheImpl)}. */
  public static MyAdvantagePointsCache proxyProvideMyAdvantagePointsCache(ApplicationModule instance,
      MyAdvantagePointsCacheImpl myAdvantagePointsCacheImpl) {
    // Passes a caller-held implementation to the module and returns the result without the null
    // check.
    return instance.provideMyAdvantagePointsCache(myAdvantagePointsCacheImpl);
  }
}
