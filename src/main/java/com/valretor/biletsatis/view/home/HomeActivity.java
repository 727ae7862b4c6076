/*
 * The home screen: the drawer, the current campaigns in a pager, and shortcuts to the screens the
 * drawer offers. On open it checks the app version, loads the general params and refreshes the
 * logged-in member (HomePresenter).
 */
package com.valretor.biletsatis.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.internal.di.component.DaggerHomeComponent;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.campaignsandannouncements.CampaignsAndAnnouncementsActivity;

import javax.inject.Inject;

/**
 * Injection happens in onCreate, so presenter and campaignsPagerAdapter are null until
 * initializeInjector has run.
 */
public class HomeActivity extends DrawerLayoutActivity implements HomeView {

    @Inject
    HomePresenter presenter;
    @Inject
    CampaignsPagerAdapter campaignsPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeToolbar();
        initializeDrawerToggle();
        initializeInjector();
        initializeActivityView();
        // Runs last, after the presenter has its view and the screen exists, because its callbacks
        // may show dialogs on this activity.
        presenter.initialize(((ValreTorApplication) getApplication()).isMemberLogin());
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        // Called after super, so these settings replace anything super set on the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public void initializeInjector() {
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Set right after injection, before initialize starts requests whose responses use the
        // view.
        presenter.setView(this);
    }

    @Override
    public void initializeActivityView() {
        tvToolbarTitle.setText(R.string.app_name);
        getLayoutInflater().inflate(R.layout.content_home, flytViewContainer, true);

        // Uses the layout inflated just above, so this must come after the inflate call.
        ViewPager vpCampaigns = findViewById(R.id.vp_campaigns);
        vpCampaigns.setAdapter(campaignsPagerAdapter);
        // Tapping a campaign page opens the full list at that page. The campaigns button below
        // opens it at page 0.
        campaignsPagerAdapter.setOnItemClickListener((view, position) -> showCampaigns(position));
        campaignsPagerAdapter.load();

        findViewById(R.id.btn_buy_ticket).setOnClickListener(v -> onBuyTicketClick());
        findViewById(R.id.btn_time_table).setOnClickListener(v -> onTimeTableClick());
        findViewById(R.id.btn_online_check_in).setOnClickListener(v -> onCheckInClick());
        findViewById(R.id.btn_boarding_card).setOnClickListener(v -> onBoardingCardClick());
        findViewById(R.id.btn_my_reservations).setOnClickListener(v -> onMyReservationsClick());
        findViewById(R.id.btn_campaigns).setOnClickListener(v -> showCampaigns(0));
    }

    /**
     * CampaignsAndAnnouncementsActivity reads this position once its own pager has data.
     */
    private void showCampaigns(int position) {
        Intent intent = new Intent(this, CampaignsAndAnnouncementsActivity.class);
        intent.putExtra(CampaignsAndAnnouncementsActivity.EXTRA_POSITION, position);
        startActivity(intent);
    }

    @Override
    public void onMemberPanelClicked() {
        // The presenter decides what opens, using its member use case.
        presenter.onOnurExtraClick();
    }

    @Override
    public void showMustUpdateDialog(String message) {
        // With setCancelable(false), neither back nor a tap outside closes the dialog, so the
        // update button is the only way out.
        new AlertDialog.Builder(this)
                .setTitle(R.string.update)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> goToGooglePlayStore())
                .show();
    }

    @Override
    protected void onDestroy() {
        // Releases the database listener and detaches the presenter's view, so late version
        // responses find no view and do nothing.
        campaignsPagerAdapter.release();
        presenter.destroyView();
        super.onDestroy();
    }
}
