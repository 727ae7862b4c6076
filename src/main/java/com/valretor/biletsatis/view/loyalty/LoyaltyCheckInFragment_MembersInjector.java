/*
 * Sets the check-in fragment's presenter field from a provider. injectMembers rejects a null
 * fragment and asks the provider for a value on each call.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.view.checkin.CheckInHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyCheckInFragment_MembersInjector implements MembersInjector<LoyaltyCheckInFragment> {
  private final Provider<CheckInHomePresenter> presenterProvider;
  public LoyaltyCheckInFragment_MembersInjector(Provider<CheckInHomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(LoyaltyCheckInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever instance the provider returns, which may be new or shared depending on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LoyaltyCheckInFragment> create(Provider<CheckInHomePresenter> presenterProvider) {
    return new LoyaltyCheckInFragment_MembersInjector(presenterProvider);
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectPresenter(LoyaltyCheckInFragment instance, Provider<CheckInHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
