/*
 * Runs the membership sign-up screen as the view half of a presenter pair. onCreate binds the
 * views, builds the injection component, attaches itself to SignUpPresenter and reads booking
 * extras from the launching intent. Edits clear field errors, and the birthdate, nationality,
 * language and phone-code clicks are handed to the presenter. The presenter answers through the
 * SignUpView methods, either filling fields or showing errors. The sign-up click sends the text fields and
 * checkbox to the presenter, which reports the outcome through the show*Error methods or
 * onSignupSuccess; hasTicket then decides whether login is offered next.
 */
package com.valretor.biletsatis.view.home.signup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSignUpComponent;
import com.valretor.biletsatis.internal.di.component.SignUpComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.util.CountryUtils;
import com.valretor.biletsatis.view.util.DatePickerUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.List;

import javax.inject.Inject;

public class SignUpActivity extends BaseActivity implements SignUpView {
	@Inject SignUpPresenter presenter;

	@BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.scroll_view) ScrollView scrollView;
	@BindView(R.id.et_name) AppCompatEditText etName;
	@BindView(R.id.et_surname) AppCompatEditText etSurname;
	@BindView(R.id.et_birthdate) AppCompatEditText etBirthdate;
	@BindView(R.id.et_nationality) AppCompatEditText etNationality;
	@BindView(R.id.et_national_id) AppCompatEditText etNationalId;
	@BindView(R.id.et_pref_language) AppCompatEditText etPrefLanguage;
	@BindView(R.id.et_email) AppCompatEditText etEmail;
	@BindView(R.id.et_email_confirm) AppCompatEditText etEmailConfirm;
	@BindView(R.id.et_phone_number) AppCompatEditText etPhoneNumber;
	@BindView(R.id.btn_sign_up) AppCompatButton btnSignUp;
	@BindView(R.id.tv_select_phone_code) TextView tvSelectPhoneCode;
	@BindView(R.id.tv_error_title) TextView tvErrorTitle;
	@BindView(R.id.tv_error_phone_number) TextView tvErrorPhoneNumber;
	@BindView(R.id.rb_mr) RadioButton rbMr;
	@BindView(R.id.rb_mrs) RadioButton rbMrs;
	@BindView(R.id.cb_membership_rules) AppCompatCheckBox cbMembershipRules;

	private SignUpComponent component;
	@Inject CountryUtils countryUtils;
	private ProgressDialog progressDialog;

	/**
	 * Set while the phone field is being rewritten with its formatted text, so the nested
	 * text-changed callback returns early instead of looping.
	 */
	private boolean isTyping;
	
	/**
	 * False unless the launching intent carried the extra; chooses which success dialog
	 * onSignupSuccess shows.
	 */
	private boolean hasTicket;
	private AirAvailabilityFlightModel departureFlight;
	private AirAvailabilityFlightModel returnFlight;
	private ContactInfoModel contactInfo;
	private List<AirTravelerModel> travelerList;
	private String pnrCode;

	/**
	 * The order matters: the layout must exist before ButterKnife binds it, and the toolbar and
	 * phone field must be bound before initializeToolbar and the presenter's initializeView
	 * callbacks touch them. Extras are read last, so nothing in presenter initialization can see
	 * them.
	 */
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up);

		trackScreenView(getString(R.string.firebase_sign_up));

		ButterKnife.bind(this);

		initializeToolbar();
		initializeInjector();
		initializeActivityView();
		
		// An extra that is absent yields false for the boolean and null for the other fields.
		hasTicket = getIntent().getBooleanExtra("hasTicket", false);
		departureFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra("departureFlight");
		returnFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra("returnFlight");
		contactInfo = (ContactInfoModel) getIntent().getSerializableExtra("contactInfo");
		travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra("travelerList");
		pnrCode = getIntent().getStringExtra("pnrCode");
	}

	private void initializeToolbar() {
		setSupportActionBar(toolbar);
		// Safe to dereference here because setSupportActionBar has just installed the toolbar as
		// the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		tvToolbarTitle.setText(getString(R.string.register_title));
	}

	/**
	 * inject fills presenter and countryUtils. setView must come before initializeView so any
	 * callback the presenter makes, such as setCountryPhoneCode, reaches this activity.
	 */
	@Override public void initializeInjector() {
		component = DaggerSignUpComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build();

		this.component.inject(this);

		presenter.setView(this);
		presenter.initializeView();
	}

	@Override public void initializeActivityView() {
		// TYPE_NULL stops the soft keyboard from editing these fields; their values only come from
		// the date picker and nationality picker.
		etBirthdate.setInputType(InputType.TYPE_NULL);
		etNationality.setInputType(InputType.TYPE_NULL);

		// Hidden from the start and shown only when the presenter calls showNationalIdField.
		etNationalId.setVisibility(View.GONE);

		// LinkMovementMethod is needed for the links in the HTML text to respond to taps.
		cbMembershipRules.setText(Html.fromHtml(getString(R.string.onurextra_membership_rules_and_conditions)));
		cbMembershipRules.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onPhoneNumberTextChanged(Editable editable) {
		// Runs on every change, including the nested call triggered by setText, so the phone error
		// label disappears as soon as the user types.
		tvErrorPhoneNumber.setVisibility(View.GONE);

		// setting the formatted text fires this callback again
		if (isTyping)
			return;

		// The flag goes up before setText and down after it, so the callback fired by setText
		// returns at the guard and the text is formatted once per keystroke.
		isTyping = true;
		etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(editable.toString(), presenter.getSelectedPhoneCode()));
		// setText moves the cursor back to the start, so it is placed at the end again to let
		// typing continue naturally.
		etPhoneNumber.setSelection(etPhoneNumber.getText().length());
		isTyping = false;
	}

	@OnClick(R.id.rb_mr)
	public void onMrTitleClicked() {
		// The presenter receives the localized title text rather than a code.
		presenter.onTitleClick(getString(R.string.mr));
	}

	@OnClick(R.id.rb_mrs)
	public void onMrsTitleClicked() {
		presenter.onTitleClick(getString(R.string.mrs));
	}
	
	/**
	 * Any edit clears the error that a failed validation placed on the field.
	 */
	@OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onNameTextChanged(Editable editable) {
		etName.setError(null);
	}

	@OnTextChanged(value = R.id.et_surname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onSurnameTextChanged(Editable editable) {
		etSurname.setError(null);
	}

	@OnTextChanged(value = R.id.et_birthdate, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onBirthdateTextChanged(Editable editable) {
		etBirthdate.setError(null);
	}

	@OnTextChanged(value = R.id.et_nationality, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void onNationalityTextChanged(Editable editable) {
		etNationality.setError(null);
	}
	
	@OnTextChanged(value = R.id.et_national_id, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onNationalIdTextChanged(Editable editable) {
		etNationalId.setError(null);
	}

	@OnTextChanged(value = R.id.et_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onEmailTextChanged(Editable editable) {
		etEmail.setError(null);
	}

	@OnTextChanged(value = R.id.et_email_confirm, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) public void onEmailConfirmTextChanged(Editable editable) {
		etEmailConfirm.setError(null);
	}

	/**
	 * Hides the keyboard, then opens a date picker seeded with the field's current text parsed
	 * into a Calendar. The chosen date goes to setBirthDate.
	 */
	@OnClick(R.id.et_birthdate) public void onBirthdateClick() {
		// hide keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(etBirthdate.getWindowToken(), 0);

		DatePickerUtils.showDatePicker(SignUpActivity.this, DateTimeUtil.stringDateToCalendar(etBirthdate.getText().toString()),
				(view, year, month, dayOfMonth) -> setBirthDate(year, month, dayOfMonth));
	}

	/**
	 * The field shows the formatted date while the presenter stores the raw year, month and day it
	 * will validate. Both get the same values straight from the picker.
	 */
	private void setBirthDate(int year, int month, int dayOfMonth) {
		etBirthdate.setText(DateTimeUtil.formatDate(year, month, dayOfMonth));
		presenter.setBirthDate(year, month, dayOfMonth);
	}

	@OnClick(R.id.et_nationality) public void onNationalityClick() {
		presenter.onNationalityClicked(getSupportFragmentManager());
	}
	
	@OnClick(R.id.et_pref_language) public void onPreferedLanguageClick() {
		presenter.onPreferedLanguageClick(getSupportFragmentManager());
	}

	@OnClick(R.id.tv_select_phone_code) public void onSelectPhoneCodeClick() {
		presenter.onSelectPhoneCodeClick(getSupportFragmentManager());
	}
	
	/**
	 * The button is disabled before the showing check, so repeated calls keep it off but create
	 * only one dialog. The dialog is cancelable, so Back can close it while the button stays
	 * disabled until hideLoading.
	 */
	@Override public void showLoading() {
		btnSignUp.setEnabled(false);

		if (progressDialog != null && progressDialog.isShowing())
			return;

		progressDialog = ProgressDialog.show(this, getString(R.string.please_wait), getString(R.string.progress_sign_up), true, true);
	}

	@Override public void hideLoading() {
		btnSignUp.setEnabled(true);

		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override public void setPreferedLanguage(String language) {
		etPrefLanguage.setText(language);
	}

	@Override public void setCountryOfResidance(String countryOfResidance) {
	}

	@Override public void setSelectedTitle(String title) {

	}

	@Override public void setBirthdate(String birthDate) {
		etBirthdate.setText(birthDate);
	}

	@Override public void setNationality(String nationality) {
		etNationality.setText(nationality);
	}

	/**
	 * Updates the code label and has countryUtils apply the phone length limit for that code to
	 * the number field.
	 */
	@Override public void setCountryPhoneCode(String phoneCode) {
		tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code), phoneCode));
		countryUtils.limitPhoneNumber(phoneCode, etPhoneNumber);
	}

	@Override public void showTitleNullError() {
		tvErrorTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * Every field error follows the same pattern: scroll so the field is in view, focus it, then
	 * set the error text on it.
	 */
	@Override public void showNameNullError() {
		scrollView.scrollTo(0, etName.getBottom());
		etName.requestFocus();
		etName.setError(getString(R.string.error_null_name));
	}

	@Override public void showSurnameNullError() {
		scrollView.scrollTo(0, etSurname.getBottom());
		etSurname.requestFocus();
		etSurname.setError(getString(R.string.error_null_surname));
	}

	@Override public void showBirthdateNullError() {
		scrollView.scrollTo(0, etBirthdate.getBottom());
		etBirthdate.requestFocus();
		etBirthdate.setError(getString(R.string.error_null_birthdate));
	}

	@Override public void showNationalityNullError() {
		scrollView.scrollTo(0, etNationality.getBottom());
		etNationality.requestFocus();
		etNationality.setError(getString(R.string.error_null_nationality));
	}

	@Override public void showLanguageNullError() {
		
	}

	@Override public void showCountryNullError() {
		
	}

	@Override public void showNationalIdNullError() {
		scrollView.scrollTo(0, etNationalId.getBottom());
		etNationalId.requestFocus();
		etNationalId.setError(getString(R.string.error_null_national_id_no));
	}

	@Override public void showEmailNullError() {
		scrollView.scrollTo(0, etEmail.getBottom());
		etEmail.requestFocus();
		etEmail.setError(getString(R.string.error_null_email));
	}

	@Override public void showEmailConfirmNullError() {
		scrollView.scrollTo(0, etEmailConfirm.getBottom());
		etEmailConfirm.requestFocus();
		etEmailConfirm.setError(getString(R.string.error_null_email_confirm));
	}

	@Override public void showEmailsDontMatchError() {
		scrollView.scrollTo(0, etEmailConfirm.getBottom());
		etEmailConfirm.requestFocus();
		etEmailConfirm.setError(getString(R.string.error_emails_dont_match));
	}

	/**
	 * A missing country code has no EditText of its own, so it is shown through a separate label
	 * under the number. That label is hidden again by the next phone edit or by setErrorsNull.
	 */
	@Override public void showPhoneCountryCodeNullError() {
		scrollView.scrollTo(0, etPhoneNumber.getBottom());
		etPhoneNumber.requestFocus();
		tvErrorPhoneNumber.setVisibility(View.VISIBLE);
	}

	@Override public void showPhoneNumberNullError() {
		scrollView.scrollTo(0, etPhoneNumber.getBottom());
		etPhoneNumber.requestFocus();
		etPhoneNumber.setError(getString(R.string.error_null_phone_number));
	}

	@Override public void showNationalIdField() {
		etNationalId.setVisibility(View.VISIBLE);
	}
	
	@Override public void hideNationalIdField() {
		etNationalId.setVisibility(View.GONE);
	}
	
	/**
	 * Clears old errors first, so only what this validation run reports is shown. Title,
	 * birthdate, nationality and phone code are not passed here; the presenter already received
	 * them through onTitleClick, setBirthDate and the picker calls.
	 */
	@OnClick(R.id.btn_sign_up)
	public void onSignUpClick() {
		setErrorsNull();
		hideKeyboard();
		
		presenter.onSignUpClick(etName.getText().toString(), 
				etSurname.getText().toString(), 
				etNationalId.getText().toString(),
				etEmail.getText().toString(),
				etEmailConfirm.getText().toString(), 
				etPhoneNumber.getText().toString(), 
				cbMembershipRules.isChecked());
	}

	/**
	 * With a ticket, OK opens LoginActivity carrying every extra this screen was started with, and
	 * Cancel finishes. The OK branch does not call finish, so this screen stays underneath.
	 * Without a ticket, closing the dialog finishes the screen.
	 */
	@Override public void onSignupSuccess() {
		if (hasTicket) {
			showOkCancelAlertDialog(getString(R.string.sign_up_success_earn_miles),
					(dialog, which) -> {
						Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
						if (getIntent().getExtras() != null) {
							intent.putExtras(getIntent().getExtras());
						}
						overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
						startActivity(intent);					
					}, 
					(dialog, which) -> finish());
		} else {
			showOkAlertDialog(getString(R.string.sign_up_success), (dialog, which) -> finish());
		}
	}

	/**
	 * Resets every error that a show*Error method can set, both EditText errors and the two error
	 * labels.
	 */
	private void setErrorsNull() {
		tvErrorTitle.setVisibility(View.GONE);
		etName.setError(null);
		etSurname.setError(null);
		etBirthdate.setError(null);
		etNationality.setError(null);
		etNationalId.setError(null);
		etEmail.setError(null);
		etEmailConfirm.setError(null);
		etPhoneNumber.setError(null);
		tvErrorPhoneNumber.setVisibility(View.GONE);
	}
	
	/**
	 * The presenter drops its view before the activity is torn down, so it cannot call back into a
	 * destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		presenter.destroyView();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
