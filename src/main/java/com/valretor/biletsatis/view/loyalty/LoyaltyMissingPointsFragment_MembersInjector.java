/*
 * Fills the fragment's presenter field from a Provider, each call to injectMembers or
 * injectPresenter taking a fresh get() from it. injectMembers rejects a null fragment with a
 * NullPointerException, while the static injectPresenter skips that check and assigns directly.
 */
package com.valretor.biletsatis.view.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyMissingPointsFragment_MembersInjector implements MembersInjector<LoyaltyMissingPointsFragment> {
  private final Provider<LoyaltyMissingPointsPresenter> presenterProvider;

  public LoyaltyMissingPointsFragment_MembersInjector(
      Provider<LoyaltyMissingPointsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyMissingPointsFragment> create(
      Provider<LoyaltyMissingPointsPresenter> presenterProvider) {  
    return new LoyaltyMissingPointsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyMissingPointsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, which lets this class in the same package assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LoyaltyMissingPointsFragment instance, Provider<LoyaltyMissingPointsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
