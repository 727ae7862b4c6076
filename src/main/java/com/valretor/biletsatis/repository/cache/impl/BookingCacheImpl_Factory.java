/*
 * Supplies BookingCacheImpl for Dagger, building a new instance on each get from a Context and an
 * EntityJsonSerializer taken from its providers.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingCacheImpl_Factory implements Factory<BookingCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public BookingCacheImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public BookingCacheImpl get() {
    // get itself always constructs a new object, so whether repeated calls share one cache depends
    // on the scope applied around this factory.
    return new BookingCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<BookingCacheImpl> create(
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    // create returns a new factory each time it is called.
    return new BookingCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }
}
