/*
 * Dagger factory that builds LoginCredentialsCacheImpl from a provided Context and
 * EntityJsonSerializer.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginCredentialsCacheImpl_Factory implements Factory<LoginCredentialsCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public LoginCredentialsCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public LoginCredentialsCacheImpl get() {  
    // Each call asks both providers again and constructs a new instance; the factory holds only
    // the providers, never a built cache.
    return new LoginCredentialsCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get());
  }

  public static Factory<LoginCredentialsCacheImpl> create(Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Static constructor for the factory; the providers are stored, not invoked, until get() is
    // called.
    return new LoginCredentialsCacheImpl_Factory(contextProvider, entityJsonSerializerProvider);
  }
}
