/*
 * Sets the fragment's presenter and adapter fields from Dagger providers, so the fragment receives
 * them when its component calls inject. injectMembers fills both fields at once, and the static
 * helpers each fill one field for a given instance.
 */
package com.valretor.biletsatis.view.timetableflights;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFlightsFragment_MembersInjector implements MembersInjector<TimeTableFlightsFragment> {
  private final Provider<TimeTableFlightsPresenter> presenterProvider;

  private final Provider<TimeTableFlightListAdapter> adapterProvider;

  public TimeTableFlightsFragment_MembersInjector(
      Provider<TimeTableFlightsPresenter> presenterProvider,
      Provider<TimeTableFlightListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TimeTableFlightsFragment> create(
      Provider<TimeTableFlightsPresenter> presenterProvider,
      Provider<TimeTableFlightListAdapter> adapterProvider) {
    return new TimeTableFlightsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TimeTableFlightsFragment instance) {
    // A null target fails at once with a clear message, rather than failing on the field writes
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at injection time.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(TimeTableFlightsFragment instance,
      Provider<TimeTableFlightsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(TimeTableFlightsFragment instance,
      Provider<TimeTableFlightListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
