/*
 * Creates AirportListAdapter instances for Dagger. On every call, get asks contextProvider for a
 * Context, builds a new adapter with it and then passes that adapter to the members injector, so
 * each call yields a separate adapter. create only wraps its two arguments in a new factory.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportListAdapter_Factory implements Factory<AirportListAdapter> {
  private final MembersInjector<AirportListAdapter> airportListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public AirportListAdapter_Factory(
      MembersInjector<AirportListAdapter> airportListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.airportListAdapterMembersInjector = airportListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AirportListAdapter get() {
    // Member injection runs after the constructor, so any injected fields are still unset while
    // the constructor body executes.
    return MembersInjectors.injectMembers(
        airportListAdapterMembersInjector, new AirportListAdapter(contextProvider.get()));
  }

  public static Factory<AirportListAdapter> create(
      MembersInjector<AirportListAdapter> airportListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new AirportListAdapter_Factory(airportListAdapterMembersInjector, contextProvider);
  }
}
