/*
 * Binds the three check-in entry fields and sends search clicks to onSearchClick; unbind undoes
 * both and may run only once. Every id is required, so the layout must contain each one with the
 * declared type or binding throws.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyCheckInFragment_ViewBinding implements Unbinder {
  private LoyaltyCheckInFragment target;

  /**
   * Search button, kept only so unbind can remove its listener.
   */
  private View view2131230790;

  @UiThread
  public LoyaltyCheckInFragment_ViewBinding(final LoyaltyCheckInFragment target, View source) {
    this.target = target;

    View view;
    target.etPnrNo = Utils.findRequiredViewAsType(source, R.id.et_pnr_no, "field 'etPnrNo'", AppCompatEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchClick'");
    view2131230790 = view;
    // The debounced listener drops repeat taps until the main thread has moved on, so one quick
    // double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyCheckInFragment target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release the destroyed entry views.
    target.etPnrNo = null;
    target.etName = null;
    target.etSurname = null;

    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
