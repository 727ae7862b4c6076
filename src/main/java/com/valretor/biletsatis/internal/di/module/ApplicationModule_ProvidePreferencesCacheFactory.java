/*
 * Exposes a PreferencesCacheImpl as a PreferencesCache via
 * ApplicationModule.providePreferencesCache. The implementation is resolved from its Provider when
 * get() is called, handed to the module, and the module's result is checked for null before it is
 * returned. create() and the constructor are interchangeable, and the static proxy offers the
 * module call alone.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.cache.impl.PreferencesCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferencesCacheFactory implements Factory<PreferencesCache> {
  private final ApplicationModule module;

  /**
   * The provider is held rather than an instance, so the implementation is not created until the
   * first get().
   */
  private final Provider<PreferencesCacheImpl> preferencesCacheProvider;

  public ApplicationModule_ProvidePreferencesCacheFactory(ApplicationModule module,
      Provider<PreferencesCacheImpl> preferencesCacheProvider) {
    this.module = module;
    this.preferencesCacheProvider = preferencesCacheProvider;
  }

  @Override
  public PreferencesCache get() {
    // Each call resolves the implementation and invokes the module once. The result is not cached
    // here.
    PreferencesCache result = module.providePreferencesCache(preferencesCacheProvider.get());
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesCache> create(ApplicationModule module,
      Provider<PreferencesCacheImpl> preferencesCacheProvider) {
    return new ApplicationModule_ProvidePreferencesCacheFactory(module, preferencesCacheProvider);
  }

  /** Proxies {@link ApplicationModule#providePreferencesCache(PreferencesCacheImpl)}. */
  public static PreferencesCache proxyProvidePreferencesCache(ApplicationModule instance,
      PreferencesCacheImpl preferencesCacheImpl) {
    // Forwards a caller-supplied implementation to the module and returns its result unchecked.
    return instance.providePreferencesCache(preferencesCacheImpl);
  }
}
