/*
 * Connects the inflated layout to LoyaltyMissingPointsFragment: each view is looked up by ID,
 * checked against its expected type, and stored in the matching fragment field. Four of those
 * views also get click listeners that call the fragment's handler methods. unbind reverses all of
 * this and can be called only once.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyMissingPointsFragment_ViewBinding implements Unbinder {
  private LoyaltyMissingPointsFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields have been cleared.
   */
  private View etFlightDateClickView;

  private View etFromClickView;

  private View etToClickView;

  private View btnSearchClickView;

  @UiThread
  public LoyaltyMissingPointsFragment_ViewBinding(final LoyaltyMissingPointsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_flight_date, "field 'etFlightDate' and method 'onFlightDateClick'");
    target.etFlightDate = Utils.castView(view, R.id.et_flight_date, "field 'etFlightDate'", TextView.class);
    etFlightDateClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open two
    // pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlightDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_from, "field 'etFrom' and method 'onFromClick'");
    target.etFrom = Utils.castView(view, R.id.et_from, "field 'etFrom'", TextView.class);
    etFromClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'etTo' and method 'onToClick'");
    target.etTo = Utils.castView(view, R.id.et_to, "field 'etTo'", TextView.class);
    etToClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    target.etPnrNo = Utils.findRequiredViewAsType(source, R.id.et_by_search_pnr_no, "field 'etPnrNo'", AppCompatEditText.class);
    target.lytSearchByPnr = Utils.findRequiredViewAsType(source, R.id.lyt_search_by_pnr, "field 'lytSearchByPnr'", LinearLayout.class);
    target.lytSearchByPort = Utils.findRequiredViewAsType(source, R.id.lyt_search_by_port, "field 'lytSearchByPort'", LinearLayout.class);
    target.rgSearchBy = Utils.findRequiredViewAsType(source, R.id.radio_group_search_by, "field 'rgSearchBy'", RadioGroup.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The search button has a click handler but no field, so it is bound only for its listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchClick'");
    btnSearchClickView = view;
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
    LoyaltyMissingPointsFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFlightDate = null;
    target.etFrom = null;
    target.etTo = null;
    target.etPnrNo = null;
    target.lytSearchByPnr = null;
    target.lytSearchByPort = null;
    target.rgSearchBy = null;
    target.progress = null;

    // Detaching listeners stops the removed views from calling back into a fragment whose fields
    // are now null.
    etFlightDateClickView.setOnClickListener(null);
    etFlightDateClickView = null;
    etFromClickView.setOnClickListener(null);
    etFromClickView = null;
    etToClickView.setOnClickListener(null);
    etToClickView = null;
    btnSearchClickView.setOnClickListener(null);
    btnSearchClickView = null;
  }
}
