/*
 * Operations a sign-up screen offers: an error for each missing field, an error when the two
 * emails don't match, showing or hiding a national ID field, setters that push chosen values such
 * as nationality, birthdate, title, residence country, phone code and language into the form, and
 * a success callback. Loading display comes from LoadDataView.
 */
package com.valretor.biletsatis.view.home.signup;

import com.valretor.biletsatis.view.LoadDataView;

interface SignUpView extends LoadDataView {

    void showNameNullError();

    void showSurnameNullError();

    void showNationalityNullError();

    void showCountryNullError();

    void showBirthdateNullError();

    void showPhoneNumberNullError();

    void showEmailNullError();

    void showEmailConfirmNullError();

    void showPhoneCountryCodeNullError();

    void showEmailsDontMatchError();

    void showNationalIdField();

    void hideNationalIdField();

    void setNationality(String nationality);

    void setBirthdate(String birthdate);

    void setSelectedTitle(String title);

    void setCountryOfResidance(String countryOfResidance);

    void setCountryPhoneCode(String code);

    void showNationalIdNullError();

    void onSignupSuccess();

    void showLanguageNullError();

    void setPreferedLanguage(String language);

    void showTitleNullError();
}
