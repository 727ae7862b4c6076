/*
 * Supplies HeaderInterceptor instances to the Dagger graph by taking both caches from their
 * providers and passing them to the constructor.
 */
package com.valretor.biletsatis.repository.service.header;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public HeaderInterceptor_Factory(
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Each call to get builds a fresh interceptor from fresh provider values, and this factory
    // itself keeps no instance between calls.
    return new HeaderInterceptor(
        preferencesCacheProvider.get(), loginCredentialsCacheProvider.get());
  }

  /**
   * Static entry point that wraps the two providers and does the same as calling the constructor.
   */
  public static Factory<HeaderInterceptor> create(
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new HeaderInterceptor_Factory(preferencesCacheProvider, loginCredentialsCacheProvider);
  }
}
