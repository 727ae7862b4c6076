/*
 * Login screen that collects a country phone code, phone number and password and passes them to
 * LoginPresenter, which answers through the LoginView callbacks implemented here. onCreate
 * inflates and binds the layout, injects the presenter and CountryUtils, and copies booking data
 * (flights, contact info, travelers, PNR) from the launching intent; every login click packs that
 * data into a ModifyBookingRequest. The presenter loads a default phone code as soon as it is
 * injected, then drives setSelectedPhoneCode, showLoading/hideLoading, the empty-field errors and
 * finishLoginActivity. On success a MemberLoggedInEvent is sent on the RxBus, the member panel is
 * started and this activity finishes with RESULT_OK.
 */
package com.valretor.biletsatis.view.home.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerLoginComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.custom.LabelEditTextView;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends DrawerLayoutActivity implements LoginView {

    /**
     * Intent extra keys: HAS_TICKET is read in onCreate and EXTRA_MEMBER is written in
     * finishLoginActivity; PNR_CODE matches the literal key that onCreate reads.
     */
    public static final String HAS_TICKET = "hasTicket";
    public static final String EXTRA_MEMBER = "member";
    public static final String PNR_CODE = "pnrCode";


    /**
     * Filled by initializeInjector, so both fields are null until that call in onCreate.
     */
    @Inject
    LoginPresenter presenter;

    @Inject
    CountryUtils countryUtils;

    @BindView(R.id.tv_select_phone_code) TextView tvSelectPhoneCode;
    @BindView(R.id.llyt_phone_number) LinearLayout llytPhoneNumber;
    @BindView(R.id.et_phone_number) LabelEditTextView etPhoneNumber;
    /**
     * Optional binding: stays null when the inflated layout has no such view.
     */
    @Nullable @BindView(R.id.tv_error_phone_number) TextView tvErrorPhoneNumber;

    @BindView(R.id.et_password) LabelEditTextView etPassword;

    @BindView(R.id.btn_login) AppCompatButton btnLogin;
    @BindView(R.id.tv_forgot_password) TextView tvForgotPassword;
    @BindView(R.id.btn_sign_up) AppCompatButton btnSignUp;
    /**
     * Optional bindings; onFocusChange checks appBarLayout for null before using it.
     */
    @Nullable @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;
    @Nullable @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;

    /**
     * Created by showLoading and reused while it is showing; hideLoading dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Booking context copied from the intent in onCreate; each value is null when its extra is
     * absent and is passed unchanged into the ModifyBookingRequest.
     */
    private boolean hasTicket;
    private AirAvailabilityFlightModel departureFlight;
    private AirAvailabilityFlightModel returnFlight;
    private ContactInfoModel contactInfo;
    private List<AirTravelerModel> travelerList;
    private String pnrCode;
    /**
     * Re-entrancy guard for onPhoneNumberTextChanged, because its own setText fires the same text
     * watcher again.
     */
    private boolean isTyping;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView(getString(R.string.firebase_login));
        // Binding must run first, because the toolbar, the drawer and the presenter's callbacks
        // all use the bound view fields.
        initializeActivityView();
        initializeToolbar();
        initializeDrawerToggle();
        // Injection comes after binding because it starts getGeneralParams, whose response calls
        // setSelectedPhoneCode on the bound views.
        initializeInjector();

        // Defaults to false, so without the extra a login never updates a booking.
        hasTicket = getIntent().getBooleanExtra(HAS_TICKET,false);
        departureFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra("departureFlight");
        returnFlight= (AirAvailabilityFlightModel) getIntent().getSerializableExtra("returnFlight");
        contactInfo= (ContactInfoModel) getIntent().getSerializableExtra("contactInfo");
        // Unchecked cast: the extra must have been stored as a Serializable list of
        // AirTravelerModel.
        travelerList= (List<AirTravelerModel>) getIntent().getSerializableExtra("travelerList");
        pnrCode=getIntent().getStringExtra("pnrCode");
    }

    /**
     * Empty override, so this screen sets up no drawer content.
     */
    @Override
    protected void initializeDrawer() {

    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // The title view is hidden and the up arrow is turned off, so the toolbar shows neither.
        tvToolbarTitle.setVisibility(View.GONE);
    }

    @Override
    public void initializeInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // setView must come before getGeneralParams, because that response writes to the view.
        presenter.setView(this);
        presenter.getGeneralParams();
    }

    @Override
    public void initializeActivityView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneNumberTextChanged(Editable editable) {
        tvErrorPhoneNumber.setVisibility(View.GONE);

        if (isTyping) {// Prevent recursion call.
                return;
        }
            isTyping = true;

        etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(editable.toString(),
                presenter.getSelectedPhoneCode()));
        // setText resets the cursor, so it is moved to the end and further typing keeps appending.
        etPhoneNumber.setSelection(etPhoneNumber.getText().length());

        isTyping = false;
    }

    @OnTextChanged(value = R.id.et_password, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPasswordTextChanged() {
        // The password error clears as soon as the user edits the field.
        etPassword.setError(null);
    }

    @OnClick(R.id.tv_select_phone_code) public void onSelectPhoneCodeClick() {
        presenter.onSelectPhoneCodeClicked(getSupportFragmentManager());
    }

    @OnClick(R.id.btn_login) public void onLoginClick() {
        // Old errors are cleared and focus moves to the coordinator, so the edit fields lose focus
        // (re-expanding the app bar) before the presenter validates.
        tvErrorPhoneNumber.setVisibility(View.GONE);
        etPassword.setError(null);
        hideKeyboard();
        coordinatorLayout.requestFocus();
        // A new request is built on every click; the presenter uses it only when hasTicket is
        // true.
        ModifyBookingRequest modifyBookingRequest=new ModifyBookingRequest(pnrCode,travelerList,contactInfo,departureFlight,returnFlight);
        presenter.onLoginClick(tvSelectPhoneCode.getText().toString(), etPhoneNumber.getText().toString(),
                etPassword.getText().toString(),hasTicket,modifyBookingRequest);
    }

    @OnClick(R.id.btn_sign_up) public void onSignUpClick() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    @OnClick(R.id.tv_forgot_password) public void onForgotPasswordClick() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    @Override protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down.
        presenter.destroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Login and forgot-password are disabled while loading, and a dialog that is already
        // showing is kept rather than stacked.
        btnLogin.setEnabled(false);
        btnLogin.setClickable(false);
        tvForgotPassword.setEnabled(false);
        tvForgotPassword.setClickable(false);

        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        // Indeterminate and cancelable progress dialog.
        progressDialog = ProgressDialog.show(this, getString(R.string.please_wait),
                getString(R.string.progress_login), true, true);
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) { progressDialog.dismiss(); }

        // Restores the controls that showLoading disabled.
        btnLogin.setEnabled(true);
        btnLogin.setClickable(true);
        tvForgotPassword.setEnabled(true);
        tvForgotPassword.setClickable(true);
    }

    @Override public void showCountryPhoneCodeEmptyError() {
        showError(getString(R.string.error_null_country_phone_code));
    }

    @Override public void showPhoneNumberEmptyError() {
        // The presenter calls each empty-field error in turn, so when both number and password are
        // empty the password field ends up focused.
        etPhoneNumber.requestFocus();
        etPhoneNumber.setError(getString(R.string.error_mobile_phone_null));
        showKeyboard();
    }

    @Override public void showPasswordEmptyError() {
        etPassword.setError(getString(R.string.error_null_password));
        etPassword.requestFocus();
        showKeyboard();
    }

    /**
     * Both edit fields share this handler: the app bar collapses while either has focus and
     * expands otherwise.
     */
    @OnFocusChange({R.id.et_phone_number, R.id.et_password}) public void onFocusChange(boolean hasFocus) {
        if (appBarLayout == null) { return; }

        if (hasFocus) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void finishLoginActivity(MemberModel memberModel) {
        // The member goes to RxBus listeners first, then the member panel opens and the same
        // intent is returned as the RESULT_OK result before finishing.
        getRxBus().send(new MemberLoggedInEvent(memberModel));
        Intent resultIntent = new Intent(this, LoyaltyMemberPanelActivity.class);
        resultIntent.putExtra(EXTRA_MEMBER, memberModel);
        startActivity(resultIntent);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void setSelectedPhoneCode(String selectedPhoneCode) {
        // Shows the code through the format string, then CountryUtils applies the number limit for
        // that code to the phone field.
        tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code),
                selectedPhoneCode));
        countryUtils.limitPhoneNumber(selectedPhoneCode, etPhoneNumber);
    }

    @Override
    public void onMemberPanelClicked() {
        // do nothing.
    }

    /**
     * Event that finishLoginActivity sends on the RxBus, carrying the member that logged in.
     */
    public static class MemberLoggedInEvent {
        MemberModel memberModel;

        public MemberLoggedInEvent(MemberModel memberModel) {
            this.memberModel = memberModel;
        }

        public MemberModel getMemberModel() {
            return memberModel;
        }
    }
}
