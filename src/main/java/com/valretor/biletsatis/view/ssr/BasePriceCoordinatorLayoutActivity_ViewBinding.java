/*
 * Butter Knife binding for the coordinator price activity; it adds no views and passes all binding
 * to the linear price activity's binding.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.UiThread;
import android.view.View;

import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity_ViewBinding;

public class BasePriceCoordinatorLayoutActivity_ViewBinding extends BasePriceLinearLayoutActivity_ViewBinding {
  @UiThread
  public BasePriceCoordinatorLayoutActivity_ViewBinding(BasePriceCoordinatorLayoutActivity target) {
    // Without an explicit root, the window's decor view is used, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePriceCoordinatorLayoutActivity_ViewBinding(BasePriceCoordinatorLayoutActivity target,
      View source) {
    super(target, source);
  }
}
