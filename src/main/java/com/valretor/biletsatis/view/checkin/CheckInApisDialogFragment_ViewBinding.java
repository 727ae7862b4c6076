/*
 * Ties the dialog's inflated layout to the fragment. The constructor looks up each bound view,
 * assigns it to the fragment's fields and wires click and text-change listeners to the fragment's
 * handler methods. unbind reverses all of this. The class keeps its own references to the listened
 * views so that unbind can detach the listeners after the fragment's fields are nulled. The click
 * listeners are ButterKnife debouncing listeners, which collapse rapid repeated taps into one
 * handler call.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.LabelEditTextView;
import com.valretor.biletsatis.view.custom.LabelTextView;

public class CheckInApisDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is how a second unbind is detected.
   */
  private CheckInApisDialogFragment target;

  private View nationalityView;
  private View birthdateView;
  private TextWatcher passportIdTextWatcher;
  private View passportIdView;
  private View passportExpiryDateView;
  private View passportIssuePlaceView;
  private View okView;

  @UiThread
  public CheckInApisDialogFragment_ViewBinding(final CheckInApisDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, with a message naming the field or
    // method that needed it. A layout missing any of these views therefore fails when the binding
    // is constructed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_nationality, "field 'etNationality' and method 'onNationalityClick'");
    target.etNationality = Utils.castView(view, R.id.et_nationality, "field 'etNationality'", LabelEditTextView.class);
    nationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationalityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_birthdate, "field 'etBirthdate' and method 'onBirthdateClick'");
    target.etBirthdate = Utils.castView(view, R.id.et_birthdate, "field 'etBirthdate'", LabelTextView.class);
    birthdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_passport_id, "field 'etPassportId' and method 'onPassportIdTextChange'");
    target.etPassportId = Utils.castView(view, R.id.et_passport_id, "field 'etPassportId'", LabelEditTextView.class);
    passportIdView = view;
    // Only onTextChanged forwards to the fragment, and the other two callbacks are empty.
    // castParam casts the CharSequence to Editable and throws if the text is not one.
    passportIdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPassportIdTextChange(Utils.castParam(p0, "onTextChanged", 0, "onPassportIdTextChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passportIdTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_passport_expiry_date, "field 'etPassportExpiryDate' and method 'onPassportExpiryDateClick'");
    target.etPassportExpiryDate = Utils.castView(view, R.id.et_passport_expiry_date, "field 'etPassportExpiryDate'", LabelTextView.class);
    passportExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassportExpiryDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_passport_issue_place, "field 'etPassportIssuePlace' and method 'onPassportIssuePlaceClick'");
    target.etPassportIssuePlace = Utils.castView(view, R.id.et_passport_issue_place, "field 'etPassportIssuePlace'", LabelEditTextView.class);
    passportIssuePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassportIssuePlaceClick();
      }
    });
    // The OK button has no field on the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInApisDialogFragment target = this.target;
    // Calling unbind twice throws. target is cleared first, so a failure later in the method still
    // marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNationality = null;
    target.etBirthdate = null;
    target.etPassportId = null;
    target.etPassportExpiryDate = null;
    target.etPassportIssuePlace = null;

    // Each listened view has its listener removed before the reference is dropped, so no view
    // keeps calling into the fragment.
    nationalityView.setOnClickListener(null);
    nationalityView = null;
    birthdateView.setOnClickListener(null);
    birthdateView = null;
    ((TextView) passportIdView).removeTextChangedListener(passportIdTextWatcher);
    passportIdTextWatcher = null;
    passportIdView = null;
    passportExpiryDateView.setOnClickListener(null);
    passportExpiryDateView = null;
    passportIssuePlaceView.setOnClickListener(null);
    passportIssuePlaceView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
