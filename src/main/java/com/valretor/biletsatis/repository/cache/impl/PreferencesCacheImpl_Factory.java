/*
 * Builds PreferencesCacheImpl objects for the dependency injector, taking a Context from the
 * stored provider at the moment each instance is built.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesCacheImpl_Factory implements Factory<PreferencesCacheImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesCacheImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesCacheImpl get() {
    // Each call asks the provider again and constructs a new cache object; this factory keeps no
    // reference to earlier ones.
    return new PreferencesCacheImpl(contextProvider.get());
  }

  public static Factory<PreferencesCacheImpl> create(Provider<Context> contextProvider) {
    return new PreferencesCacheImpl_Factory(contextProvider);
  }
}
