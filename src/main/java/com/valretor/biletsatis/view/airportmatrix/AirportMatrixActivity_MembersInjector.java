/*
 * Sets the presenter field of an AirportMatrixActivity from a provider. injectMembers rejects a
 * null activity with a NullPointerException, then asks presenterProvider for a presenter on each
 * call. injectPresenter makes the same assignment without the null check.
 */
package com.valretor.biletsatis.view.airportmatrix;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportMatrixActivity_MembersInjector
    implements MembersInjector<AirportMatrixActivity> {
  private final Provider<AirportMatrixPresenter> presenterProvider;

  public AirportMatrixActivity_MembersInjector(Provider<AirportMatrixPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AirportMatrixActivity> create(
      Provider<AirportMatrixPresenter> presenterProvider) {
    return new AirportMatrixActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AirportMatrixActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AirportMatrixActivity instance, Provider<AirportMatrixPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
