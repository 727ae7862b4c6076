/*
 * Connects an SSRMealDetailDialog to its inflated view. The constructor fills the recycler, image
 * and text fields and gives the OK button a debounced listener that calls onOkClick. unbind nulls
 * those fields and removes the listener, and it throws if it is called a second time.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRMealDetailDialog_ViewBinding implements Unbinder {
  private SSRMealDetailDialog target;

  /**
   * The OK button, kept only so unbind can remove its listener, since the dialog has no field for
   * it.
   */
  private View view2131230785;

  @UiThread
  public SSRMealDetailDialog_ViewBinding(final SSRMealDetailDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivMeal = Utils.findRequiredViewAsType(source, R.id.iv_meal, "field 'ivMeal'", AppCompatImageView.class);
    target.tvMealName = Utils.findRequiredViewAsType(source, R.id.tv_meal_name, "field 'tvMealName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    // The OK button is looked up for its click handler alone and is never cast or stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SSRMealDetailDialog target = this.target;
    // The target is cleared before the fields, so any later call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivMeal = null;
    target.tvMealName = null;
    target.tvPrice = null;
    target.tvCurrency = null;

    // Detaching the listener releases its captured reference to the dialog.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
