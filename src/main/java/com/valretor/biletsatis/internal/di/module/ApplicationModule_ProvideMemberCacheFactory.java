/*
 * Supplies a MemberCache by resolving a MemberCacheImpl from a Provider and handing it to
 * ApplicationModule.provideMemberCache. get() performs this on each call and rejects a null
 * result. create() mirrors the constructor, and the static proxy calls the module method directly.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.impl.MemberCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMemberCacheFactory implements Factory<MemberCache> {
  private final ApplicationModule module;

  /**
   * Resolved only inside get(). Its binding decides whether the same MemberCacheImpl is reused
   * across calls.
   */
  private final Provider<MemberCacheImpl> memberCacheProvider;

  public ApplicationModule_ProvideMemberCacheFactory(ApplicationModule module,
      Provider<MemberCacheImpl> memberCacheProvider) {
    this.module = module;
    this.memberCacheProvider = memberCacheProvider;
  }

  @Override
  public MemberCache get() {
    // One lookup and one module call occur per get(); the result is not kept by this class.
    MemberCache result = module.provideMemberCache(memberCacheProvider.get());
    // Null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberCache> create(ApplicationModule module,
      Provider<MemberCacheImpl> memberCacheProvider) {
    return new ApplicationModule_ProvideMemberCacheFactory(module, memberCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideMemberCache(MemberCacheImpl)}. */
  public static MemberCache proxyProvideMemberCache(ApplicationModule instance,
      MemberCacheImpl memberCacheImpl) {
    // Direct route to the module method, without the null check.
    return instance.provideMemberCache(memberCacheImpl);
  }
}
