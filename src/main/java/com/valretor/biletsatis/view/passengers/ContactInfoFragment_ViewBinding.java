/*
 * Connects the fragment's annotated fields and handlers to views in the inflated layout. The
 * constructor looks up each required view, casts it, stores it on the target and attaches focus,
 * text or click listeners that call the fragment's methods. It keeps its own reference to each
 * view and watcher, so unbind can detach exactly those listeners and null the target's fields. A
 * binding is built once per inflated view, and unbind may run only once after that.
 */
package com.valretor.biletsatis.view.passengers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class ContactInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private ContactInfoFragment target;

  private View etNameView;
  private TextWatcher etNameWatcher;
  private View etSurnameView;
  private TextWatcher etSurnameWatcher;
  private View tvPhoneCodeView;
  private View etPhoneNumberView;
  private TextWatcher etPhoneNumberWatcher;
  private View etEmailView;
  private TextWatcher etEmailWatcher;

  @UiThread
  public ContactInfoFragment_ViewBinding(final ContactInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field and methods that needed the view.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName', method 'onNameFocusChange', and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    etNameView = view;
    // Both listener arguments are ignored, because the fragment's handler rereads hasFocus and the
    // text itself.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNameFocusChange();
      }
    });
    // Only afterTextChanged forwards to the fragment, passing the field's Editable; the other two
    // callbacks do nothing.
    etNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    view = Utils.findRequiredView(source, R.id.et_surname, "field 'etSurname', method 'onSurnameFocusChange', and method 'onSurameTextChanged'");
    target.etSurname = Utils.castView(view, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    etSurnameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSurnameFocusChange();
      }
    });
    etSurnameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSurameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSurnameWatcher);
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode' and method 'onSelectPhoneCodeClicked'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    tvPhoneCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneCodeClicked();
      }
    });
    // The phone watcher calls a handler that itself calls setText, so this watcher is re-entered
    // and relies on the fragment's isTyping guard.
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber', method 'onPhoneNumberFocusChange', and method 'onPhoneNumberTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    etPhoneNumberView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPhoneNumberFocusChange();
      }
    });
    etPhoneNumberWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneNumberTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneNumberWatcher);
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail', method 'onEmailFocusChange', and method 'onEmailTextChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    etEmailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailFocusChange();
      }
    });
    etEmailWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etEmailWatcher);
    // This layout gets no listener, so no view reference is kept for unbind.
    target.llytPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llyt_phone_number, "field 'llytPhoneNumber'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are nulled first, so the fragment holds no views after unbind.
    target.etName = null;
    target.etSurname = null;
    target.tvSelectPhoneCode = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.llytPhoneNumber = null;

    // Removing the watchers and focus listeners stops any later text or focus change from reaching
    // a fragment whose views are gone.
    etNameView.setOnFocusChangeListener(null);
    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    etSurnameView.setOnFocusChangeListener(null);
    ((TextView) etSurnameView).removeTextChangedListener(etSurnameWatcher);
    etSurnameWatcher = null;
    etSurnameView = null;
    tvPhoneCodeView.setOnClickListener(null);
    tvPhoneCodeView = null;
    etPhoneNumberView.setOnFocusChangeListener(null);
    ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberWatcher);
    etPhoneNumberWatcher = null;
    etPhoneNumberView = null;
    etEmailView.setOnFocusChangeListener(null);
    ((TextView) etEmailView).removeTextChangedListener(etEmailWatcher);
    etEmailWatcher = null;
    etEmailView = null;
  }
}
