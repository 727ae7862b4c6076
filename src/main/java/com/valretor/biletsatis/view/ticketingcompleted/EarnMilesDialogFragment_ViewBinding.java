/*
 * Connects the dialog's login and register buttons to onLoginClick and onRegisterClick through
 * debouncing click listeners. It keeps the two button references so unbind can detach those
 * listeners again.
 */
package com.valretor.biletsatis.view.ticketingcompleted;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class EarnMilesDialogFragment_ViewBinding implements Unbinder {
  private EarnMilesDialogFragment target;

  private View view2131230784;

  private View view2131230787;

  @UiThread
  public EarnMilesDialogFragment_ViewBinding(final EarnMilesDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once with a message naming onLoginClick if the layout has no btn_login view,
    // instead of leaving a silent null.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is an error, and clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
