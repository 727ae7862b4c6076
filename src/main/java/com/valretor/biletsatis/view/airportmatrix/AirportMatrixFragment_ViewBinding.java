/*
 * Finds the list container, the airport recycler view and the progress bar in the given view and
 * stores them in AirportMatrixFragment's fields; unbind sets those fields back to null.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AirportMatrixFragment_ViewBinding implements Unbinder {
  private AirportMatrixFragment target;

  @UiThread
  public AirportMatrixFragment_ViewBinding(AirportMatrixFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.rlytListContainer = Utils.findRequiredViewAsType(source, R.id.rlyt_list_container, "field 'rlytListContainer'", RelativeLayout.class);
    target.rvAirportMatrix = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAirportMatrix'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportMatrixFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytListContainer = null;
    target.rvAirportMatrix = null;
    target.progress = null;
  }
}
