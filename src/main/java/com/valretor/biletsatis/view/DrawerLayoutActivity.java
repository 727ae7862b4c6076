/*
 * Base screen for activities that share a navigation drawer opened from the end side of the
 * toolbar. onCreate inflates the common drawer layout and binds its views. Subclasses then call
 * initializeToolbar and initializeDrawerToggle, and onPostCreate syncs the toggle icon with the
 * drawer. Drawer item clicks close the drawer and start the matching screen, except when the
 * current activity already is that screen. Login state, read from the application object, decides
 * which header and logout views show in onStart and onResume. Logout events on the shared RxBus,
 * sent from here or from the member panel, switch the drawer back to its logged-out look.
 */
package com.valretor.biletsatis.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.bookaflight.BookAFlightActivity;
import com.valretor.biletsatis.view.checkin.BoardingCardActivity;
import com.valretor.biletsatis.view.checkin.CheckInHomeActivity;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.reservations.MyReservationsActivity;
import com.valretor.biletsatis.view.settings.SettingsActivity;
import com.valretor.biletsatis.view.timetable.TimeTableActivity;

public abstract class DrawerLayoutActivity extends BaseActivity {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    /**
     * Optional bindings are left null instead of failing when the inflated layout lacks the view.
     * This matters when a subclass overrides initializeDrawer with another layout.
     */
    @Nullable @BindView(R.id.flyt_view_container) public FrameLayout flytViewContainer;
    @Nullable @BindView(R.id.tv_toolbar_title) public TextView tvToolbarTitle;

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.rlt_logo_header) RelativeLayout rltLogoHeader;
    @BindView(R.id.rlt_login_header) RelativeLayout rltLoginHeader;
    @BindView(R.id.view_log_out) View viewLogout;
    @BindView(R.id.tv_log_out) TextView tvLogout;
    @BindView(R.id.tv_member_name) TextView tvMemberName;

    /**
     * Assigned only in initializeDrawerToggle. It drives the end-side toggle button and its arrow
     * state.
     */
    private EndDrawerLayout mDrawerToggle;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initializeDrawer();
    }

    protected void initializeDrawer() {
        setContentView(R.layout.activity_drawer_layout);
        ButterKnife.bind(this);
    }

    @Override public void initializeActivityView() {}
    @Override public void initializeInjector() {}
    public void initializeParams() {}

    /**
     * Initialize toolbar to work with drawer layout
     */
    public void initializeToolbar() {
        // toolbar must already be bound, which initializeDrawer does during onCreate, before this
        // is called.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Start new activity with shared element
     *
     * @param intent {@link Intent}
     */
    public void moveToNextScreen(Intent intent) {
        // The toolbar is passed as the shared element named "toolbar". The next screen's toolbar
        // needs the same transition name for the animated hand-off to match.
        ActivityOptionsCompat options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(this, toolbar, "toolbar");
        startActivity(intent, options.toBundle());
    }

    /**
     * Initialize drawer toggle
     */
    public void initializeDrawerToggle() {
        // app_name serves as both the open and the close content description of the toggle button.
        mDrawerToggle = new EndDrawerLayout(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        // Registering the toggle as a listener lets slide, open and close events keep its arrow
        // state in step with the drawer.
        drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Relies on initializeDrawerToggle having run before this point, since mDrawerToggle is
        // assigned only there. Syncing here makes the icon match a drawer restored as open from
        // saved state.
        mDrawerToggle.syncState();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void showLoading() {}

    public void hideLoading() {}

    public void setNavigationDrawerLoginText(String text) {}

    @Optional public void onOnurExtraClick() {
        getRxBus().send(new OnOnurExtraClickedEvent());
    }

    /**
     * Each navigation handler closes the drawer first, so the drawer also closes when the handler
     * returns early for the current screen. For example, tapping Home inside HomeActivity only
     * closes the drawer.
     */
    @OnClick(R.id.tv_home) public void onHomeClick() {
        drawerLayout.closeDrawers();
        if (this instanceof HomeActivity)
            return;
        startActivity(new Intent(this, HomeActivity.class));
    }

    @OnClick(R.id.tv_buy_ticket) public void onBuyTicketClick() {
        drawerLayout.closeDrawers();
        if (this instanceof BookAFlightActivity)
            return;
        startActivity(new Intent(this, BookAFlightActivity.class));
    }

    @OnClick(R.id.tv_my_time_table) public void onTimeTableClick() {
        drawerLayout.closeDrawers();
        if (this instanceof TimeTableActivity)
            return;
        startActivity(new Intent(this, TimeTableActivity.class));
    }

    @OnClick(R.id.tv_online_checkin) public void onCheckInClick() {
        drawerLayout.closeDrawers();
        if (this instanceof CheckInHomeActivity)
            return;
        startActivity(new Intent(this, CheckInHomeActivity.class));
    }

    /**
     * This handler has no current-screen check, so it always starts the activity. The same holds
     * for the settings and contact handlers below.
     */
    @OnClick(R.id.tv_boarding_card) public void onBoardingCardClick() {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, BoardingCardActivity.class));
    }

    @OnClick(R.id.tv_orange_miles) public void onMemberPanelClick() {
        drawerLayout.closeDrawers();
        onMemberPanelClicked();
    }

    @OnClick(R.id.tv_settings) public void onSettingsClick() {
        drawerLayout.closeDrawers();
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnClick(R.id.tv_my_reservations) public void onMyReservationsClick() {
        drawerLayout.closeDrawers();
        if (this instanceof MyReservationsActivity)
            return;
        startActivity(new Intent(this, MyReservationsActivity.class));
    }

    @OnClick(R.id.tv_contact_us) public void onContactUsClick() {
        drawerLayout.closeDrawers();
        // Contact us reuses the web view screen. "contact_us" travels in EXTRA_URL, where it is
        // used as the database path from which the page's HTML is read.
        Intent intent = new Intent(this, GeneralTermsAndConditionsWebViewActivity.class);
        intent.putExtra(GeneralTermsAndConditionsWebViewActivity.EXTRA_TITLE, getString(R.string.title_contact_us));
        intent.putExtra(GeneralTermsAndConditionsWebViewActivity.EXTRA_URL, "contact_us");
        startActivity(intent);
    }

    @OnClick(R.id.tv_log_out) public void onDrawerLogoutClick() {
        // Closing the drawer, logging out and posting the event happen only on OK; Cancel just
        // dismisses the dialog. The posted event reaches RxBus subscribers, including this
        // activity's own onResume subscription, which switches the drawer to its logged-out look.
        showOkCancelAlertDialog(getString(R.string.logout_alert_message), (dialog, which) -> {
            drawerLayout.closeDrawers();
            ((ValreTorApplication) getApplication()).logout();
            getRxBus().send(new DrawerLoggedOutEvent());
            dialog.dismiss();
        }, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Guests go to LoginActivity for a result (REQ_LOGIN, handled in onActivityResult). Logged-in
     * members go to the member panel, with their member object in the "member" extra. Either
     * branch returns early when the user is already on that screen.
     */
    public void onMemberPanelClicked() {
        if (!((ValreTorApplication) getApplication()).isMemberLogin()) {
            if (this instanceof LoginActivity)
                return;
            Intent intent = new Intent(this, LoginActivity.class);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            startActivityForResult(intent, REQ_LOGIN);
        } else {
            if (this instanceof LoyaltyMemberPanelActivity)
                return;
            Intent intent = new Intent(this, LoyaltyMemberPanelActivity.class);
            intent.putExtra("member", ((ValreTorApplication) getApplication()).getMember());
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            startActivity(intent);
        }
    }

    /**
     * Gives the logged-out look: the logo header is shown, and the login header and logout views
     * are hidden. hideOnurExtraIcon below gives the logged-in look.
     */
    public void showOnurExtraIcon() {
        setVisibilityForLogin(false);
    }

    public void hideOnurExtraIcon() {
        setVisibilityForLogin(true);
    }

    /**
     * true shows the login header, the logout divider and the logout text, and hides the logo
     * header. false does the reverse, so exactly one of the two headers is visible.
     */
    private void setVisibilityForLogin(boolean isLogged) {

        int loggedVisibility = isLogged ? View.VISIBLE : View.GONE;
        int logOutVisibility = isLogged ? View.GONE : View.VISIBLE;

        rltLogoHeader.setVisibility(logOutVisibility);
        rltLoginHeader.setVisibility(loggedVisibility);
        viewLogout.setVisibility(loggedVisibility);
        tvLogout.setVisibility(loggedVisibility);
    }

    /**
     * Posted on the RxBus after a logout from the drawer, so screens subscribed to the bus refresh
     * their headers.
     */
    public static class DrawerLoggedOutEvent {}

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful login started from onMemberPanelClicked switches to the logged-in header at
        // once. The member name is filled in on the next onStart or onResume.
        if (requestCode == REQ_LOGIN && resultCode == RESULT_OK) {
            hideOnurExtraIcon();
        }
    }

    @Override protected void onResume() {
        super.onResume();

        // Login state may have changed on another screen, so this repeats the onStart refresh of
        // header visibility and member name on every resume.
        if (((ValreTorApplication) getApplication()).isMemberLogin()) {
            setVisibilityForLogin(true);
            tvMemberName.setText(((ValreTorApplication) getApplication()).getMemberName());
        } else {
            setVisibilityForLogin(false);
        }

        // Stored in the inherited subscription field. Either logout event, from this drawer or
        // from the loyalty panel, turns the drawer to its logged-out look.
        subscription = getRxBus().toObservable().subscribe(o -> {
            if (o instanceof LoyaltyMemberPanelActivity.LoggedOutEvent || o instanceof DrawerLoggedOutEvent)
                showOnurExtraIcon();
        });
    }

    @Override protected void onStart() {
        super.onStart();

        if (((ValreTorApplication) getApplication()).isMemberLogin()) {
            setVisibilityForLogin(true);
            tvMemberName.setText(((ValreTorApplication) getApplication()).getMemberName());
        } else {
            setVisibilityForLogin(false);
        }
    }
}
