/*
 * Fills the activity's campaignsPagerAdapter field through Dagger, asking the Provider for a value
 * on each injectMembers call. The Provider is fixed at construction, and create only wraps the
 * constructor. A null activity throws NullPointerException instead of being injected.
 */
package com.valretor.biletsatis.view.campaignsandannouncements;

import com.valretor.biletsatis.view.home.CampaignsPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignsAndAnnouncementsActivity_MembersInjector
    implements MembersInjector<CampaignsAndAnnouncementsActivity> {
  private final Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider;

  public CampaignsAndAnnouncementsActivity_MembersInjector(
      Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider) {
    this.campaignsPagerAdapterProvider = campaignsPagerAdapterProvider;
  }

  public static MembersInjector<CampaignsAndAnnouncementsActivity> create(
      Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider) {
    return new CampaignsAndAnnouncementsActivity_MembersInjector(campaignsPagerAdapterProvider);
  }

  @Override
  public void injectMembers(CampaignsAndAnnouncementsActivity instance) {
    // Checked before the provider is asked, so a null instance never triggers a get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.campaignsPagerAdapter = campaignsPagerAdapterProvider.get();
  }
}
