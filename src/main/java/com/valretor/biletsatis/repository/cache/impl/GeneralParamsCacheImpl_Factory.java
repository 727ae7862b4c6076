/*
 * Dagger factory for GeneralParamsCacheImpl: it holds providers for the two constructor arguments
 * and asks them for values each time an instance is built.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralParamsCacheImpl_Factory implements Factory<GeneralParamsCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public GeneralParamsCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public GeneralParamsCacheImpl get() {  
    // Builds a new instance on every call and keeps no reference to it, so reuse of one instance
    // is not this factory's doing.
    return new GeneralParamsCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<GeneralParamsCacheImpl> create(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Static entry point that just wraps the two providers.
    return new GeneralParamsCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }
}
