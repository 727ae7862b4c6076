/*
 * Shows a loyalty member's panel with name, miles and five tabs, each swapping a fragment into one
 * container. onCreate injects the presenter first, then either renders the member passed in the
 * intent or asks the presenter for one. The presenter reports back through LoyaltyView callbacks
 * such as initializeView and loggedOut. While resumed, the activity listens on the Rx bus and
 * closes on a drawer logout. A login result with request code REQ_LOGIN either renders the returned
 * member or closes the screen.
 */
package com.valretor.biletsatis.view.loyalty;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerLoyaltyMemberPanelComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.LoyaltyMemberPanelComponent;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.DrawerLayoutActivity;

import javax.inject.Inject;

public class LoyaltyMemberPanelActivity extends DrawerLayoutActivity implements HasComponent<LoyaltyMemberPanelComponent>, LoyaltyView {

    /**
     * Intent extra key for a serialized MemberModel, read both from the launching intent and from
     * the login result.
     */
    public static final String EXTRA_MEMBER = "member";
    @Inject
    LoyaltyPresenter presenter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @Nullable
    @BindView(R.id.tv_name_surname)
    TextView tvNameSurname;

    @BindView(R.id.tv_miles)
    TextView tvMiles;

    @BindView(R.id.llyt_check_in)
    LinearLayout llytCheckIn;
    @BindView(R.id.llyt_my_tickets)
    LinearLayout llytMyTickets;
    @BindView(R.id.llyt_member_info)
    LinearLayout llytMemberInfo;
    @BindView(R.id.llyt_advantage_points)
    LinearLayout llytAdvantagePoints;
    @BindView(R.id.llyt_missing_points)
    LinearLayout llytMissingPoints;

    private MemberModel member;
    private LoyaltyMemberPanelComponent component;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the presenter is used below, since the presenter field is null until
        // injection.
        initializeInjector();

        member = (MemberModel) getIntent().getSerializableExtra(EXTRA_MEMBER);

        if (member != null)
            initializeView(member);
        else
            presenter.getMember();
    }

    /**
     * The empty body replaces the inherited drawer setup for this screen.
     */
    @Override
    protected void initializeDrawer() {
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();

        tvToolbarTitle.setText(R.string.my_orange_miles);
    }

    @Override
    public void initializeView(MemberModel member) {
        // The layout must be set and views bound before the toolbar and name fields are touched,
        // or the bound fields are still null.
        initializeActivityView();
        initializeToolbar();

        initializeDrawerToggle();

        this.member = member;
        setUserName();
        tvMiles.setText(this.member.getMiles());

        // Clicking the check-in tab on every render puts a fragment into the container and marks
        // that tab as active.
        llytCheckIn.performClick();
    }

    /**
     * Breaks the line between name and surname when their combined length exceeds 12 characters. A
     * 9-letter name plus a 7-letter surname gives 16, so the surname goes on a second line; 3 plus
     * 4 gives 7 and stays on one line joined by a space.
     */
    private void setUserName() {
        String name = member.getName();
        if (member.getName().length() + member.getSurname().length() > 12)
            name += "\n";
        else
            name += " ";
        name += member.getSurname();

        tvNameSurname.setText(name);
    }

    @Override
    public void initializeActivityView() {
        setContentView(R.layout.activity_loyalty_member_panel);
        ButterKnife.bind(this);
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onResume() {
        super.onResume();

        // Any DrawerLoggedOutEvent posted on the bus while this screen is resumed closes it; the
        // subscription is kept in the inherited field.
        subscription = getRxBus().toObservable()
                .subscribe(event -> {

                    if (event instanceof DrawerLayoutActivity.DrawerLoggedOutEvent) {
                        finish();
                    }

                });
    }

    @Override
    public void initializeInjector() {

        component = DaggerLoyaltyMemberPanelComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();

        component.inject(this);

        // Registers this activity as the presenter's view right after injection, so callbacks such
        // as initializeView can reach it.
        presenter.setLoyaltyView(this);
    }

    @OnClick(R.id.llyt_check_in)
    public void onCheckInFragmentClick() {
        uncheckOthers(llytCheckIn);

        replaceFragment(R.id.flyt_view_container, new LoyaltyCheckInFragment());
    }

    @OnClick(R.id.llyt_my_tickets)
    public void onMyTicketsClick() {
        uncheckOthers(llytMyTickets);

        replaceFragment(R.id.flyt_view_container, new LoyaltyMyTicketsFragment());
    }

    @OnClick(R.id.llyt_member_info)
    public void onMemberInfoClick() {
        uncheckOthers(llytMemberInfo);

        replaceFragment(R.id.flyt_view_container, LoyaltyMemberInfoFragment.newInstance(member));
    }

    @OnClick(R.id.llyt_advantage_points)
    public void onAdvantagePointsClick() {
        uncheckOthers(llytAdvantagePoints);

        replaceFragment(R.id.flyt_view_container, new LoyaltyAdvantagePointsFragment());
    }

    @OnClick(R.id.llyt_missing_points)
    public void onMissingPointsClick() {
        uncheckOthers(llytMissingPoints);

        replaceFragment(R.id.flyt_view_container, new LoyaltyMissingPointsFragment());
    }

    /**
     * Dims all five tabs to 60% opacity with no elevation, then lifts the chosen one to full
     * opacity and elevation 4, so exactly one tab looks active. setElevation needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void uncheckOthers(LinearLayout selected) {
        llytCheckIn.setAlpha(0.6f);
        llytCheckIn.setElevation(0);
        llytMemberInfo.setAlpha(0.6f);
        llytMemberInfo.setElevation(0);
        llytAdvantagePoints.setAlpha(0.6f);
        llytAdvantagePoints.setElevation(0);
        llytMissingPoints.setAlpha(0.6f);
        llytMissingPoints.setElevation(0);
        llytMyTickets.setAlpha(0.6f);
        llytMyTickets.setElevation(0);

        selected.setAlpha(1f);
        selected.setElevation(4);
    }

    @Override
    public void onMemberPanelClicked() {
    }

    // region Logout
    /**
     * The log-out entry of this screen's drawer logs out through the panel's presenter.
     */
    @Override
    public void onDrawerLogoutClick() {
        onLogoutClick();
    }

    public void onLogoutClick() {
        // Shows a confirmation first; only the positive button calls presenter.onLogoutClick, and
        // both buttons dismiss the dialog.
        if (presenter != null) {
            showOkCancelAlertDialog(getString(R.string.logout_alert_message),
                    (dialogInterface, i) -> {
                        presenter.onLogoutClick();
                        dialogInterface.dismiss();
                    }, (dialogInterface, i) -> dialogInterface.dismiss()
            );
        }
    }
    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_LOGIN) {
            // Any result other than RESULT_OK closes the panel, since there is then no member to
            // show.
            if (resultCode == RESULT_OK) {
                initializeView((MemberModel) data.getSerializableExtra(EXTRA_MEMBER));
            } else
                finish();

        }
    }

    @Override
    public void loggedOut() {
        // Closes this screen, then posts LoggedOutEvent on the bus so other listeners can react to
        // the logout.
        finish();

        getRxBus().send(new LoggedOutEvent());
    }

    @Override
    public LoyaltyMemberPanelComponent getComponent() {
        return component;
    }

    @Override
    public void onDestroy() {
        // The presenter's view is detached before the activity's own teardown.
        presenter.destroyView();
        super.onDestroy();
    }

    /**
     * Marker event with no data, posted on the Rx bus by loggedOut.
     */
    public static class LoggedOutEvent {
    }
}
