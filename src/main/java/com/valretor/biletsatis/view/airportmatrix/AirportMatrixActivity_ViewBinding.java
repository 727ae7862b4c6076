/*
 * Connects an AirportMatrixActivity to the six views in its content layout and releases them. The
 * constructors find each required view in source, check its id and type, and store it in the
 * matching activity field. unbind nulls all six fields and works only once.
 */
package com.valretor.biletsatis.view.airportmatrix;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AirportMatrixActivity_ViewBinding implements Unbinder {
  private AirportMatrixActivity target;

  @UiThread
  public AirportMatrixActivity_ViewBinding(AirportMatrixActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirportMatrixActivity_ViewBinding(AirportMatrixActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here with the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportMatrixActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etSearch = null;
    target.tvOrigin = null;
    target.tvDestination = null;
    target.tvToolbarTitle = null;
    target.progress = null;
  }
}
