/*
 * Validates the APIS form and manages the two country selections for the dialog. Country names are
 * parsed once at construction, and the same list backs both the nationality picker and the
 * issue-place picker. A picked list position is turned into a country through
 * countryUtils.getCountry. The chosen countries stay in fields here and are written into the
 * traveler as country codes only in onOkClick; dates and the document id are already in the
 * traveler. The view must be set with setView before initializeView or any click, and it is
 * cleared in destroyView.
 */
package com.valretor.biletsatis.view.checkin;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;

import javax.inject.Inject;

@CheckInScope
class CheckInApisPresenter extends BasePresenter {

    private CheckInApisView checkInApisView;
    private CountryUtils countryUtils;
    private ArrayList<String> countryNameList;
    private Context context;
    private CountryModel selectedNationality;
    private CountryModel selectedPassportIssuePlace;

    @Inject
    CheckInApisPresenter(Context context, CountryUtils countryUtils) {
        this.countryUtils = countryUtils;
        // Parsed once per presenter, and reused for every picker opened afterwards.
        this.countryNameList = countryUtils.parseCountryNames();
        this.context = context;
    }

    @Override
    public void unsubscribe() {

    }

    public void setView(CheckInApisView checkInApisView) {
        this.checkInApisView = checkInApisView;
    }

    void onNationalityClick(FragmentManager fragmentManager) {
        // The clicked position goes straight to getCountry, so that method's order must match
        // countryNameList. The picker dismisses itself before the view is updated.
        final StringListDialogFragment fragment = StringListDialogFragment.newInstance(countryNameList, context.getString(R.string.title_select_country), true);
        fragment.setOnItemClickListener((view1, position) -> {
            fragment.dismiss();
            selectedNationality = countryUtils.getCountry(position);
            checkInApisView.setNationality(selectedNationality.getDisplayName());
        });
        fragment.show(fragmentManager, "selectNationality");
    }

    /**
     * The checks run in a fixed order and stop at the first gap, so only one error shows at a
     * time. For example, with a nationality chosen but no birth date, the nationality code is
     * still written into the traveler, the birth date error is shown, and later fields go
     * unchecked.
     */
    public void onOkClick(AirTravelerModel traveler) {
        // Nationality
        if (selectedNationality == null) {
            checkInApisView.showNationalityIsNullError();
            return;
        }
        traveler.apisDocument.nationality = selectedNationality.getCountryCode();

        // BirthDate
        if (traveler.apisDocument.birthDate == null) {
            checkInApisView.showBirthdateIsNullError();
            return;
        }

        // Document ID
        if (TextUtils.isEmpty(traveler.apisDocument.docId)) {
            checkInApisView.showPassportIdIsNullError();
            return;
        }

        // Document Expire Date
        if (traveler.apisDocument.docExpireDate == null) {
            checkInApisView.showPassportExpiryDateIsNullError();
            return;
        }

        // Document Issue Country
        if (selectedPassportIssuePlace == null) {
            checkInApisView.showPassportIssueCountryIsNullError();
            return;
        }
        // Written only after every check has passed, immediately before the view is told the entry
        // is complete.
        traveler.apisDocument.docIssueCountry = selectedPassportIssuePlace.getCountryCode();

        checkInApisView.onApisEntered();
    }

    void onPassportIssuePlaceClick(FragmentManager fragmentManager) {
        final StringListDialogFragment fragment = StringListDialogFragment.newInstance(countryNameList, context.getString(R.string.title_select_country), true);
        fragment.setOnItemClickListener((view1, position) -> {
            fragment.dismiss();
            selectedPassportIssuePlace = countryUtils.getCountry(position);
            checkInApisView.setPassportIssuePlace(selectedPassportIssuePlace.getDisplayName());
        });
        fragment.show(fragmentManager, "selectPassportIssuePlace");
    }

    public void initializeView(AirTravelerModel traveler) {
        // Restores earlier choices from the stored country codes. A code that findCountryById
        // cannot resolve leaves the selection null, so OK will ask for that country again.
        if (!TextUtils.isEmpty(traveler.apisDocument.nationality)) {
            this.selectedNationality = countryUtils.findCountryById(traveler.apisDocument.nationality);
            if (this.selectedNationality != null)
                checkInApisView.setNationality(selectedNationality.getDisplayName());
        }
        if (!TextUtils.isEmpty(traveler.apisDocument.docIssueCountry)) {
            this.selectedPassportIssuePlace = countryUtils.findCountryById(traveler.apisDocument.docIssueCountry);
            if (this.selectedPassportIssuePlace != null)
                checkInApisView.setPassportIssuePlace(selectedPassportIssuePlace.getDisplayName());
        }
    }

    @Override
    public void destroyView() {
        // After this, any callback that reaches the view would find it null, which is why the
        // fragment calls this from onDestroyView.
        super.destroyView();
        this.checkInApisView = null;
    }
}
