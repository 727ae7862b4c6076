/*
 * Sets the fragment's presenter field from a provider. This happens either through injectMembers,
 * which rejects a null fragment, or through the static injectPresenter helper, which does no null
 * check.
 */
package com.valretor.biletsatis.view.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyMyTicketsFragment_MembersInjector
    implements MembersInjector<LoyaltyMyTicketsFragment> {
  private final Provider<LoyaltyMyTicketsPresenter> presenterProvider;

  public LoyaltyMyTicketsFragment_MembersInjector(
      Provider<LoyaltyMyTicketsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyMyTicketsFragment> create(
      Provider<LoyaltyMyTicketsPresenter> presenterProvider) {
    return new LoyaltyMyTicketsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyMyTicketsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether that yields a shared presenter depends on
    // the provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoyaltyMyTicketsFragment instance, Provider<LoyaltyMyTicketsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
