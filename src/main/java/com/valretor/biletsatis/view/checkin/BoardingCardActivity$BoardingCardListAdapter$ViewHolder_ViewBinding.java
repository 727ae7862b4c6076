/*
 * Connects the ViewHolder's bound fields to the views of one list item: the constructor looks up
 * each id inside the item view and assigns it to the holder, and unbind clears them again.
 * findRequiredViewAsType throws with the quoted field name when an id is missing or has another
 * type, so the item layout must contain all twelve views.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class BoardingCardActivity$BoardingCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BoardingCardActivity.BoardingCardListAdapter.ViewHolder target;

  /**
   * source is the holder's itemView, reached from ButterKnife.bind(this, itemView) in the
   * ViewHolder constructor, so all lookups are limited to that one row.
   */
  @UiThread
  public BoardingCardActivity$BoardingCardListAdapter$ViewHolder_ViewBinding(BoardingCardActivity.BoardingCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTravelerName = Utils.findRequiredViewAsType(source, R.id.tv_traveler_name, "field 'tvTravelerName'", TextView.class);
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    target.ivBarcodeSmall = Utils.findRequiredViewAsType(source, R.id.iv_barcode_small, "field 'ivBarcodeSmall'", AppCompatImageView.class);
    target.rlytExpandArea = Utils.findRequiredViewAsType(source, R.id.rlyt_expand_area, "field 'rlytExpandArea'", RelativeLayout.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", AppCompatImageView.class);
    target.tvTravelerName2 = Utils.findRequiredViewAsType(source, R.id.tv_traveler_name_2, "field 'tvTravelerName2'", TextView.class);
    target.tvPnrNo = Utils.findRequiredViewAsType(source, R.id.tv_pnr_no, "field 'tvPnrNo'", TextView.class);
    target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvDepartureDateTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDateTime'", TextView.class);
    target.tvArrivalDateTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'tvArrivalDateTime'", TextView.class);
    target.tvSeat2 = Utils.findRequiredViewAsType(source, R.id.tv_seat_2, "field 'tvSeat2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardingCardActivity.BoardingCardListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.tvTravelerName = null;
    target.tvSeat = null;
    target.ivBarcodeSmall = null;
    target.rlytExpandArea = null;
    target.ivBarcode = null;
    target.tvTravelerName2 = null;
    target.tvPnrNo = null;
    target.tvFlightNo = null;
    target.tvRoute = null;
    target.tvDepartureDateTime = null;
    target.tvArrivalDateTime = null;
    target.tvSeat2 = null;
  }
}
