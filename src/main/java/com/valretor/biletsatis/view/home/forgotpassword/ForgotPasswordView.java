/*
 * Contract the presenter uses to drive the reset screen: choosing the input mode, reporting
 * empty-field errors, setting the phone code, and reporting success, plus the loading calls from
 * LoadDataView.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import com.valretor.biletsatis.view.LoadDataView;

interface ForgotPasswordView extends LoadDataView {

    void passwordResetSuccess();

    void showEmailEmptyError();

    void setFieldAsEmail();

    void setFieldAsIdentity();

    void showFieldPhoneNumber();

    void showIdNoEmptyError();

    void showPhoneNumberEmptyError();

    void setDefaultPhoneCode(String countryPhoneCode);

    void setPhoneCode(String shortCode);
}
