/*
 * Dagger factory for MemberCacheImpl, holding providers for its Context and EntityJsonSerializer
 * arguments and resolving them only when an instance is asked for.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCacheImpl_Factory implements Factory<MemberCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public MemberCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public MemberCacheImpl get() {  
    // Calls both providers and the constructor on every request, so repeated get() calls return
    // distinct instances.
    return new MemberCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<MemberCacheImpl> create(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Only stores the providers; nothing is resolved until get() runs.
    return new MemberCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }
}
