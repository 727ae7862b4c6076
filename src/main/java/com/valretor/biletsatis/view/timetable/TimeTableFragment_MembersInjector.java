/*
 * Dagger member injector for TimeTableFragment. It writes a presenter from the provider into the
 * package-visible presenter field, which is why that field cannot be private.
 */
package com.valretor.biletsatis.view.timetable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
  private final Provider<TimeTablePresenter> presenterProvider;

  public TimeTableFragment_MembersInjector(Provider<TimeTablePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimeTableFragment> create(
      Provider<TimeTablePresenter> presenterProvider) {
    return new TimeTableFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimeTableFragment instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TimeTableFragment instance,
      Provider<TimeTablePresenter> presenterProvider) {
    // This static variant has no null check, so a null instance fails on the field write.
    instance.presenter = presenterProvider.get();
  }
}
