/*
 * Binds the activity's view fields and routes the phone field's focus and text events and two
 * clicks to the activity's handler methods. The constructor looks up each view under the given
 * root, failing for missing required ones, and keeps the views that carry listeners so unbind can
 * detach them. unbind clears the activity fields and listeners and can run only once.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Views that carry listeners are kept so unbind can remove those listeners.
   */
  private View etPhoneNumberView;

  private TextWatcher etPhoneNumberTextWatcher;

  private View tvSelectPhoneCodeView;

  private View btnResetPasswordView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the lookup root for all the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.llytPhoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.llyt_phone_number_container, "field 'llytPhoneNumberContainer'", LinearLayout.class);
    // One lookup serves both the field and its two listeners; the message names all three for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber', method 'onFocusChange', and method 'onPhoneNumberTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    etPhoneNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the focus flag is passed on; the activity ignores which view sent it.
        target.onFocusChange(p1);
      }
    });
    // Only afterTextChanged is forwarded. It also fires after the activity's own setText, which
    // the activity guards with isTyping.
    etPhoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneNumberTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode' and method 'onSelectPhoneCodeClick'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    tvSelectPhoneCodeView = view;
    // Debounced ButterKnife listener, so rapid repeat taps collapse into one code-picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneCodeClick();
      }
    });
    target.etEmailOrIdNo = Utils.findRequiredViewAsType(source, R.id.et_email_or_idno, "field 'etEmailOrIdNo'", AppCompatEditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Optional lookup: the field stays null when the layout has no app bar, matching the @Nullable
    // field.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onResetPasswordClick'");
    btnResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytPhoneNumberContainer = null;
    target.etPhoneNumber = null;
    target.tvSelectPhoneCode = null;
    target.etEmailOrIdNo = null;
    target.progress = null;
    target.tvInfo = null;
    target.appBarLayout = null;

    // Detaching the listeners stops the views from holding references to the activity after
    // unbind.
    etPhoneNumberView.setOnFocusChangeListener(null);
    ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberTextWatcher);
    etPhoneNumberTextWatcher = null;
    etPhoneNumberView = null;
    tvSelectPhoneCodeView.setOnClickListener(null);
    tvSelectPhoneCodeView = null;
    btnResetPasswordView.setOnClickListener(null);
    btnResetPasswordView = null;
  }
}
