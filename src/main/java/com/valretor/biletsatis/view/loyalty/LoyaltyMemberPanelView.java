/*
 * Callbacks a presenter uses to drive the member-details form: toggling the national ID field,
 * filling nationality, country and language values, and reporting an empty email or a successful
 * update.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.view.LoadDataView;

interface LoyaltyMemberPanelView extends LoadDataView {

    void hideNationalIdField();

    void showNationalIdField();

    void setNationality(String nationality);

    void setSelectedNationality(String selectedNationality);

    void setCountryOfResidance(String country);

    void setSelectedCountry(String selectedCountry);

    void setPreferedLanguage(String selectedLanguage);

    void showEmailNullError();

    void onLanguageListCollected();

    void onUpdateMemberSuccess();
}
