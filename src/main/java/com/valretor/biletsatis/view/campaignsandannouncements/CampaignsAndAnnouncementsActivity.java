/*
 * All current campaigns and announcements, one page each, opened at the page given in
 * EXTRA_POSITION; a tap on a page shows its content.
 */
package com.valretor.biletsatis.view.campaignsandannouncements;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerCampaignAndAnnouncementsComponent;
import com.valretor.biletsatis.model.campaignsandannouncements.CampaignAndAnnouncementModel;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.home.CampaignsPagerAdapter;

import javax.inject.Inject;

public class CampaignsAndAnnouncementsActivity extends DrawerLayoutActivity {

    /**
     * Key of the page index to open. It falls back to 0 when absent.
     */
    public static final String EXTRA_POSITION = "position";

    @Inject
    CampaignsPagerAdapter campaignsPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The injector must run before initializeActivityView, which uses the injected adapter.
        super.onCreate(savedInstanceState);
        initializeToolbar();
        initializeDrawerToggle();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void initializeInjector() {
        // Builds this screen's component on the application component, and it fills
        // campaignsPagerAdapter.
        DaggerCampaignAndAnnouncementsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initializeActivityView() {
        // The layout is inflated into flytViewContainer, so the drawer layout stays around it.
        tvToolbarTitle.setText(R.string.title_campaigns_and_announcements);
        getLayoutInflater().inflate(R.layout.content_campaigns, flytViewContainer, true);
        ViewPager vpCampaigns = findViewById(R.id.vp_campaigns);
        vpCampaigns.setAdapter(campaignsPagerAdapter);
        // The item is looked up from the adapter's current list at tap time.
        campaignsPagerAdapter.setOnItemClickListener((view, position) -> showContent(campaignsPagerAdapter.getItem(position)));
        // The pager cannot move to the requested page until the adapter has pages, so this waits
        // for the first change. It then unregisters itself, so later database updates do not jump
        // the pager back to that page.
        campaignsPagerAdapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                campaignsPagerAdapter.unregisterDataSetObserver(this);
                vpCampaigns.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
            }
        });
        // Started after the observer is registered, so the first data change is not missed.
        campaignsPagerAdapter.load();
    }

    @Override
    protected void onDestroy() {
        // Stops the database updates started by load before the activity goes away.
        campaignsPagerAdapter.release();
        super.onDestroy();
    }

    private void showContent(CampaignAndAnnouncementModel campaign) {
        // The content is parsed as HTML, and a null content gives an empty message.
        new AlertDialog.Builder(this)
                .setTitle(campaign.title)
                .setMessage(Html.fromHtml(campaign.content == null ? "" : campaign.content))
                .setPositiveButton(R.string.ok_upper_case, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
