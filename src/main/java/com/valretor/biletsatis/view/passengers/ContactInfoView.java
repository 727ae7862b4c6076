/*
 * The view contract ContactInfoPresenter drives. It has one error hook for each failed contact
 * check, a setter for the chosen phone code, two navigation targets and show/hide toggles for
 * widgets that depend on login. Loading display comes from LoadDataView.
 */
package com.valretor.biletsatis.view.passengers;

import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface ContactInfoView extends LoadDataView {
    void showContactFirstNameIsEmptyError();

    void showContactLastNameIsEmptyError();

    void showContactPhoneIsEmptyError();

    void showContactEmailIsEmptyError();

    void showEmailInvalidError();

    void showInvalidPhoneNumberError();

    void setSelectedPhoneCountryCode(String phoneCountryCode);

    void navigateToFlightSummary(List<AirTravelerModel> travelerList,
                                 ContactInfoModel contactInfo);

    void navigateToSSRList(List<AirTravelerModel> travelerList,
                           List<SSRType> ssrTypeList,
                           ContactInfoModel contactInfo);

    /**
     * setView calls this pair and the checkbox pair according to the cached login.
     */
    void showOnurExtraIcon();

    void hideOnurExtraIcon();

    void showContactInfoCheckBox();

    void hideContactInfoCheckBox();
}
