/*
 * Binds the seat-selection screen's continue button onto its activity after the parent's bindings,
 * and clears it again on unbind.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSeatSelectionActivity_ViewBinding extends BasePriceCoordinatorLayoutActivity_ViewBinding {
  private SSRSeatSelectionActivity target;

  @UiThread
  public SSRSeatSelectionActivity_ViewBinding(SSRSeatSelectionActivity target) {
    // Searches from the window's decor view, so binding needs only the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSRSeatSelectionActivity_ViewBinding(SSRSeatSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if btn_continue is missing or is not an AppCompatButton.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    SSRSeatSelectionActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;

    // Parent bindings are cleared last.
    super.unbind();
  }
}
