/*
 * Dagger factory for MyAdvantagePointsCacheImpl. Unlike the factories beside it, it also holds a
 * MembersInjector and runs it on each new instance before returning it. Any member injection
 * declared for the class or its supertypes therefore happens after the constructor has run.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAdvantagePointsCacheImpl_Factory implements Factory<MyAdvantagePointsCacheImpl> {
  private final MembersInjector<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public MyAdvantagePointsCacheImpl_Factory(
      MembersInjector<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    this.myAdvantagePointsCacheImplMembersInjector = myAdvantagePointsCacheImplMembersInjector;
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public MyAdvantagePointsCacheImpl get() {  
    // injectMembers applies the injector to the newly constructed object and hands that same
    // object back; a new instance is made on every call.
    return MembersInjectors.injectMembers(
        myAdvantagePointsCacheImplMembersInjector,
        new MyAdvantagePointsCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get()));
  }

  public static Factory<MyAdvantagePointsCacheImpl> create(
      MembersInjector<MyAdvantagePointsCacheImpl> myAdvantagePointsCacheImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {  
    // Argument order matters: the injector comes first, then the context and serializer providers.
    return new MyAdvantagePointsCacheImpl_Factory(myAdvantagePointsCacheImplMembersInjector, contextProvider, entityJsonSerializerProvider);
  }
}
