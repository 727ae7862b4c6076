/*
 * Connects a LoyaltyMemberInfoFragment to the views of its inflated layout and wires up its click
 * handlers. The constructor looks up each view by id in source, casts it and stores it in the
 * fragment's field. For six of these views it also attaches a listener that forwards taps to the
 * fragment's matching handler. Those six views are kept in fields of this class as well, so unbind
 * can still detach their listeners after it has cleared the fragment's fields.
 */
package com.valretor.biletsatis.view.loyalty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class LoyaltyMemberInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private LoyaltyMemberInfoFragment target;

  /**
   * Holds the same view as etPrefLanguage; the five fields below likewise keep each view that gets
   * a click listener, in the order they are bound.
   */
  private View view2131230911;

  private View view2131231107;

  private View view2131231108;

  private View view2131230890;

  private View view2131230903;

  private View view2131230795;

  @UiThread
  public LoyaltyMemberInfoFragment_ViewBinding(final LoyaltyMemberInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has another type; the description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.et_pref_language, "field 'etPrefLanguage' and method 'onPreferedLanguageClick'");
    target.etPrefLanguage = Utils.castView(view, R.id.et_pref_language, "field 'etPrefLanguage'", AppCompatEditText.class);
    view2131230911 = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferedLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mr, "field 'rbMr' and method 'onTitleMrClick'");
    target.rbMr = Utils.castView(view, R.id.rb_mr, "field 'rbMr'", RadioButton.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleMrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mrs, "field 'rbMrs' and method 'onTitleMrsClick'");
    target.rbMrs = Utils.castView(view, R.id.rb_mrs, "field 'rbMrs'", RadioButton.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleMrsClick();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a field of
    // this class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etSurname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    target.etBirthdate = Utils.findRequiredViewAsType(source, R.id.et_birthdate, "field 'etBirthdate'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_country_of_residance, "field 'etCountryOfResidance' and method 'onCountryOfResidanceClick'");
    target.etCountryOfResidance = Utils.castView(view, R.id.et_country_of_residance, "field 'etCountryOfResidance'", AppCompatEditText.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryOfResidanceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_nationality, "field 'etNationality' and method 'onNationalityClick'");
    target.etNationality = Utils.castView(view, R.id.et_nationality, "field 'etNationality'", AppCompatEditText.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationalityClick();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.tvSelectPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    // The update button is bound last; its handler reads etEmail and etAddress, both of which are
    // already assigned above.
    view = Utils.findRequiredView(source, R.id.btn_update_member, "field 'btnUpdateMember' and method 'onUpdateMemberClick'");
    target.btnUpdateMember = Utils.castView(view, R.id.btn_update_member, "field 'btnUpdateMember'", AppCompatButton.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateMemberClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyMemberInfoFragment target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding; the listeners
    // are then removed through this class's own references, since the fragment's fields are
    // already gone.
    target.etPrefLanguage = null;
    target.rbMr = null;
    target.rbMrs = null;
    target.etName = null;
    target.etSurname = null;
    target.etBirthdate = null;
    target.etCountryOfResidance = null;
    target.etNationality = null;
    target.etEmail = null;
    target.etAddress = null;
    target.tvSelectPhoneCode = null;
    target.etPhoneNumber = null;
    target.btnUpdateMember = null;

    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
