/*
 * Supplies a MyTicketsCache by resolving a MyTicketsCacheImpl from its Provider and passing it
 * through ApplicationModule.provideMyTicketsCache. get() does this on each call and refuses a null
 * result. create() wraps the constructor, and the static proxy calls the module directly with a
 * caller-supplied implementation.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.impl.MyTicketsCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyTicketsCacheFactory implements Factory<MyTicketsCache> {
  private final ApplicationModule module;

  /**
   * Only stored by the constructor. The implementation is fetched when get() runs.
   */
  private final Provider<MyTicketsCacheImpl> myTicketsCacheProvider;

  public ApplicationModule_ProvideMyTicketsCacheFactory(ApplicationModule module,
      Provider<MyTicketsCacheImpl> myTicketsCacheProvider) {
    this.module = module;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
  }

  @Override
  public MyTicketsCache get() {
    // The provider runs before the module method, so a failure creating the implementation stops
    // get() before the module is reached.
    MyTicketsCache result = module.provideMyTicketsCache(myTicketsCacheProvider.get());
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyTicketsCache> create(ApplicationModule module,
      Provider<MyTicketsCacheImpl> myTicketsCacheProvider) {
    return new ApplicationModule_ProvideMyTicketsCacheFactory(module, myTicketsCacheProvider);
  }

  /** Proxies {@link ApplicationModule#provideMyTicketsCache(MyTicketsCacheImpl)}. */
  public static MyTicketsCache proxyProvideMyTicketsCache(ApplicationModule instance,
      MyTicketsCacheImpl myTicketsCacheImpl) {
    // Skips both the provider and the null check.
    return instance.provideMyTicketsCache(myTicketsCacheImpl);
  }
}
