/*
 * Butter Knife binding for PassengersFragment. The constructor looks up the recycler_view and
 * progress views under the given root, checks their types and stores them in the fragment's
 * fields. unbind nulls those fields and drops the fragment, so it can run only once per binding.
 */
package com.valretor.biletsatis.view.passengers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class PassengersFragment_ViewBinding implements Unbinder {
  private PassengersFragment target;

  @UiThread
  public PassengersFragment_ViewBinding(PassengersFragment target, View source) {
    this.target = target;

    target.rvPassengers = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvPassengers'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengersFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPassengers = null;
    target.progress = null;
  }
}
