/*
 * Builds AirportMatrixCacheImpl for Dagger. get takes a Context and an EntityJsonSerializer from
 * their providers, calls the constructor, then runs the members injector over the new object
 * before returning it.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportMatrixCacheImpl_Factory implements Factory<AirportMatrixCacheImpl> {
  /**
   * Applies any member injection the class hierarchy declares, after construction rather than
   * through the constructor.
   */
  private final MembersInjector<AirportMatrixCacheImpl> airportMatrixCacheImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EntityJsonSerializer> entityJsonSerializerProvider;

  public AirportMatrixCacheImpl_Factory(
      MembersInjector<AirportMatrixCacheImpl> airportMatrixCacheImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    this.airportMatrixCacheImplMembersInjector = airportMatrixCacheImplMembersInjector;
    this.contextProvider = contextProvider;
    this.entityJsonSerializerProvider = entityJsonSerializerProvider;
  }

  @Override
  public AirportMatrixCacheImpl get() {
    // The providers are asked again on every get call, so whether the Context and serializer are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        airportMatrixCacheImplMembersInjector,
        new AirportMatrixCacheImpl(contextProvider.get(), entityJsonSerializerProvider.get()));
  }

  public static Factory<AirportMatrixCacheImpl> create(
      MembersInjector<AirportMatrixCacheImpl> airportMatrixCacheImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<EntityJsonSerializer> entityJsonSerializerProvider) {
    // Unlike EntityJsonSerializer_Factory, each create call returns a new factory holding the
    // given injector and providers.
    return new AirportMatrixCacheImpl_Factory(
        airportMatrixCacheImplMembersInjector, contextProvider, entityJsonSerializerProvider);
  }
}
