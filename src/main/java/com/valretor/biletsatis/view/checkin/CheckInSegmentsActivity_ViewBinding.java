/*
 * Connects the toolbar, toolbar title, recycler view and progress bar of CheckInSegmentsActivity
 * to its fields. Each view is looked up by id with a type check. unbind() nulls all four and can
 * run only once.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class CheckInSegmentsActivity_ViewBinding implements Unbinder {
  private CheckInSegmentsActivity target;

  @UiThread
  public CheckInSegmentsActivity_ViewBinding(CheckInSegmentsActivity target) {
    // With no root view given, the lookup starts from the window's decor view. That means
    // setContentView must already have run when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInSegmentsActivity_ViewBinding(CheckInSegmentsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSegmentsActivity target = this.target;
    // A second unbind() call finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
