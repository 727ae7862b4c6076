/*
 * Connects an AirportListAdapter HeaderViewHolder to its tv_header TextView and releases it again.
 * The constructor fills tvHeader from source and throws if the view is missing or is not a
 * TextView. unbind clears the field and throws if it is called a second time.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AirportListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private AirportListAdapter.HeaderViewHolder target;

  @UiThread
  public AirportListAdapter$HeaderViewHolder_ViewBinding(AirportListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
