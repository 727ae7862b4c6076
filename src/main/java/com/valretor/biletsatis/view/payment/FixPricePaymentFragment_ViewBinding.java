/*
 * Connects the fragment's three view fields to views found in the given source view. It also
 * routes clicks on the price-option text to onFixPriceOptionClick, and unbind clears all of these
 * again.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class FixPricePaymentFragment_ViewBinding implements Unbinder {
  private FixPricePaymentFragment target;

  /**
   * The clicked view is kept so that unbind can remove its listener.
   */
  private View view2131231297;

  @UiThread
  public FixPricePaymentFragment_ViewBinding(final FixPricePaymentFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when the id is missing from the layout or the view
    // has another type, so a layout without these views fails at bind time.
    target.rgPaymentType = Utils.findRequiredViewAsType(source, R.id.radio_group_payment_type, "field 'rgPaymentType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_fix_price_option, "field 'tvFixPriceOption' and method 'onFixPriceOptionClick'");
    target.tvFixPriceOption = Utils.castView(view, R.id.tv_fix_price_option, "field 'tvFixPriceOption'", HititTextView.class);
    view2131231297 = view;
    // A DebouncingOnClickListener drops repeated clicks that come in quick succession, so the
    // option dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFixPriceOptionClick();
      }
    });
    target.tvLastDateOfFrozenPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_date_of_frozen_price, "field 'tvLastDateOfFrozenPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixPricePaymentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPaymentType = null;
    target.tvFixPriceOption = null;
    target.tvLastDateOfFrozenPrice = null;

    // Removing the listener stops the view from holding a reference to the fragment through the
    // anonymous listener.
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
  }
}
