/*
 * Binds the views of a BasePriceLinearLayoutActivity to the activity's fields and wires its two
 * click handlers. The constructor does the lookups through ButterKnife Utils, and unbind later
 * clears them. Required lookups fail when the id is missing, root_layout is optional, and
 * btn_continue is looked up directly, so a layout without it leaves btnContinue null and gets no
 * listener. unbind may run only once per binding.
 */
package com.valretor.biletsatis.view.pricing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class BasePriceLinearLayoutActivity_ViewBinding implements Unbinder {
  private BasePriceLinearLayoutActivity target;

  private View llytPriceView;

  private View btnContinueView;

  @UiThread
  public BasePriceLinearLayoutActivity_ViewBinding(BasePriceLinearLayoutActivity target) {
    // Uses the window's decor view as the search root, so each id is resolved anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePriceLinearLayoutActivity_ViewBinding(final BasePriceLinearLayoutActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_price, "field 'llytPrice'");
    target.llytPrice = Utils.castView(view, R.id.llyt_price, "field 'llytPrice'", LinearLayout.class);
    // Kept so that unbind can detach the click listener after the field on the activity is
    // cleared.
    llytPriceView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not call onPriceInfoClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceInfoClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.progressTotalPrice = Utils.findRequiredViewAsType(source, R.id.progress_total_price, "field 'progressTotalPrice'", ProgressBar.class);
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    // Plain findViewById instead of a required lookup: when the layout has no btn_continue, the
    // field stays null and no listener is attached.
    view = source.findViewById(R.id.btn_continue);
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
    if (view != null) {
      btnContinueView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContinueClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePriceLinearLayoutActivity target = this.target;
    // The first call nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.tvToolbarTitle = null;
    target.llytPrice = null;
    target.tvPrice = null;
    target.progressTotalPrice = null;
    target.rootLayout = null;
    target.llytBottom = null;
    target.btnContinue = null;

    // llytPriceView is always set, because its lookup was required; the continue button may be
    // absent and needs the null check.
    llytPriceView.setOnClickListener(null);
    llytPriceView = null;
    if (btnContinueView != null) {
      btnContinueView.setOnClickListener(null);
      btnContinueView = null;
    }
  }
}
