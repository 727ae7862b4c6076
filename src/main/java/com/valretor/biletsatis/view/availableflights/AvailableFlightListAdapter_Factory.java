/*
 * Creates the flight list adapter for Dagger. It builds a new adapter from the Context supplied by
 * the provider on each get. It then passes that adapter through the members injector and returns
 * the result. The static create method only wraps the two dependencies in a new factory.
 */
package com.valretor.biletsatis.view.availableflights;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvailableFlightListAdapter_Factory implements Factory<AvailableFlightListAdapter> {
  private final MembersInjector<AvailableFlightListAdapter> availableFlightListAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public AvailableFlightListAdapter_Factory(
      MembersInjector<AvailableFlightListAdapter> availableFlightListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.availableFlightListAdapterMembersInjector = availableFlightListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailableFlightListAdapter get() {
    return MembersInjectors.injectMembers(
        availableFlightListAdapterMembersInjector,
        new AvailableFlightListAdapter(contextProvider.get()));
  }

  public static Factory<AvailableFlightListAdapter> create(
      MembersInjector<AvailableFlightListAdapter> availableFlightListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new AvailableFlightListAdapter_Factory(
        availableFlightListAdapterMembersInjector, contextProvider);
  }
}
