/*
 * Binds LoginActivity's view fields to the inflated layout and wires its click, focus and text
 * listeners, then undoes all of it in unbind. The constructor looks up each required view, casts
 * it to the field's type, and keeps the raw view and any TextWatcher in the view… fields so unbind
 * can detach exactly those listeners. A missing required view fails in the constructor; the
 * optional views are looked up last and leave their fields null when absent.
 */
package com.valretor.biletsatis.view.home.login;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.DrawerLayoutActivity_ViewBinding;
import com.valretor.biletsatis.view.custom.LabelEditTextView;

public class LoginActivity_ViewBinding extends DrawerLayoutActivity_ViewBinding {
  private LoginActivity target;

  private View view2131231373;

  private View view2131230909;

  private TextWatcher view2131230909TextWatcher;

  private View view2131230908;

  private TextWatcher view2131230908TextWatcher;

  private View view2131230784;

  private View view2131231300;

  private View view2131230794;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The superclass binds the DrawerLayoutActivity fields before the login fields.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode' and method 'onSelectPhoneCodeClick'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    view2131231373 = view;
    // Debouncing listener, so taps that come in quick succession do not each open the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneCodeClick();
      }
    });
    target.llytPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llyt_phone_number, "field 'llytPhoneNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber', method 'onFocusChange', and method 'onPhoneNumberTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", LabelEditTextView.class);
    view2131230909 = view;
    // Both edit fields forward only the focus flag, so onFocusChange cannot tell which field
    // changed.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    // Only afterTextChanged forwards; it passes the field's live Editable, which
    // onPhoneNumberTextChanged then rewrites.
    view2131230909TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131230909TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onFocusChange', and method 'onPasswordTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", LabelEditTextView.class);
    view2131230908 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    // The password watcher drops the Editable because onPasswordTextChanged takes no arguments.
    view2131230908TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswordTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131230908TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    view2131230784 = view;
    // Debounced as well, which keeps a double tap from firing two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onForgotPasswordClick'");
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onSignUpClick'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", AppCompatButton.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    // Optional lookups return null for missing views, matching the @Nullable fields in the
    // activity.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvErrorPhoneNumber = Utils.findOptionalViewAsType(source, R.id.tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its old views.
    target.tvSelectPhoneCode = null;
    target.llytPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgotPassword = null;
    target.btnSignUp = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.tvErrorPhoneNumber = null;

    // Listeners are removed from the stored views, including the exact TextWatcher instances added
    // earlier, so the old views stop calling into the activity.
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131230909.setOnFocusChangeListener(null);
    ((TextView) view2131230909).removeTextChangedListener(view2131230909TextWatcher);
    view2131230909TextWatcher = null;
    view2131230909 = null;
    view2131230908.setOnFocusChangeListener(null);
    ((TextView) view2131230908).removeTextChangedListener(view2131230908TextWatcher);
    view2131230908TextWatcher = null;
    view2131230908 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;

    // The superclass unbinds its own fields last, the reverse of construction.
    super.unbind();
  }
}
