/*
 * Module-less Dagger component under CampaignAndAnnouncementsScope, so the campaigns activity is
 * injected from ApplicationComponent's provision methods and injectable constructors.
 */
package com.valretor.biletsatis.internal.di.component;

import com.valretor.biletsatis.view.campaignsandannouncements.CampaignAndAnnouncementsScope;
import com.valretor.biletsatis.view.campaignsandannouncements.CampaignsAndAnnouncementsActivity;

import dagger.Component;

@CampaignAndAnnouncementsScope
@Component(dependencies = ApplicationComponent.class)
public interface CampaignAndAnnouncementsComponent {

    void inject(CampaignsAndAnnouncementsActivity activity);

}
