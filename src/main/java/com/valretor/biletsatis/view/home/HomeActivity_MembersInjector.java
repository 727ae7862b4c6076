/*
 * Fills HomeActivity's presenter and campaignsPagerAdapter fields through Dagger, asking each
 * Provider once per injectMembers call. The presenter is set before the adapter. A null activity
 * throws NullPointerException before either provider is asked. create only wraps the constructor,
 * so the two Providers are fixed when the injector is made.
 */
package com.valretor.biletsatis.view.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> presenterProvider,
      Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.campaignsPagerAdapterProvider = campaignsPagerAdapterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> presenterProvider,
      Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider, campaignsPagerAdapterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.campaignsPagerAdapter = campaignsPagerAdapterProvider.get();
  }
}
