/*
 * Supplies BoardingCardCacheImpl for Dagger by pulling a Context and an EntityJsonSerializer from
 * its providers on each get and passing them to the constructor, with no member-injection step.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingCardCacheImpl_Factory implements Factory<BoardingCardCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public BoardingCardCacheImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public BoardingCardCacheImpl get() {
    return new BoardingCardCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<BoardingCardCacheImpl> create(
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    // Each create call makes a new factory around the given providers.
    return new BoardingCardCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }

  /** Proxies {@link BoardingCardCacheImpl#BoardingCardCacheImpl(Context, EntityJsonSerializer)}. */
  public static BoardingCardCacheImpl newBoardingCardCacheImpl(
      Context context, EntityJsonSerializer entityJsonSerializer) {
    return new BoardingCardCacheImpl(context, entityJsonSerializer);
  }
}
