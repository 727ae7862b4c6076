/*
 * Dagger members injector that assigns FlightSummaryFragment's package-visible presenter field
 * from a Provider. Each injection asks the provider again, and the binding's scope decides whether
 * the same instance comes back.
 */
package com.valretor.biletsatis.view.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightSummaryFragment_MembersInjector
    implements MembersInjector<FlightSummaryFragment> {
  private final Provider<FlightSummaryPresenter> presenterProvider;

  public FlightSummaryFragment_MembersInjector(
      Provider<FlightSummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlightSummaryFragment> create(
      Provider<FlightSummaryPresenter> presenterProvider) {
    return new FlightSummaryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlightSummaryFragment instance) {
    // A null target is rejected with an explicit NullPointerException before the provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FlightSummaryFragment instance, Provider<FlightSummaryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
