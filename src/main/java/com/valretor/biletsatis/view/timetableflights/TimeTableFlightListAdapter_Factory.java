/*
 * Dagger factory for TimeTableFlightListAdapter: each get call asks the context provider for a
 * Context, constructs a new adapter with it and passes it through the members injector, so no
 * adapter is shared between calls. create only wraps the two dependencies in a new factory.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeTableFlightListAdapter_Factory implements Factory<TimeTableFlightListAdapter> {
  private final MembersInjector<TimeTableFlightListAdapter> timeTableFlightListAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public TimeTableFlightListAdapter_Factory(
      MembersInjector<TimeTableFlightListAdapter> timeTableFlightListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.timeTableFlightListAdapterMembersInjector = timeTableFlightListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeTableFlightListAdapter get() {
    // Members injection runs after construction on the same instance, which is then returned.
    return MembersInjectors.injectMembers(
        timeTableFlightListAdapterMembersInjector,
        new TimeTableFlightListAdapter(contextProvider.get()));
  }

  public static Factory<TimeTableFlightListAdapter> create(
      MembersInjector<TimeTableFlightListAdapter> timeTableFlightListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new TimeTableFlightListAdapter_Factory(
        timeTableFlightListAdapterMembersInjector, contextProvider);
  }
}
