/*
 * Connects the points-payment fragment to its layout. The constructor finds each required view
 * under the root, writes it into the fragment's annotated fields, and attaches debounced click
 * listeners to the phone-code selector, login button and forgot-password link that call the
 * matching fragment methods. The three clickable views are held here so unbind can detach their
 * listeners after nulling the fragment fields. The point-value text views that the fragment looks
 * up itself are left alone.
 */
package com.valretor.biletsatis.view.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

/**
 * Butterknife code generator class to injecting views and view components
 * */
public class PurchaseWithPointsFragment_ViewBinding implements Unbinder {

  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private PurchaseWithPointsFragment target;

  /**
   * The three view fields exist only so unbind can remove the click listeners set on them.
   */
  private View viewSelectPhoneCode;

  private View viewLogin;

  private View viewForgotPassword;

  @UiThread
  public PurchaseWithPointsFragment_ViewBinding(final PurchaseWithPointsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with the quoted field name in the message, so the
    // layout must contain every id listed here.
    target.cardViewLogin = Utils.findRequiredViewAsType(source,
        R.id.card_view_login, "field 'cardViewLogin'", CardView.class);
    target.llytPoints = Utils.findRequiredViewAsType(source,
        R.id.llyt_points, "field 'llytPoints'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source,
        R.id.progress, "field 'progress'", ProgressBar.class);
    target.cardRemainingPoints = Utils.findRequiredViewAsType(source,
        R.id.card_remaining_points, "field 'cardRemainingPoints'", CardView.class);
    target.cardTotalPointsNeeded = Utils.findRequiredViewAsType(source,
        R.id.card_total_points_needed, "field 'cardTotalPointsNeeded'", CardView.class);
    target.rlytNotEnoughPoints = Utils.findRequiredViewAsType(source,
        R.id.rlyt_not_enough_points, "field 'rlytNotEnoughPoints'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code,
        "field 'tvSelectPhoneCode' and method 'onSelectPhoneCodeClick'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code,
        "field 'tvSelectPhoneCode'", TextView.class);
    viewSelectPhoneCode = view;
    // Debounced so rapid repeat taps do not each reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneCodeClick();
      }
    });
    target.llytPhoneNumber = Utils.findRequiredViewAsType(source,
        R.id.llyt_phone_number, "field 'llytPhoneNumber'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source,
        R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    target.tvErrorPhoneNumber = Utils.findRequiredViewAsType(source,
        R.id.tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source,
        R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    // One lookup both stores the login button and gives it its click handler.
    view = Utils.findRequiredView(source, R.id.btn_login,
        "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'",
        AppCompatButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // The forgot-password link has no fragment field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password,
        "method 'onForgotPasswordClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseWithPointsFragment target = this.target;
    // A second unbind throws, since target is cleared right below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the fields this binding filled are cleared; tvCurrentPoints and the other point values
    // keep their references.
    target.cardViewLogin = null;
    target.llytPoints = null;
    target.progress = null;
    target.cardRemainingPoints = null;
    target.cardTotalPointsNeeded = null;
    target.rlytNotEnoughPoints = null;
    target.tvSelectPhoneCode = null;
    target.llytPhoneNumber = null;
    target.etPhoneNumber = null;
    target.tvErrorPhoneNumber = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous handlers' hold on the fragment.
    viewSelectPhoneCode.setOnClickListener(null);
    viewSelectPhoneCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
