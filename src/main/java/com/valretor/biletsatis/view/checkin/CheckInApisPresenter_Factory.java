/*
 * Builds a CheckInApisPresenter from the provided Context and CountryUtils, then runs the members
 * injector on the new object. Each get() call constructs a new presenter. create is the static
 * entry point that wires the three dependencies into the factory.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInApisPresenter_Factory implements Factory<CheckInApisPresenter> {
  private final MembersInjector<CheckInApisPresenter> checkInApisPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public CheckInApisPresenter_Factory(
      MembersInjector<CheckInApisPresenter> checkInApisPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.checkInApisPresenterMembersInjector = checkInApisPresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  @Override
  public CheckInApisPresenter get() {
    // The constructor runs first, and field or method injection follows on the finished instance.
    return MembersInjectors.injectMembers(
        checkInApisPresenterMembersInjector,
        new CheckInApisPresenter(contextProvider.get(), countryUtilsProvider.get()));
  }

  public static Factory<CheckInApisPresenter> create(
      MembersInjector<CheckInApisPresenter> checkInApisPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new CheckInApisPresenter_Factory(
        checkInApisPresenterMembersInjector, contextProvider, countryUtilsProvider);
  }
}
