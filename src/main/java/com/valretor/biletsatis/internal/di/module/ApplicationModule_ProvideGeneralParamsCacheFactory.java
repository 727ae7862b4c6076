/*
 * Exposes a GeneralParamsCacheImpl under its GeneralParamsCache type by routing it through
 * ApplicationModule.provideGeneralParamsCache. get() resolves the implementation from its
 * Provider, the module maps it to the interface, and the result is null-checked before it is
 * returned. create() builds the same object as the public constructor.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.impl.GeneralParamsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGeneralParamsCacheFactory implements Factory<GeneralParamsCache> {
  private final ApplicationModule module;

  /**
   * This is the source of the concrete implementation. Its binding, not this class, decides
   * whether repeated get() calls share one instance.
   */
  private final Provider<GeneralParamsCacheImpl> generalParamsCacheProvider;

  public ApplicationModule_ProvideGeneralParamsCacheFactory(ApplicationModule module,
      Provider<GeneralParamsCacheImpl> generalParamsCacheProvider) {
    this.module = module;
    this.generalParamsCacheProvider = generalParamsCacheProvider;
  }

  @Override
  public GeneralParamsCache get() {
    // The provider runs first, then the module method, so any failure creating the implementation
    // surfaces before the module is reached.
    GeneralParamsCache result = module.provideGeneralParamsCache(generalParamsCacheProvider.get());
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralParamsCache> create(ApplicationModule module,
      Provider<GeneralParamsCacheImpl> generalParamsCacheProvider) {
    return new ApplicationModule_ProvideGeneralParamsCacheFactory(module, generalParamsCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideGeneralParamsCache(GeneralParamsCacheImpl)}. */
  public static GeneralParamsCache proxyProvideGeneralParamsCache(ApplicationModule instance,
      GeneralParamsCacheImpl generalParamsCacheImpl) {
    // Use this when the implementation is already at hand. It skips the provider and the null
    // check.
    return instance.provideGeneralParamsCache(generalParamsCacheImpl);
  }
}
