/*
 * Callbacks the presenter makes on the passenger screen: validation errors by traveler index,
 * navigation on success, a single-row refresh after a dialog pick, prefill from member and general
 * data, and the icon toggle.
 */
package com.valretor.biletsatis.view.passengers;

import com.valretor.biletsatis.model.AirTravelerErrorModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

interface PassengersView extends LoadDataView {
    /**
     * Receives one error model per traveler, in the order of the validated list.
     */
    void hasErrors(List<AirTravelerErrorModel> errorModelList);

    void navigateToNextScreen();

    void notifyItemChanged(int position);

    void fillFirstPassenger(MemberModel data, String nationality);

    /**
     * Called from both member outcomes, so it runs even when loading the member fails.
     */
    void setDefaults(String nationality, String phoneCountryCode, String language, String nationalIdCountry, boolean nationalIdNeeded);

    void showOnurExtraIcon();

    void hideOnurExtraIcon();
}
