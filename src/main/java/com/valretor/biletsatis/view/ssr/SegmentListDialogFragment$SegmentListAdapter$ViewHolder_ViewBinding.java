/*
 * Binds the two port labels of a segment row for ButterKnife. The constructor finds them by id in
 * the row view and stores them on the holder, and unbind clears them again, throwing if called
 * twice.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SegmentListDialogFragment$SegmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SegmentListDialogFragment.SegmentListAdapter.ViewHolder target;

  @UiThread
  public SegmentListDialogFragment$SegmentListAdapter$ViewHolder_ViewBinding(SegmentListDialogFragment.SegmentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not a TextView,
    // so item_segment_list must provide both labels.
    target.tvDeparturePort = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDeparturePort'", TextView.class);
    target.tvArrivalPort = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalPort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentListDialogFragment.SegmentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeparturePort = null;
    target.tvArrivalPort = null;
  }
}
