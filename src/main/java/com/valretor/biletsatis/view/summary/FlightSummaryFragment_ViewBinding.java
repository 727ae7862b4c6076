/*
 * ButterKnife binding for FlightSummaryFragment. Its constructor looks up every @BindView field in
 * the inflated layout and assigns it, and unbind() sets all of them back to null. The fragment
 * creates it through ButterKnife.bind in onCreateView and keeps it as its Unbinder.
 */
package com.valretor.biletsatis.view.summary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class FlightSummaryFragment_ViewBinding implements Unbinder {
  private FlightSummaryFragment target;

  @UiThread
  public FlightSummaryFragment_ViewBinding(FlightSummaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type. The
    // quoted field name appears in the error message.
    target.cardViewDeparture = Utils.findRequiredViewAsType(source, R.id.card_view_departure, "field 'cardViewDeparture'", CardView.class);
    target.cardViewReturn = Utils.findRequiredViewAsType(source, R.id.card_view_return, "field 'cardViewReturn'", CardView.class);
    target.tvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'tvPassengerCount'", TextView.class);
    target.llytDepartureParameters = Utils.findRequiredViewAsType(source, R.id.llyt_departure_parameters, "field 'llytDepartureParameters'", LinearLayout.class);
    target.llytReturnParameters = Utils.findRequiredViewAsType(source, R.id.llyt_return_parameters, "field 'llytReturnParameters'", LinearLayout.class);
    target.llytPassengers = Utils.findRequiredViewAsType(source, R.id.llyt_passengers, "field 'llytPassengers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightSummaryFragment target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewDeparture = null;
    target.cardViewReturn = null;
    target.tvPassengerCount = null;
    target.llytDepartureParameters = null;
    target.llytReturnParameters = null;
    target.llytPassengers = null;
  }
}
