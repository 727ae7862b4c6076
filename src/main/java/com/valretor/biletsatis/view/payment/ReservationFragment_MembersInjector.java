/*
 * Sets ReservationFragment's injected presenter field from a Provider, either on an instance
 * through injectMembers or through the static injectPresenter helper.
 */
package com.valretor.biletsatis.view.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFragment_MembersInjector
    implements MembersInjector<ReservationFragment> {
  private final Provider<ReservationPresenter> presenterProvider;

  public ReservationFragment_MembersInjector(Provider<ReservationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservationFragment> create(
      Provider<ReservationPresenter> presenterProvider) {
    return new ReservationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReservationFragment instance) {
    // A null target fails at once with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that skips the null check and takes the provider directly.
   */
  public static void injectPresenter(
      ReservationFragment instance, Provider<ReservationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
