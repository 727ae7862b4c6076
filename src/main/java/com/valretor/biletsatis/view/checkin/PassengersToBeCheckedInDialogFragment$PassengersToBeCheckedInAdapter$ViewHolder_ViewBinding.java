/*
 * Connects the check mark, passenger name and seat views of a traveler row to the fields of
 * PassengersToBeCheckedInAdapter.ViewHolder. Each view is looked up by id with a type check.
 * unbind() nulls those fields, and a second unbind() call throws IllegalStateException.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class PassengersToBeCheckedInDialogFragment$PassengersToBeCheckedInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PassengersToBeCheckedInDialogFragment.PassengersToBeCheckedInAdapter.ViewHolder target;

  @UiThread
  public PassengersToBeCheckedInDialogFragment$PassengersToBeCheckedInAdapter$ViewHolder_ViewBinding(PassengersToBeCheckedInDialogFragment.PassengersToBeCheckedInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view that is missing from item_check_in_passenger_check, or that has a different type,
    // makes the row fail when it is created, and the message names the field.
    target.ivCheckMark = Utils.findRequiredViewAsType(source, R.id.iv_checkmark, "field 'ivCheckMark'", AppCompatImageView.class);
    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengersToBeCheckedInDialogFragment.PassengersToBeCheckedInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckMark = null;
    target.tvPassengerName = null;
    target.tvSeat = null;
  }
}
