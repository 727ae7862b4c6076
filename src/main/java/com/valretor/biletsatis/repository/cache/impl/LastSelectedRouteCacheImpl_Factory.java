/*
 * Dagger factory for LastSelectedRouteCacheImpl, pulling a Context and an EntityJsonSerializer
 * from its providers whenever an instance is requested.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSelectedRouteCacheImpl_Factory implements Factory<LastSelectedRouteCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public LastSelectedRouteCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public LastSelectedRouteCacheImpl get() {  
    // Asks the providers again and builds a new instance on each call; nothing is cached here.
    return new LastSelectedRouteCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<LastSelectedRouteCacheImpl> create(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Wraps the providers without calling them; they are first used when get() runs.
    return new LastSelectedRouteCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }

  /**
   * Public static route to the package-private constructor for callers that already hold both
   * arguments and need no providers.
   */
  public static LastSelectedRouteCacheImpl newLastSelectedRouteCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {  
    return new LastSelectedRouteCacheImpl(context, entityJsonSerializer);
  }
}
