/*
 * Binds the two views of one seat grid cell onto its view holder and releases them again. The
 * constructor looks up the seat image and the check view by id inside the cell's view and stores
 * them in the holder's fields. Unbind then nulls those fields and the stored target.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSeatSelectionFragment$SSRSeatGridAdapter$SeatViewHolder_ViewBinding implements Unbinder {
  private SSRSeatSelectionFragment.SSRSeatGridAdapter.SeatViewHolder target;

  @UiThread
  public SSRSeatSelectionFragment$SSRSeatGridAdapter$SeatViewHolder_ViewBinding(SSRSeatSelectionFragment.SSRSeatGridAdapter.SeatViewHolder target, View source) {
    this.target = target;

    target.ivSeat = Utils.findRequiredViewAsType(source, R.id.iv_seat, "field 'ivSeat'", AppCompatImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    SSRSeatSelectionFragment.SSRSeatGridAdapter.SeatViewHolder target = this.target;
    // A second unbind finds target already null, because the next step clears it, and so it fails
    // here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeat = null;
    target.tvCheck = null;
  }
}
