/*
 * Binds TicketingCompletedActivity's annotated fields to views in its layout. It also routes PNR
 * taps, earn-miles checkbox changes and home-button clicks to the activity's handler methods.
 * Every lookup is required, so a layout lacking any of these ids fails during binding. The three
 * listener views are kept in fields so unbind can detach their listeners and drop the activity's
 * view references.
 */
package com.valretor.biletsatis.view.ticketingcompleted;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class TicketingCompletedActivity_ViewBinding implements Unbinder {
  private TicketingCompletedActivity target;

  private View view2131231336;

  private View view2131230820;

  private View view2131230783;

  /**
   * Searches the activity's whole window, starting at its decor view, so this must run after
   * setContentView.
   */
  @UiThread
  public TicketingCompletedActivity_ViewBinding(TicketingCompletedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketingCompletedActivity_ViewBinding(final TicketingCompletedActivity target,
      View source) {
    this.target = target;

    View view;
    target.ticketingCompletedLayout = Utils.findRequiredViewAsType(source, R.id.ticketing_completed_layout, "field 'ticketingCompletedLayout'", RelativeLayout.class);
    // tv_pnr is both a bound field and a click target, so it is looked up once and the same view
    // is cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pnr, "field 'tvPnr' and method 'onPnrClick'");
    target.tvPnr = Utils.castView(view, R.id.tv_pnr, "field 'tvPnr'", TextView.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPnrClick();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.cardViewDeparture = Utils.findRequiredViewAsType(source, R.id.card_view_departure, "field 'cardViewDeparture'", CardView.class);
    target.cardViewReturn = Utils.findRequiredViewAsType(source, R.id.card_view_return, "field 'cardViewReturn'", CardView.class);
    target.tvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'tvPassengerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_earn_miles, "field 'cbEarnMiles' and method 'onEarnMilesClick'");
    target.cbEarnMiles = Utils.castView(view, R.id.cb_earn_miles, "field 'cbEarnMiles'", AppCompatCheckBox.class);
    view2131230820 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEarnMilesClick(p0, p1);
      }
    });
    target.llytDepartureParameters = Utils.findRequiredViewAsType(source, R.id.llyt_departure_parameters, "field 'llytDepartureParameters'", LinearLayout.class);
    target.llytReturnParameters = Utils.findRequiredViewAsType(source, R.id.llyt_return_parameters, "field 'llytReturnParameters'", LinearLayout.class);
    target.llytPassengers = Utils.findRequiredViewAsType(source, R.id.llyt_passengers, "field 'llytPassengers'", LinearLayout.class);
    // btn_go_to_home has no bound field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_go_to_home, "method 'onGoToHomeClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToHomeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the view references can still be
    // nulled after the binding is marked cleared. A second call throws.
    TicketingCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketingCompletedLayout = null;
    target.tvPnr = null;
    target.tvInfo = null;
    target.cardViewDeparture = null;
    target.cardViewReturn = null;
    target.tvPassengerCount = null;
    target.cbEarnMiles = null;
    target.llytDepartureParameters = null;
    target.llytReturnParameters = null;
    target.llytPassengers = null;

    // Removing the listeners stops the retained views from keeping the activity reachable through
    // the listener closures.
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    ((CompoundButton) view2131230820).setOnCheckedChangeListener(null);
    view2131230820 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
