/*
 * Dagger factory for MyTicketsCacheImpl, built from providers of its Context and
 * EntityJsonSerializer.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsCacheImpl_Factory implements Factory<MyTicketsCacheImpl> {
  /**
   * Asked for a value each time get() builds a cache.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public MyTicketsCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public MyTicketsCacheImpl get() {  
    // Every call resolves both providers and constructs a new cache; the factory keeps no instance
    // of its own.
    return new MyTicketsCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<MyTicketsCacheImpl> create(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Stores the providers unchanged; they are first invoked by get().
    return new MyTicketsCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }
}
