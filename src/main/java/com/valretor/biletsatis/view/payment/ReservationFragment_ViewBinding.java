/*
 * Binds ReservationFragment's views by id and routes the reserve button to onReserveClicked;
 * unbind reverses each step so the fragment keeps no views after teardown.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class ReservationFragment_ViewBinding implements Unbinder {
  private ReservationFragment target;

  private View btnReserveView;

  @UiThread
    public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type throws, with the quoted field name as
    // the hint.
    target.tvReservationValidUntil = Utils.findRequiredViewAsType(source, R.id.tv_reservation_valid_until, "field 'tvReservationValidUntil'", TextView.class);
    target.cbGeneralTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.cb_general_terms_and_conditions, "field 'cbGeneralTermsAndConditions'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_reserve, "method 'onReserveClicked'");
    btnReserveView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onReserveClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClicked();
      }
    });
  }

  @Override
  @CallSuper
    public void unbind() {
    ReservationFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReservationValidUntil = null;
    target.cbGeneralTermsAndConditions = null;

    // The listener is removed because it captures the fragment.
    btnReserveView.setOnClickListener(null);
    btnReserveView = null;
  }
}
