/*
 * Looks up the five text views of one ticket row inside that row's inflated view and stores them
 * on the holder, then clears them again on unbind. The constructor must run on the UI thread after
 * the row layout exists, and unbind may succeed only once per binding.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyMyTicketsFragment$LoyaltyMyTicketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyMyTicketsFragment.LoyaltyMyTicketListAdapter.ViewHolder target;

  @UiThread
  public LoyaltyMyTicketsFragment$LoyaltyMyTicketListAdapter$ViewHolder_ViewBinding(LoyaltyMyTicketsFragment.LoyaltyMyTicketListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row layout or the view found there is not
    // a TextView; the quoted field name appears in the error message.
    target.tvPnrNo = Utils.findRequiredViewAsType(source, R.id.tv_pnr_no, "field 'tvPnrNo'", TextView.class);
    target.tvReservationDate = Utils.findRequiredViewAsType(source, R.id.tv_reservation_date, "field 'tvReservationDate'", TextView.class);
    target.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tv_passengers, "field 'tvPassengers'", TextView.class);
    target.tvFlights = Utils.findRequiredViewAsType(source, R.id.tv_flights, "field 'tvFlights'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyMyTicketsFragment.LoyaltyMyTicketListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPnrNo = null;
    target.tvReservationDate = null;
    target.tvPassengers = null;
    target.tvFlights = null;
    target.tvStatus = null;
  }
}
