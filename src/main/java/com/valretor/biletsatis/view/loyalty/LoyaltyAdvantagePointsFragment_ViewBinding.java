/*
 * Binds the advantage-points fragment's layout views to its fields and sends clicks on the
 * start-date, end-date and search views to the fragment's handlers; unbind undoes both. The
 * constructor needs a source view that already contains the inflated layout, because every lookup
 * is required and throws if an id is missing or the view has the wrong type. The three clickable
 * views are kept in fields so unbind can detach their listeners later, and unbind may run only
 * once per binding.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyAdvantagePointsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings were already cleared.
   */
  private LoyaltyAdvantagePointsFragment target;

  /**
   * Start-date view, kept only so unbind can remove its click listener.
   */
  private View view2131231374;

  /**
   * End-date view, kept for the same listener removal in unbind.
   */
  private View view2131231371;

  /**
   * Search button, which has no fragment field and is kept only for listener removal.
   */
  private View view2131230790;

  @UiThread
  public LoyaltyAdvantagePointsFragment_ViewBinding(final LoyaltyAdvantagePointsFragment target,
      View source) {
    this.target = target;

    View view;
    target.rgSortBy = Utils.findRequiredViewAsType(source, R.id.radio_group_sort_by, "field 'rgSortBy'", RadioGroup.class);
    // The description names both the field and the method, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_select_start_date, "field 'etStartDate' and method 'onStartDateClick'");
    target.etStartDate = Utils.castView(view, R.id.tv_select_start_date, "field 'etStartDate'", AppCompatTextView.class);
    view2131231374 = view;
    // The debouncing listener ignores further clicks until the first one has been handled and the
    // main thread moves on, so a fast double tap does not open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_end_date, "field 'etEndDate' and method 'onEndtDateClick'");
    target.etEndDate = Utils.castView(view, R.id.tv_select_end_date, "field 'etEndDate'", AppCompatTextView.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndtDateClick();
      }
    });
    // The remaining views are bound by type only, with no click handling.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoDataText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvNoDataText'", TextView.class);
    target.rlytListContainer = Utils.findRequiredViewAsType(source, R.id.rlyt_list_container, "field 'rlytListContainer'", RelativeLayout.class);
    target.cardSummary = Utils.findRequiredViewAsType(source, R.id.crd_summary, "field 'cardSummary'", CardView.class);
    target.tvMembershipDate = Utils.findRequiredViewAsType(source, R.id.tv_membership_date, "field 'tvMembershipDate'", TextView.class);
    target.tvPointsSummaryDate = Utils.findRequiredViewAsType(source, R.id.tv_points_summary_date, "field 'tvPointsSummaryDate'", TextView.class);
    target.tvPointsEarnedFromFlights = Utils.findRequiredViewAsType(source, R.id.tv_points_earned_from_flights, "field 'tvPointsEarnedFromFlights'", TextView.class);
    target.tvPointsEarnedFromCampaigns = Utils.findRequiredViewAsType(source, R.id.tv_points_earned_from_campaigns, "field 'tvPointsEarnedFromCampaigns'", TextView.class);
    target.tvTotalPointsEarned = Utils.findRequiredViewAsType(source, R.id.tv_total_points_earned, "field 'tvTotalPointsEarned'", TextView.class);
    target.tvTotalPointsSpent = Utils.findRequiredViewAsType(source, R.id.tv_total_points_spent, "field 'tvTotalPointsSpent'", TextView.class);
    // The button is looked up only for its click, so no cast to a widget type is needed.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyAdvantagePointsFragment target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field is nulled so the fragment stops referencing a view hierarchy that is being
    // destroyed.
    target.rgSortBy = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.progress = null;
    target.recyclerView = null;
    target.tvNoDataText = null;
    target.rlytListContainer = null;
    target.cardSummary = null;
    target.tvMembershipDate = null;
    target.tvPointsSummaryDate = null;
    target.tvPointsEarnedFromFlights = null;
    target.tvPointsEarnedFromCampaigns = null;
    target.tvTotalPointsEarned = null;
    target.tvTotalPointsSpent = null;

    // Listeners are removed because the anonymous listeners capture the fragment, and a view that
    // outlives the binding would otherwise keep it reachable.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
