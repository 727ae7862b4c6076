/*
 * Copies the price dialog's views from its inflated layout into the fragment's fields and routes
 * taps on the OK button to onOkClick; unbind later clears all of it. The constructor looks up each
 * id with ButterKnife's Utils, which throws if a view is missing or has another type. The
 * description passed with each id names the field, so that error says which field could not be
 * bound. Call unbind once, after the constructor has run.
 */
package com.valretor.biletsatis.view.availableflights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class PriceInfoDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private PriceInfoDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from this same button.
   */
  private View okView;

  @UiThread
  public PriceInfoDialogFragment_ViewBinding(final PriceInfoDialogFragment target, View source) {
    this.target = target;

    // The lookup order does not matter here, because each lookup only reads source and writes one
    // field.
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_tax_amount, "field 'tvTaxAmount'", TextView.class);
    target.tvSurcharge = Utils.findRequiredViewAsType(source, R.id.tv_total_surcharge, "field 'tvSurcharge'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rltTotalPrice = Utils.findRequiredViewAsType(source, R.id.rlt_total_price, "field 'rltTotalPrice'", RelativeLayout.class);
    target.rltTotalSurcharge = Utils.findRequiredViewAsType(source, R.id.rlt_total_surcharge, "field 'rltTotalSurcharge'", RelativeLayout.class);
    target.rltTotalTax = Utils.findRequiredViewAsType(source, R.id.rlt_total_tax, "field 'rltTotalTax'", RelativeLayout.class);
    target.rltTicketCost = Utils.findRequiredViewAsType(source, R.id.rlt_ticket_cost, "field 'rltTicketCost'", RelativeLayout.class);
    target.rltAdultCount = Utils.findRequiredViewAsType(source, R.id.rlt_adult_count, "field 'rltAdultCount'", RelativeLayout.class);
    target.rltChildCount = Utils.findRequiredViewAsType(source, R.id.rlt_child_count, "field 'rltChildCount'", RelativeLayout.class);
    target.rltInfantCount = Utils.findRequiredViewAsType(source, R.id.rlt_infant_count, "field 'rltInfantCount'", RelativeLayout.class);
    target.rltSeatCount = Utils.findRequiredViewAsType(source, R.id.rlt_seat_count, "field 'rltSeatCount'", RelativeLayout.class);
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tvAdultCount'", TextView.class);
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", TextView.class);
    target.tvInfantCount = Utils.findRequiredViewAsType(source, R.id.tv_infant_count, "field 'tvInfantCount'", TextView.class);
    target.tvSeatCount = Utils.findRequiredViewAsType(source, R.id.tv_seat_count, "field 'tvSeatCount'", TextView.class);
    target.tvTotalAdultPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_adult_price, "field 'tvTotalAdultPrice'", TextView.class);
    target.tvTotalChildPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_child_price, "field 'tvTotalChildPrice'", TextView.class);
    target.tvTotalInfantPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_infant_price, "field 'tvTotalInfantPrice'", TextView.class);
    target.tvTicketCost = Utils.findRequiredViewAsType(source, R.id.tv_ticket_cost, "field 'tvTicketCost'", TextView.class);
    target.tvTotalSeatPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_seat_price, "field 'tvTotalSeatPrice'", TextView.class);
    View view;
    // The description names the method rather than a field, because this view is used only for its
    // click and is not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    okView = view;
    // DebouncingOnClickListener drops further clicks until the re-enable it posts after a click
    // has run, so a quick double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final parameter, not this.target, so the call does not depend on
        // the field; unbind removes the listener instead.
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceInfoDialogFragment target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that an unbind which throws part way still counts as done.
    this.target = null;

    target.tvTaxAmount = null;
    target.tvSurcharge = null;
    target.tvTotalPrice = null;
    target.rltTotalPrice = null;
    target.rltTotalSurcharge = null;
    target.rltTotalTax = null;
    target.rltTicketCost = null;
    target.rltAdultCount = null;
    target.rltChildCount = null;
    target.rltInfantCount = null;
    target.rltSeatCount = null;
    target.tvAdultCount = null;
    target.tvChildCount = null;
    target.tvInfantCount = null;
    target.tvSeatCount = null;
    target.tvTotalAdultPrice = null;
    target.tvTotalChildPrice = null;
    target.tvTotalInfantPrice = null;
    target.tvTicketCost = null;
    target.tvTotalSeatPrice = null;

    // Detaching the listener drops the button's reference to it, and through it to the fragment.
    okView.setOnClickListener(null);
    okView = null;
  }
}
