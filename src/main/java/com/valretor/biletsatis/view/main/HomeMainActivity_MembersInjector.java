/*
 * Dagger member injector for HomeMainActivity: it holds a provider for LoginCredentialsCache and
 * writes one value from it into the activity's package-visible field, which is why that field
 * cannot be private.
 */
package com.valretor.biletsatis.view.main;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMainActivity_MembersInjector implements MembersInjector<HomeMainActivity> {
	private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

	public HomeMainActivity_MembersInjector(
		Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
		this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
	}

	public static MembersInjector<HomeMainActivity> create(
		Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
		return new HomeMainActivity_MembersInjector(loginCredentialsCacheProvider);
	}

	@Override
	public void injectMembers(HomeMainActivity instance) {
		// A null activity is rejected with NullPointerException before any field is written.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.loginCredentialsCache = loginCredentialsCacheProvider.get();
	}

	/**
	 * Static single-field variant with no null check; a null instance fails on the assignment
	 * instead.
	 */
	public static void injectLoginCredentialsCache(
		HomeMainActivity instance, Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
		instance.loginCredentialsCache = loginCredentialsCacheProvider.get();
	}
}
