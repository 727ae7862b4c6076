/*
 * Connects a SignUpActivity to the views of its layout through ButterKnife. The two-argument
 * constructor looks up each required view by resource id, stores it in the activity's field, and
 * attaches click listeners or TextWatchers that forward events to the activity's handler methods.
 * Each view that gets a listener is also kept in a private field here, with its watcher beside it,
 * so that unbind can detach exactly the listener objects it added. The constructor must run on the
 * UI thread after the layout exists. unbind may run only once and leaves both the activity's view
 * fields and this object's references null.
 */
package com.valretor.biletsatis.view.home.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding made here with a single
 * unbind call.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SignUpActivity target;

  /**
   * Each view field here holds a view that received a listener, so unbind can reach it again. Each
   * field ending in TextWatcher holds the exact watcher instance, because
   * removeTextChangedListener needs that same object. Views bound without a listener, such as the
   * toolbar, get no field here.
   */
  private View view2131231107;

  private View view2131231108;

  private View view2131230901;

  private TextWatcher view2131230901TextWatcher;

  private View view2131230913;

  private TextWatcher view2131230913TextWatcher;

  private View view2131230885;

  private TextWatcher view2131230885TextWatcher;

  private View view2131230903;

  private TextWatcher view2131230903TextWatcher;

  private View view2131230902;

  private TextWatcher view2131230902TextWatcher;

  private View view2131230892;

  private TextWatcher view2131230892TextWatcher;

  private View view2131230893;

  private TextWatcher view2131230893TextWatcher;

  private View view2131230911;

  private View view2131231373;

  private View view2131230909;

  private TextWatcher view2131230909TextWatcher;

  private View view2131230794;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    // The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that has a handler: the view is fetched untyped once,
    // then cast into the activity field, saved for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the type differs. A layout missing any of these views therefore fails here, not later
    // with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    // The description string names the field and the handler method; it is used only in the
    // message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_mr, "field 'rbMr' and method 'onMrTitleClicked'");
    target.rbMr = Utils.castView(view, R.id.rb_mr, "field 'rbMr'", RadioButton.class);
    view2131231107 = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has handled the current
    // one, so a quick double tap calls onMrTitleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMrTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mrs, "field 'rbMrs' and method 'onMrsTitleClicked'");
    target.rbMrs = Utils.castView(view, R.id.rb_mrs, "field 'rbMrs'", RadioButton.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMrsTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    view2131230901 = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks stay empty. The
    // handler therefore gets the whole Editable after each edit, including text set from code
    // through setText.
    view2131230901TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNameTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230901TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_surname, "field 'etSurname' and method 'onSurnameTextChanged'");
    target.etSurname = Utils.castView(view, R.id.et_surname, "field 'etSurname'", AppCompatEditText.class);
    view2131230913 = view;
    view2131230913TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131230913TextWatcher);
    // The birthdate field carries two bindings on one view. Clicks go to onBirthdateClick, and any
    // change to its text, whether typed or set in code, reaches onBirthdateTextChanged.
    view = Utils.findRequiredView(source, R.id.et_birthdate, "field 'etBirthdate', method 'onBirthdateClick', and method 'onBirthdateTextChanged'");
    target.etBirthdate = Utils.castView(view, R.id.et_birthdate, "field 'etBirthdate'", AppCompatEditText.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdateClick();
      }
    });
    view2131230885TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onBirthdateTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230885TextWatcher);
    // Same pairing as the birthdate field: one click listener and one watcher on a single view.
    // unbind removes both.
    view = Utils.findRequiredView(source, R.id.et_nationality, "field 'etNationality', method 'onNationalityClick', and method 'onNationalityTextChanged'");
    target.etNationality = Utils.castView(view, R.id.et_nationality, "field 'etNationality'", AppCompatEditText.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNationalityClick();
      }
    });
    view2131230903TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNationalityTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230903TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_national_id, "field 'etNationalId' and method 'onNationalIdTextChanged'");
    target.etNationalId = Utils.castView(view, R.id.et_national_id, "field 'etNationalId'", AppCompatEditText.class);
    view2131230902 = view;
    view2131230902TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNationalIdTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230902TextWatcher);
    // The preferred-language field only gets a click listener and no watcher, so unbind only
    // clears its click listener.
    view = Utils.findRequiredView(source, R.id.et_pref_language, "field 'etPrefLanguage' and method 'onPreferedLanguageClick'");
    target.etPrefLanguage = Utils.castView(view, R.id.et_pref_language, "field 'etPrefLanguage'", AppCompatEditText.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferedLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'onEmailTextChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    view2131230892 = view;
    view2131230892TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230892TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_email_confirm, "field 'etEmailConfirm' and method 'onEmailConfirmTextChanged'");
    target.etEmailConfirm = Utils.castView(view, R.id.et_email_confirm, "field 'etEmailConfirm'", AppCompatEditText.class);
    view2131230893 = view;
    view2131230893TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailConfirmTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230893TextWatcher);
    // The phone-code selector is a plain TextView rather than an edit field, and it reacts only to
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode' and method 'onSelectPhoneCodeClick'");
    target.tvSelectPhoneCode = Utils.castView(view, R.id.tv_select_phone_code, "field 'tvSelectPhoneCode'", TextView.class);
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'onPhoneNumberTextChanged'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", AppCompatEditText.class);
    view2131230909 = view;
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
    // The error label and the membership checkbox are bound without any listener. They have no
    // saved field here, so unbind only nulls the activity's references to them.
    target.tvErrorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_error_phone_number, "field 'tvErrorPhoneNumber'", TextView.class);
    target.cbMembershipRules = Utils.findRequiredViewAsType(source, R.id.cb_membership_rules, "field 'cbMembershipRules'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onSignUpClick'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", AppCompatButton.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the method null the field first and still clear the
    // activity's views through the copy.
    SignUpActivity target = this.target;
    // A null target means unbind already ran. Throwing stops a second pass that would call methods
    // on the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view so it no longer holds on to the layout
    // through these fields.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.scrollView = null;
    target.tvErrorTitle = null;
    target.rbMr = null;
    target.rbMrs = null;
    target.etName = null;
    target.etSurname = null;
    target.etBirthdate = null;
    target.etNationality = null;
    target.etNationalId = null;
    target.etPrefLanguage = null;
    target.etEmail = null;
    target.etEmailConfirm = null;
    target.tvSelectPhoneCode = null;
    target.etPhoneNumber = null;
    target.tvErrorPhoneNumber = null;
    target.cbMembershipRules = null;
    target.btnSignUp = null;

    // Listeners are detached before the saved references are dropped, because the detach reads
    // those very fields; reversing the two lines would throw NullPointerException.
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    ((TextView) view2131230901).removeTextChangedListener(view2131230901TextWatcher);
    // The watcher field is nulled only after removeTextChangedListener has used it, since removal
    // matches the same instance that was added.
    view2131230901TextWatcher = null;
    view2131230901 = null;
    ((TextView) view2131230913).removeTextChangedListener(view2131230913TextWatcher);
    view2131230913TextWatcher = null;
    view2131230913 = null;
    // A view with two bindings loses both: first its click listener, then its watcher.
    view2131230885.setOnClickListener(null);
    ((TextView) view2131230885).removeTextChangedListener(view2131230885TextWatcher);
    view2131230885TextWatcher = null;
    view2131230885 = null;
    view2131230903.setOnClickListener(null);
    ((TextView) view2131230903).removeTextChangedListener(view2131230903TextWatcher);
    view2131230903TextWatcher = null;
    view2131230903 = null;
    ((TextView) view2131230902).removeTextChangedListener(view2131230902TextWatcher);
    view2131230902TextWatcher = null;
    view2131230902 = null;
    ((TextView) view2131230892).removeTextChangedListener(view2131230892TextWatcher);
    view2131230892TextWatcher = null;
    view2131230892 = null;
    ((TextView) view2131230893).removeTextChangedListener(view2131230893TextWatcher);
    view2131230893TextWatcher = null;
    view2131230893 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    ((TextView) view2131230909).removeTextChangedListener(view2131230909TextWatcher);
    view2131230909TextWatcher = null;
    view2131230909 = null;
    // The sign-up button is the last binding released; after it, every saved reference in this
    // object is null.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
