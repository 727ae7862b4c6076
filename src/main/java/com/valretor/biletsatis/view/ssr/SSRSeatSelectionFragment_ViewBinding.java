/*
 * Connects the seat selection screen's views to its fragment. The constructor looks each required
 * view up by id under the root view and writes it into the fragment's field. Unbind clears all
 * five fields, so the fragment keeps no views after its layout is gone.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSeatSelectionFragment_ViewBinding implements Unbinder {
  private SSRSeatSelectionFragment target;

  @UiThread
  public SSRSeatSelectionFragment_ViewBinding(SSRSeatSelectionFragment target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails if the layout lacks one of these ids or holds
    // another view type under it, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", AppCompatTextView.class);
    target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", AppCompatTextView.class);
    target.llytSeatInfo = Utils.findRequiredViewAsType(source, R.id.llyt_seat_info, "field 'llytSeatInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    SSRSeatSelectionFragment target = this.target;
    // Unbinding twice is an error, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
    target.tvDepartureAirport = null;
    target.tvArrivalAirport = null;
    target.llytSeatInfo = null;
  }
}
