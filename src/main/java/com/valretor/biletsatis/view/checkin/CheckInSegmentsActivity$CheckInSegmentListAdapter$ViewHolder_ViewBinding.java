/*
 * Connects the six views of a segment row to the fields of CheckInSegmentListAdapter.ViewHolder,
 * looking each one up by its id and checking its type. The constructor fills every field from the
 * inflated row. unbind() sets them all back to null and drops its reference to the holder. Each
 * binding can be released once only.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class CheckInSegmentsActivity$CheckInSegmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInSegmentsActivity.CheckInSegmentListAdapter.ViewHolder target;

  @UiThread
  public CheckInSegmentsActivity$CheckInSegmentListAdapter$ViewHolder_ViewBinding(CheckInSegmentsActivity.CheckInSegmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails at once, and the quoted text names the
    // field. Changing an id or a widget type in the layout therefore breaks row creation straight
    // away, not later.
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", HititTextView.class);
    target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", TextView.class);
    target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
    target.tvPnrNo = Utils.findRequiredViewAsType(source, R.id.tv_pnr_no, "field 'tvPnrNo'", TextView.class);
    target.tvDepartureDateTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDateTime'", TextView.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSegmentsActivity.CheckInSegmentListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartureAirport = null;
    target.tvArrivalAirport = null;
    target.tvFlightNo = null;
    target.tvPnrNo = null;
    target.tvDepartureDateTime = null;
    target.btnSelect = null;
  }
}
