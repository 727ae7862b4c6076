/*
 * Runs the password-reset screen, which shows one input chosen by the presenter: an email field, a
 * national ID field, or a phone number with a country code label. On start, views are bound, the
 * presenter is injected and given this view, and then asked to load settings; its response calls
 * back one of the setField/showField methods. The reset button reads whichever input is visible
 * and hands it to the presenter, which validates it and calls back with an error, loading state or
 * success. The phone field is reformatted on every edit, and the app bar collapses while it has
 * focus.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerForgotPasswordComponent;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.util.CountryUtils;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {


    @Inject
    ForgotPasswordPresenter presenter;
    @Inject
    CountryUtils countryUtils;
    @BindView(R.id.llyt_phone_number_container)
    LinearLayout llytPhoneNumberContainer;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.tv_select_phone_code)
    TextView tvSelectPhoneCode;
    @BindView(R.id.et_email_or_idno)
    AppCompatEditText etEmailOrIdNo;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @Nullable
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Set while the phone field's text is being rewritten, so the watcher call caused by that
     * rewrite returns at once instead of recursing.
     */
    private boolean isTyping;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        trackScreenView(getString(R.string.firebase_forgot_password));
        // Must run before initializeActivityView, because presenter callbacks write to these bound
        // fields, which are null until binding.
        ButterKnife.bind(this);
        initializeToolbar();
        // Sets presenter and countryUtils and registers this view; initializeActivityView would
        // fail on a null presenter if these two calls were swapped.
        initializeInjector();
        initializeActivityView();
    }

    public void initializeToolbar() {
    }

    @Override
    public void initializeInjector() {
        DaggerForgotPasswordComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        presenter.setView(this);
    }

    @Override
    public void initializeActivityView() {
        presenter.initializeView();
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void passwordResetSuccess() {
        // Only pressing OK closes the screen, so the success message is always seen.
        showOkAlertDialog(getString(R.string.password_reset_success), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
    }

    @Override
    public void showEmailEmptyError() {
        showError(getString(R.string.error_email_empty));
    }

    @Override
    public void setFieldAsEmail() {
        etEmailOrIdNo.setVisibility(View.VISIBLE);
        llytPhoneNumberContainer.setVisibility(View.GONE);
        // The email and ID modes share one field; each mode call resets its input type, hint,
        // length filter and info text.
        etEmailOrIdNo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etEmailOrIdNo.setHint(getString(R.string.email));
        // setFilters replaces earlier filters, so switching back to email also drops the
        // 11-character ID limit.
        etEmailOrIdNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        tvInfo.setText(getString(R.string.password_reset_please_enter_email));
    }

    @Override
    public void setFieldAsIdentity() {
        etEmailOrIdNo.setVisibility(View.VISIBLE);
        llytPhoneNumberContainer.setVisibility(View.GONE);
        etEmailOrIdNo.setInputType(8192);
        etEmailOrIdNo.setHint(getString(R.string.nationality_id_no));
        // National ID input is capped at 11 characters.
        etEmailOrIdNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        tvInfo.setText(getString(R.string.password_reset_please_enter_national_id_number));
    }

    @Override
    public void showFieldPhoneNumber() {
        etEmailOrIdNo.setVisibility(View.GONE);
        llytPhoneNumberContainer.setVisibility(View.VISIBLE);
        tvInfo.setText(getString(R.string.password_reset_please_enter_phone_number));
    }

    @Override
    public void showIdNoEmptyError() {
        showError(getString(R.string.error_null_national_id_no));
    }

    @Override
    public void showPhoneNumberEmptyError() {
        showError(getString(R.string.error_null_phone_number));
    }

    @OnClick(R.id.btn_reset_password)
    public void onResetPasswordClick() {
        // Visibility decides what is sent. If both inputs are hidden, as before settings arrive,
        // the click does nothing.
        if (etEmailOrIdNo.getVisibility() == View.VISIBLE) {
            presenter.onResetPasswordClick(etEmailOrIdNo.getText().toString());
        } else if (llytPhoneNumberContainer.getVisibility() == View.VISIBLE) {
            // The code label and the typed number are joined and spaces removed; if the label
            // reads "+90" and the field "532 123 45 67", the presenter gets "+905321234567" and
            // strips the "+" itself.
            presenter.onResetPasswordClick(
                    (tvSelectPhoneCode.getText().toString() + etPhoneNumber.getText().toString())
                            .replace(" ", ""));
        }
    }

    @OnClick(R.id.tv_select_phone_code)
    public void onSelectPhoneCodeClick() {
        presenter.onSelectPhoneCodeClick(getSupportFragmentManager(), this);
    }

    @Override
    public void setDefaultPhoneCode(String phoneCode) {
        tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code), phoneCode));
        // Applies the length limit that CountryUtils keeps for this code to the phone field;
        // setPhoneCode does the same after the user picks a code.
        countryUtils.limitPhoneNumber(phoneCode, etPhoneNumber);
    }

    @Override
    public void setPhoneCode(String phoneCode) {
        tvSelectPhoneCode.setText(String.format(getString(R.string.format_country_phone_code), phoneCode));
        countryUtils.limitPhoneNumber(phoneCode, etPhoneNumber);
    }

    @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onPhoneNumberTextChanged(Editable editable) {
        if (isTyping) {
            return;
        }
        isTyping = true;
        // Reformats the whole text for the current code with "+" removed; this setText fires the
        // watcher again, which the isTyping flag absorbs.
        etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(editable.toString(),
                tvSelectPhoneCode.getText().toString().replace("+", "")));
        // setText resets the cursor, so it is moved back to the end to let typing continue.
        etPhoneNumber.setSelection(etPhoneNumber.getText().length());
        isTyping = false;
    }

    @OnFocusChange(R.id.et_phone_number)
    public void onFocusChange(boolean hasFocus) {
        // The app bar is optional in the layout; without it focus changes are ignored.
        if (appBarLayout == null)
            return;
        if (hasFocus) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view reference before the activity is torn down, so later
        // responses skip their view calls where they check for null.
        presenter.destroyView();
        super.onDestroy();
    }
}
