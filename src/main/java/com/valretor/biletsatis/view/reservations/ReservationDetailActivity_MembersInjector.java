/*
 * Fills the presenter field of a ReservationDetailActivity with a fresh instance taken from the
 * supplied provider on every call.
 */
package com.valretor.biletsatis.view.reservations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationDetailActivity_MembersInjector implements MembersInjector<ReservationDetailActivity> {
  private final Provider<ReservationDetailPresenter> presenterProvider;

  public ReservationDetailActivity_MembersInjector(Provider<ReservationDetailPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservationDetailActivity> create(Provider<ReservationDetailPresenter> presenterProvider) {  
      return new ReservationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReservationDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that does the same assignment without the null check.
   */
  public static void injectPresenter(ReservationDetailActivity instance, Provider<ReservationDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
