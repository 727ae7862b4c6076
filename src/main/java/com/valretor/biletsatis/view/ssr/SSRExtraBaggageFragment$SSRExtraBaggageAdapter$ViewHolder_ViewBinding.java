/*
 * Looks up the three child views of one segment row's holder by resource id and assigns them to
 * the holder's fields, then clears those fields on unbind. Binding happens in the constructor, and
 * unbind may run only once because a second call throws.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class SSRExtraBaggageFragment$SSRExtraBaggageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SSRExtraBaggageFragment.SSRExtraBaggageAdapter.ViewHolder target;

  @UiThread
  public SSRExtraBaggageFragment$SSRExtraBaggageAdapter$ViewHolder_ViewBinding(
      SSRExtraBaggageFragment.SSRExtraBaggageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type.
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", HititTextView.class);
    target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", HititTextView.class);
    target.llytTravelerList = Utils.findRequiredViewAsType(source, R.id.llyt_traveler_list, "field 'llytTravelerList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSRExtraBaggageFragment.SSRExtraBaggageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so a second unbind reaches the throw above.
    this.target = null;

    target.tvDepartureAirport = null;
    target.tvArrivalAirport = null;
    target.llytTravelerList = null;
  }
}
