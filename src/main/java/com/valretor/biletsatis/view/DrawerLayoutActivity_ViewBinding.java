/*
 * Butter Knife binding for DrawerLayoutActivity. The constructor looks up each view in the source
 * tree, assigns it to the activity's field, and attaches debouncing click listeners that call the
 * activity's handler methods. Required lookups throw when the view is missing, while the two
 * optional ones leave their field null. Each clickable view is kept in its own field so that
 * unbind can detach its listener and clear every reference. unbind works once and throws on a
 * second call.
 */
package com.valretor.biletsatis.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class DrawerLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private DrawerLayoutActivity target;

  /**
   * Each of these view fields holds one clickable view, so that its listener can be removed in
   * unbind.
   */
  private View view2131231312;

  private View view2131231304;

  private View view2131231263;

  private View view2131231322;

  private View view2131231328;

  private View view2131231255;

  private View view2131231329;

  private View view2131231375;

  private View view2131231321;

  private View view2131231273;

  @UiThread
  public DrawerLayoutActivity_ViewBinding(DrawerLayoutActivity target) {
    // Binds against the activity's decor view, which contains everything set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawerLayoutActivity_ViewBinding(final DrawerLayoutActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Optional lookups return null instead of throwing, matching the @Nullable fields.
    target.flytViewContainer = Utils.findOptionalViewAsType(source, R.id.flyt_view_container, "field 'flytViewContainer'", FrameLayout.class);
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rltLogoHeader = Utils.findRequiredViewAsType(source, R.id.rlt_logo_header, "field 'rltLogoHeader'", RelativeLayout.class);
    target.rltLoginHeader = Utils.findRequiredViewAsType(source, R.id.rlt_login_header, "field 'rltLoginHeader'", RelativeLayout.class);
    target.viewLogout = Utils.findRequiredView(source, R.id.view_log_out, "field 'viewLogout'");
    // tv_log_out is both a field and a click target. It is found once as a plain view, then cast
    // for the field and given the listener. The description string names both uses for the
    // exception message.
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'tvLogout' and method 'onDrawerLogoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_log_out, "field 'tvLogout'", TextView.class);
    view2131231312 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerLogoutClick();
      }
    });
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // Views bound only for their click handlers have no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onHomeClick'");
    view2131231304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_ticket, "method 'onBuyTicketClick'");
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_time_table, "method 'onTimeTableClick'");
    view2131231322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeTableClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_checkin, "method 'onCheckInClick'");
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_boarding_card, "method 'onBoardingCardClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBoardingCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orange_miles, "method 'onMemberPanelClick'");
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberPanelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onSettingsClick'");
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_reservations, "method 'onMyReservationsClick'");
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyReservationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onContactUsClick'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared. The check makes a second unbind fail loudly.
    DrawerLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.flytViewContainer = null;
    target.tvToolbarTitle = null;
    target.drawerLayout = null;
    target.rltLogoHeader = null;
    target.rltLoginHeader = null;
    target.viewLogout = null;
    target.tvLogout = null;
    target.tvMemberName = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it after unbinding.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231304.setOnClickListener(null);
    view2131231304 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
