/*
 * Fills the presenter field of a LoyaltyAdvantagePointsFragment from a provider. injectMembers is
 * the checked path and injectPresenter is the unchecked static one. Each call asks the provider
 * again, so whether fragments share a presenter depends on how that provider is scoped.
 */
package com.valretor.biletsatis.view.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyAdvantagePointsFragment_MembersInjector implements MembersInjector<LoyaltyAdvantagePointsFragment> {
  private final Provider<LoyaltyAdvantagePointsPresenter> presenterProvider;

  public LoyaltyAdvantagePointsFragment_MembersInjector(Provider<LoyaltyAdvantagePointsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyAdvantagePointsFragment> create(Provider<LoyaltyAdvantagePointsPresenter> presenterProvider) {
      return new LoyaltyAdvantagePointsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyAdvantagePointsFragment instance) {
    // A null instance throws a NullPointerException with a clear message before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant with no null check; a null instance fails on the field write only after the
   * provider has already been asked.
   */
  public static void injectPresenter(LoyaltyAdvantagePointsFragment instance, Provider<LoyaltyAdvantagePointsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
