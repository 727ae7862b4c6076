/*
 * Connects the fragment's view fields and its card type click handler to views found in the
 * inflated layout, and undoes that connection on unbind. The constructor looks up each view by id
 * and fails with a message naming the field when a view is missing or has the wrong type. unbind
 * can run only once, because it clears target before anything else.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class CreditCardFragment_ViewBinding implements Unbinder {
  private CreditCardFragment target;

  /**
   * Keeps the card type view that received the click listener so unbind can remove the listener
   * again.
   */
  private View view2131231274;

  @UiThread
  public CreditCardFragment_ViewBinding(final CreditCardFragment target, View source) {
    this.target = target;

    View view;
    // Only this lookup is kept in a local variable, because the same view also gets the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_credit_card_type, "field 'tvCreditCardType' and method 'onCreditCardTypeClick'");
    target.tvCreditCardType = Utils.castView(view, R.id.tv_credit_card_type, "field 'tvCreditCardType'", AppCompatTextView.class);
    view2131231274 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so the card
    // type list is not opened twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardTypeClick();
      }
    });
    target.tvCreditCardTypeError = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_type_error, "field 'tvCreditCardTypeError'", TextView.class);
    target.etCardHolderName = Utils.findRequiredViewAsType(source, R.id.et_card_holder_name, "field 'etCardHolderName'", AppCompatEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", AppCompatEditText.class);
    target.etExpireDate = Utils.findRequiredViewAsType(source, R.id.et_expire_date, "field 'etExpireDate'", AppCompatEditText.class);
    target.etCvc = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCvc'", AppCompatEditText.class);
    target.cbGeneralTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.cbGeneralTermsAndConditions, "field 'cbGeneralTermsAndConditions'", AppCompatCheckBox.class);
    target.llytCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.llyt_credit_card_info, "field 'llytCreditCardInfo'", LinearLayout.class);
    target.tvRedirectToBankPage = Utils.findRequiredViewAsType(source, R.id.tv_redirect_to_bank_page, "field 'tvRedirectToBankPage'", TextView.class);
    target.ivCreditImage = Utils.findRequiredViewAsType(source, R.id.iv_credit_image, "field 'ivCreditImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardFragment target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call is rejected even if clearing
    // the fields fails partway through.
    this.target = null;

    target.tvCreditCardType = null;
    target.tvCreditCardTypeError = null;
    target.etCardHolderName = null;
    target.etCardNumber = null;
    target.etExpireDate = null;
    target.etCvc = null;
    target.cbGeneralTermsAndConditions = null;
    target.llytCreditCardInfo = null;
    target.tvRedirectToBankPage = null;
    target.ivCreditImage = null;

    // The listener is removed so the view no longer holds the fragment through the click callback
    // after unbinding.
    view2131231274.setOnClickListener(null);
    view2131231274 = null;
  }
}
