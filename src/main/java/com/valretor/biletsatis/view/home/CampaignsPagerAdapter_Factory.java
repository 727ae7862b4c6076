/*
 * Builds a new CampaignsPagerAdapter on each get, using a Context taken from the Provider at that
 * moment. It then runs the members injector on the adapter and returns it. create only wraps the
 * constructor, so both dependencies are fixed when the factory is made.
 */
package com.valretor.biletsatis.view.home;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CampaignsPagerAdapter_Factory implements Factory<CampaignsPagerAdapter> {
  private final MembersInjector<CampaignsPagerAdapter> campaignsPagerAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public CampaignsPagerAdapter_Factory(
      MembersInjector<CampaignsPagerAdapter> campaignsPagerAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.campaignsPagerAdapterMembersInjector = campaignsPagerAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CampaignsPagerAdapter get() {
    // The adapter's constructor runs before member injection, so anything injected into members is
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        campaignsPagerAdapterMembersInjector, new CampaignsPagerAdapter(contextProvider.get()));
  }

  public static Factory<CampaignsPagerAdapter> create(
      MembersInjector<CampaignsPagerAdapter> campaignsPagerAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new CampaignsPagerAdapter_Factory(campaignsPagerAdapterMembersInjector, contextProvider);
  }
}
