/*
 * Builds the graph for CampaignsAndAnnouncementsActivity. Builder must be given an
 * ApplicationComponent, initialize feeds a context provider into the pager adapter factory, and
 * inject hands the activity to a members injector built on that adapter provider.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.view.campaignsandannouncements.CampaignsAndAnnouncementsActivity;
import com.valretor.biletsatis.view.campaignsandannouncements.CampaignsAndAnnouncementsActivity_MembersInjector;
import com.valretor.biletsatis.view.home.CampaignsPagerAdapter;
import com.valretor.biletsatis.view.home.CampaignsPagerAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCampaignAndAnnouncementsComponent implements CampaignAndAnnouncementsComponent {
  private Provider<Context> contextProvider;

  private Provider<CampaignsPagerAdapter> campaignsPagerAdapterProvider;

  private MembersInjector<CampaignsAndAnnouncementsActivity> campaignsAndAnnouncementsActivityMembersInjector;

  private DaggerCampaignAndAnnouncementsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The anonymous provider keeps the builder's application component as it is when initialize
    // runs, and asks it for the context on every get; a null context throws NullPointerException.
    this.contextProvider =
        new Provider<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, so nothing in this component caches the adapter. The noOp
    // members injector leaves no fields to inject into it.
    this.campaignsPagerAdapterProvider =
        CampaignsPagerAdapter_Factory.create(
            MembersInjectors.<CampaignsPagerAdapter>noOp(), contextProvider);
    this.campaignsAndAnnouncementsActivityMembersInjector =
        CampaignsAndAnnouncementsActivity_MembersInjector.create(campaignsPagerAdapterProvider);
  }

  @Override
  public void inject(CampaignsAndAnnouncementsActivity activity) {
    campaignsAndAnnouncementsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * There is no module to default here; a missing ApplicationComponent throws
     * IllegalStateException.
     */
    public CampaignAndAnnouncementsComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCampaignAndAnnouncementsComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
