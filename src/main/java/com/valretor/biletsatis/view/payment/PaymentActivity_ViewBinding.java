/*
 * Binds PaymentActivity's optional continue button and bottom layout from a view tree after the
 * base binding has run, and clears both again on unbind.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.pricing.BasePriceLinearLayoutActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BasePriceLinearLayoutActivity_ViewBinding {
    private PaymentActivity target;

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // With no view given, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookup leaves the field null when the layout lacks the id, which is why both
        // fields are @Nullable.
        target.btnContinue = Utils.findOptionalViewAsType(source, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        target.llytBottom = Utils.findOptionalViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws. The target is cleared before its fields, and the base unbind
        // runs last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnContinue = null;
        target.llytBottom = null;

        super.unbind();
    }
}
