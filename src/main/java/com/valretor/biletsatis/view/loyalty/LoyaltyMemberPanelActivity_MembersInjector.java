/*
 * Fills the LoyaltyPresenter field of a LoyaltyMemberPanelActivity with a fresh value from its
 * provider. injectMembers rejects a null target first.
 */
package com.valretor.biletsatis.view.loyalty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyMemberPanelActivity_MembersInjector
    implements MembersInjector<LoyaltyMemberPanelActivity> {
  private final Provider<LoyaltyPresenter> presenterProvider;

  public LoyaltyMemberPanelActivity_MembersInjector(Provider<LoyaltyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoyaltyMemberPanelActivity> create(
      Provider<LoyaltyPresenter> presenterProvider) {
    return new LoyaltyMemberPanelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoyaltyMemberPanelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with a plain
   * NullPointerException on assignment.
   */
  public static void injectPresenter(
      LoyaltyMemberPanelActivity instance, Provider<LoyaltyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
