/*
 * Binds the flight summary activity's optional continue button on top of the base activity's
 * bindings, and on unbind clears that button before releasing the base bindings.
 */
package com.valretor.biletsatis.view.summary;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.ssr.BasePriceCoordinatorLayoutActivity_ViewBinding;

public class FlightSummaryActivity_ViewBinding extends BasePriceCoordinatorLayoutActivity_ViewBinding {
  private FlightSummaryActivity target;

  @UiThread
  public FlightSummaryActivity_ViewBinding(FlightSummaryActivity target) {
    // With no explicit source view, binding starts from the window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightSummaryActivity_ViewBinding(FlightSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup leaves btnContinue null when the layout has no such id, instead of
    // failing.
    target.btnContinue = Utils.findOptionalViewAsType(source, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FlightSummaryActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;

    super.unbind();
  }
}
