/*
 * Binds the four row views of the passenger list ViewHolder to its fields, and clears them again.
 * The constructor looks up each id in the row view and fails if one is missing or has the wrong
 * type. unbind nulls the fields and may run only once per binding.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class CheckInPassengerListFragment$CheckInPassengersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInPassengerListFragment.CheckInPassengersListAdapter.ViewHolder target;

  @UiThread
  public CheckInPassengerListFragment$CheckInPassengersListAdapter$ViewHolder_ViewBinding(
      CheckInPassengerListFragment.CheckInPassengersListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent, so a row layout without one of these ids fails at bind time, not at first use.
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_checkmark, "field 'ivCheckMark'", AppCompatCheckBox.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerNationality = Utils.findRequiredViewAsType(source, R.id.tv_passenger_nationality, "field 'tvPassengerNationality'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPassengerListFragment.CheckInPassengersListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckMark = null;
    target.tvPassengerName = null;
    target.tvPassengerNationality = null;
    target.tvSeat = null;
  }
}
