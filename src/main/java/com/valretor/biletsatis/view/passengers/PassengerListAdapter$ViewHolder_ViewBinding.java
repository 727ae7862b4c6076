/*
 * Connects one passenger row's layout to a PassengerListAdapter.ViewHolder. The constructor looks
 * up every required view by id, stores each one in the holder's fields and attaches listeners that
 * pass user input on to the holder's handler methods. Text fields pass on each finished edit
 * through afterTextChanged, the birth date, parent and phone-code views pass on debounced clicks,
 * and the check box passes on check changes. The binding keeps its own references to each listened
 * view and listener so that unbind can detach exactly those instances later. Each inflated row
 * gets one constructor call, and unbind may run at most once after it.
 */
package com.valretor.biletsatis.view.passengers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.LabelEditTextView;

public class PassengerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private PassengerListAdapter.ViewHolder target;

  /**
   * Each view and watcher pair below is kept only so unbind can call removeTextChangedListener
   * with the same watcher instance that was added. A fresh watcher instance would not match, and
   * the old one would stay attached.
   */
  private View viewName;

  private TextWatcher nameTextWatcher;

  private View viewSurname;

  private TextWatcher surnameTextWatcher;

  private View viewBirthDate;

  private View viewParent;

  private View viewPhoneCode;

  private TextWatcher phoneCodeTextWatcher;

  private View viewPhoneNumber;

  private TextWatcher phoneNumberTextWatcher;

  private View viewEarnMiles;

  @UiThread
  public PassengerListAdapter$ViewHolder_ViewBinding(final PassengerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the row layout, so every view
    // bound here must exist in it. The quoted string names the field in that error message.
    target.llytExpandArea = Utils.findRequiredViewAsType(source, R.id.llyt_expand_area, "field 'llytExpandArea'", LinearLayout.class);
    target.rgTitle = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rgTitle'", RadioGroup.class);
    target.rltTitle = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'rltTitle'", RelativeLayout.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    target.tvHasErrors = Utils.findRequiredViewAsType(source, R.id.tv_has_errors, "field 'tvHasErrors'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up as a plain View first because the same reference is cast into the
    // holder field, given the listener and kept in viewName.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    viewName = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged passes anything on: the holder receives the whole edited text once
      // per change, after the change is applied. The other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_surname, "field 'etSurname' and method 'onSurnameTextChanged'");
    target.etSurname = Utils.castView(view, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    viewSurname = view;
    surnameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSurnameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(surnameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_birthdate, "field 'etBirthDate' and method 'onBirthdateClick'");
    target.etBirthDate = Utils.castView(view, R.id.et_birthdate, "field 'etBirthDate'", AppCompatEditText.class);
    viewBirthDate = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers
    // onBirthdateClick once. The call carries no view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_parent, "field 'etParent' and method 'onSelectCurrentParentClick'");
    target.etParent = Utils.castView(view, R.id.et_parent, "field 'etParent'", LabelEditTextView.class);
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCurrentParentClick();
      }
    });
    target.lltyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llyt_phone_number, "field 'lltyPhoneNumber'", LinearLayout.class);
    // This view takes two listeners: a click that passes the view itself to
    // onClickPhoneCountryCode, and a text watcher. unbind must clear both.
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode', method 'onClickPhoneCountryCode', and method 'onPhoneCountryCodeChanged'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoneCountryCode(p0);
      }
    });
    // Fires whenever the displayed code text changes, including when code sets the text after a
    // selection, not only on typing.
    phoneCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPhoneCountryCodeChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onPhoneNumberTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    viewPhoneNumber = view;
    phoneNumberTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.chk_earn_miles, "field 'chkEarnMiles' and method 'onEarnMilesCheckedChanged'");
    target.chkEarnMiles = Utils.castView(view, R.id.chk_earn_miles, "field 'chkEarnMiles'", AppCompatCheckBox.class);
    viewEarnMiles = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEarnMilesCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerListAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error. Nulling target right after this check makes any later call
    // throw here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields drops its references to the row views, so any use of them after
    // unbind sees null.
    target.llytExpandArea = null;
    target.rgTitle = null;
    target.rltTitle = null;
    target.tvErrorTitle = null;
    target.tvHasErrors = null;
    target.tvTitle = null;
    target.etName = null;
    target.etSurname = null;
    target.etBirthDate = null;
    target.etParent = null;
    target.lltyPhoneNumber = null;
    target.tvSelectPhoneCode = null;
    target.etPhoneNumber = null;
    target.chkEarnMiles = null;

    ((TextView) viewName).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    viewName = null;
    ((TextView) viewSurname).removeTextChangedListener(surnameTextWatcher);
    surnameTextWatcher = null;
    viewSurname = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewParent.setOnClickListener(null);
    viewParent = null;
    // Both the click listener and the text watcher on the phone code view are detached, matching
    // the two attached in the constructor.
    viewPhoneCode.setOnClickListener(null);
    ((TextView) viewPhoneCode).removeTextChangedListener(phoneCodeTextWatcher);
    phoneCodeTextWatcher = null;
    viewPhoneCode = null;
    ((TextView) viewPhoneNumber).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    viewPhoneNumber = null;
    ((CompoundButton) viewEarnMiles).setOnCheckedChangeListener(null);
    viewEarnMiles = null;
  }
}
