/*
 * Factory for the BoardingCardCache binding. It takes a BoardingCardCacheImpl from its provider
 * and passes it through ApplicationModule's method, which returns it unchanged. This factory
 * stores nothing, so whether repeated get() calls see one object depends on the implementation
 * provider. create only wires the module and provider together. The static proxy calls the module
 * method directly, skipping the provider and the null check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.impl.BoardingCardCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidBoardingCardCacheFactory implements Factory<BoardingCardCache> {
  private final ApplicationModule module;

  private final Provider<BoardingCardCacheImpl> boardingCardCacheProvider;

  public ApplicationModule_ProvidBoardingCardCacheFactory(
      ApplicationModule module, Provider<BoardingCardCacheImpl> boardingCardCacheProvider) {
    this.module = module;
    this.boardingCardCacheProvider = boardingCardCacheProvider;
  }

  @Override
  public BoardingCardCache get() {
    // A null from the module method becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
            module.providBoardingCardCache(boardingCardCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardingCardCache> create(
      ApplicationModule module, Provider<BoardingCardCacheImpl> boardingCardCacheProvider) {
    return new ApplicationModule_ProvidBoardingCardCacheFactory(module, boardingCardCacheProvider);
  }

  /** Proxies {@link ApplicationModule#providBoardingCardCache} */
  public static BoardingCardCache proxyProvidBoardingCardCache(
      ApplicationModule instance, BoardingCardCacheImpl boardingCardCache) {
    return instance.providBoardingCardCache(boardingCardCache);
  }
}
