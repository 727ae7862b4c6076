/*
 * Binds the eight views of one advantage-points list row into the row's ViewHolder fields, and
 * clears them again. The constructor looks up each view by id under the given root and casts it to
 * the field's type. unbind() may be called only once after construction, because a second call
 * finds the target already null and throws.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyAdvantagePointsFragment$LoyaltyMyAdvantagePointListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyAdvantagePointsFragment.LoyaltyMyAdvantagePointListAdapter.ViewHolder target;

  @UiThread
  public LoyaltyAdvantagePointsFragment$LoyaltyMyAdvantagePointListAdapter$ViewHolder_ViewBinding(LoyaltyAdvantagePointsFragment.LoyaltyMyAdvantagePointListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row layout or
    // the view has another type. A layout mismatch therefore fails when the row is bound, not
    // later as a null.
    target.cvPnrNo = Utils.findRequiredViewAsType(source, R.id.cv_pnr_no, "field 'cvPnrNo'", RelativeLayout.class);
    target.cvRoute = Utils.findRequiredViewAsType(source, R.id.cv_route, "field 'cvRoute'", RelativeLayout.class);
    target.tvDepartureDate = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDate'", TextView.class);
    target.tvPnrNo = Utils.findRequiredViewAsType(source, R.id.tv_pnr_no, "field 'tvPnrNo'", TextView.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_points_earned, "field 'tvPointsEarned'", TextView.class);
    target.tvDepartureDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_departure_date_title, "field 'tvDepartureDateTitle'", TextView.class);
    target.tvPointsEarnedTitle = Utils.findRequiredViewAsType(source, R.id.tv_points_earned_title, "field 'tvPointsEarnedTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyAdvantagePointsFragment.LoyaltyMyAdvantagePointListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any further unbind() fail fast and stops the holder
    // from keeping references to the row's views.
    this.target = null;

    target.cvPnrNo = null;
    target.cvRoute = null;
    target.tvDepartureDate = null;
    target.tvPnrNo = null;
    target.tvRoute = null;
    target.tvPointsEarned = null;
    target.tvDepartureDateTitle = null;
    target.tvPointsEarnedTitle = null;
  }
}
