/*
 * Copies the check-in passenger list's progress bar and RecyclerView from the given view into the
 * fragment's fields with ButterKnife, which throws if either id is missing or has another type.
 * unbind sets both fields back to null and may run only once.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class CheckInPassengerListFragment_ViewBinding implements Unbinder {
  private CheckInPassengerListFragment target;

  @UiThread
  public CheckInPassengerListFragment_ViewBinding(CheckInPassengerListFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPassengerListFragment target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.recyclerView = null;
  }
}
