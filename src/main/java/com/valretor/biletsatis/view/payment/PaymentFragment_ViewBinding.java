/*
 * Wires a payment fragment's views and click handlers. The constructor finds each required view
 * under the given root, stores it in the fragment's fields, and attaches debounced click listeners
 * that forward to the fragment's discount and use-code methods. The two clickable views are also
 * kept here, so unbind can detach their listeners after it clears every field it filled on the
 * fragment.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.custom.LabelEditTextView;

/**
 * Butterknife code generator class to injecting views and view components
 * */
public class PaymentFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private PaymentFragment target;

  /**
   * Kept only so unbind can remove the listener set on the discounts view; the use-code field
   * below has the same role.
   */
  private View viewDiscount;

  private View viewUseCode;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw, and the quoted text names
    // the field in that error.
    target.rgPaymentType = Utils.findRequiredViewAsType(source,
        R.id.radio_group_payment_type, "field 'rgPaymentType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_discounts,
        "field 'tvDiscounts' and method 'onDiscountsClick'");
    target.tvDiscounts = Utils.castView(view, R.id.tv_discounts, "field 'tvDiscounts'",
        HititTextView.class);
    viewDiscount = view;
    // Debounced so rapid repeat taps do not each reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscountsClick();
      }
    });
    target.llytCampaignCode = Utils.findRequiredViewAsType(source,
        R.id.llyt_campaign_code, "field 'llytCampaignCode'", LinearLayout.class);
    target.etCampaignCode = Utils.findRequiredViewAsType(source,
        R.id.et_campaign_code, "field 'etCampaignCode'", LabelEditTextView.class);
    target.rbPoints = Utils.findRequiredViewAsType(source, R.id.rb_points,
        "field 'rbPoints'", AppCompatRadioButton.class);
    target.rbCreditCard = Utils.findRequiredViewAsType(source, R.id.rb_credit_card,
        "field 'rbCreditCard'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_use_code, "field 'btnUseCode' and method"
        + " 'onUseCodeClick'");
    target.btnUseCode = Utils.castView(view, R.id.btn_use_code, "field 'btnUseCode'",
        AppCompatButton.class);
    viewUseCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCodeClick();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // Nulling target before anything else makes any later unbind throw here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rgPaymentType = null;
    target.tvDiscounts = null;
    target.llytCampaignCode = null;
    target.etCampaignCode = null;
    target.rbPoints = null;
    target.rbCreditCard = null;
    target.btnUseCode = null;

    // Removing the listeners drops the anonymous handlers' references to the fragment.
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewUseCode.setOnClickListener(null);
    viewUseCode = null;
  }
}
