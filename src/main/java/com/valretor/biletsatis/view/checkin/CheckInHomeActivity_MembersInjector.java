/*
 * Sets CheckInHomeActivity's presenter field from a Provider. injectMembers throws on a null
 * activity, while the static injectPresenter does the same assignment without that check.
 */
package com.valretor.biletsatis.view.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInHomeActivity_MembersInjector implements MembersInjector<CheckInHomeActivity> {
  /**
   * get() is called on every injection, so whether two activities share a presenter depends on the
   * provider's scope.
   */
  private final Provider<CheckInHomePresenter> presenterProvider;

  public CheckInHomeActivity_MembersInjector(Provider<CheckInHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CheckInHomeActivity> create(
      Provider<CheckInHomePresenter> presenterProvider) {
    return new CheckInHomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CheckInHomeActivity instance) {
    // Fails at once with a clear message instead of later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CheckInHomeActivity instance, Provider<CheckInHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
