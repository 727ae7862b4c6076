/*
 * Connects an AirportListAdapter ItemViewHolder to its tv_airport_item TextView and releases it
 * again. The constructor fills tvAirPortItem from source and throws if the view is missing or is
 * not a TextView. unbind clears the field and throws if it is called a second time.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AirportListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AirportListAdapter.ItemViewHolder target;

  @UiThread
  public AirportListAdapter$ItemViewHolder_ViewBinding(AirportListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvAirPortItem = Utils.findRequiredViewAsType(source, R.id.tv_airport_item, "field 'tvAirPortItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAirPortItem = null;
  }
}
