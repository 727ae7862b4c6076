/*
 * Drives the passenger-entry screen. Attaching a view toggles an icon by whether login credentials
 * are cached. Initializing loads general parameters and then the member profile, to prefill
 * defaults and the first passenger. Country and phone-code pick lists are parsed once in the
 * constructor and reused by the selection dialogs, which write the choice back into a traveler
 * model and refresh its row. On continue it derives genders from titles, validates each traveler
 * into a parallel error list, and then either stamps the reference ID and navigates or hands the
 * errors to the view.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.AirTravelerErrorModel;
import com.valretor.biletsatis.model.GenderType;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PassengersScope
public class PassengersPresenter extends BasePresenter {

    private final Context context;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetMemberUseCase getMemberUseCase;
    private final CountryUtils countryUtils;
    private final LoginCredentialsCache loginCredentialsCache;

    private PassengersView passengersView;

    /**
     * Copied from the general parameters response before the member request starts.
     */
    private boolean nationalIdNeeded;

    /**
     * Public so the owner can set it; when true, onContinueClicked demands a birth date for every
     * traveler, not only children and infants.
     */
    public boolean isSecureFlightDataRequired;

    /**
     * Parsed once in the constructor; if either list is null, the matching click handler returns
     * without showing a dialog.
     */
    private ArrayList<String> countryNameList;
    private ArrayList<String> countryPhoneCodeList;

    @Inject
    PassengersPresenter(@Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                        GetMemberUseCase getMemberUseCase, CountryUtils countryUtils,
                        LoginCredentialsCache loginCredentialsCache, Context context) {
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.countryUtils = countryUtils;
        this.loginCredentialsCache = loginCredentialsCache;
        this.context = context;

        countryNameList = countryUtils.parseCountryNames();
        countryPhoneCodeList = countryUtils.parseCountryPhoneCodes();
    }

    /**
     * The view must be stored before checkLogin runs, because checkLogin calls it straight away.
     */
    public void setView(PassengersView passengersView) {
        super.setView(passengersView);
        this.passengersView = passengersView;
        checkLogin();
    }

    /**
     * Only Resources.NotFoundException from the cache counts as logged out and shows the icon; any
     * other exception from get propagates to setView's caller.
     */
    private void checkLogin() {
        try {
            // Throws when no login credentials are cached
            loginCredentialsCache.get();
            passengersView.hideOnurExtraIcon();
        } catch (Resources.NotFoundException e) {
            passengersView.showOnurExtraIcon();
        }
    }

    @Override
    public void unsubscribe() {
        getGeneralParamsUseCase.unsubscribe();
        getMemberUseCase.unsubscribe();
    }

    void initialize() {
        showViewLoading();
        getGeneralParams();
    }

    private void getGeneralParams() {
        showViewLoading();
        // The member request is nested in the general-params response, so it starts only after
        // those parameters arrive and can reuse them for defaults.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel generalParamsData) {
                nationalIdNeeded = generalParamsData.nationalIdNeeded;
                getMemberUseCase.execute(new DefaultSubscriber<MemberModel>(PassengersPresenter.this) {
                    @Override
                    public void onError(Throwable exception) {
                        passengersView.setDefaults(countryUtils.findCountryNameByCountryId(generalParamsData.getNationalIdCountry()),
                                countryUtils.findPhoneCodeByCountryId(generalParamsData.getNationalIdCountry()),
                                getGeneralParamsUseCase.getSelectedLanguage(),
                                generalParamsData.getNationalIdCountry(),
                                generalParamsData.nationalIdNeeded);
                    }

                    @Override
                    public void onResponse(MemberModel data) {
                        // A non-null gender enum takes precedence over the stored title; otherwise
                        // a raw "M" or "F" title becomes the localized Mr or Mrs string, and any
                        // other title is left as is.
                        if (data.getGender() != null) {
                            switch (data.getGender()) {
                                case M:
                                    data.setTitle(context.getString(R.string.mr));
                                    break;
                                case F:
                                    data.setTitle(context.getString(R.string.mrs));
                                    break;
                            }
                        } else if (data.getTitle() != null) {
                            switch (data.getTitle()) {
                                case "M":
                                    data.setTitle(context.getString(R.string.mr));
                                    break;
                                case "F":
                                    data.setTitle(context.getString(R.string.mrs));
                                    break;
                            }
                        }
                        // The phone code comes from the first entry of the member's phone list, so
                        // that list must hold at least one entry or get(0) throws.
                        passengersView.setDefaults(countryUtils.findCountryNameByCountryId(generalParamsData.getNationalIdCountry()),
                                data.memberProfile.getPhoneNumberList().get(0).countryCode,
                                getGeneralParamsUseCase.getSelectedLanguage(),
                                generalParamsData.getNationalIdCountry(), generalParamsData.nationalIdNeeded);
                        passengersView.fillFirstPassenger(data, countryUtils.findCountryNameByCountryId(data.getNationalityCode()));
                    }
                });
            }
        });
    }

    /**
     * Only adults with a non-null title are touched: an exact match of the localized Mr string
     * gives M, and any other title, including one like "Dr", gives F.
     */
    private void setGenders(List<AirTravelerModel> travelerModels) {
        for (AirTravelerModel travelerModel : travelerModels) {
            if (travelerModel.passengerType == PassengerType.ADLT) {
                if (travelerModel.nameTitle != null) {
                    if (travelerModel.nameTitle.equals(context.getString(R.string.mr))) {
                        travelerModel.gender = GenderType.M.name();
                    } else {
                        travelerModel.gender = GenderType.F.name();
                    }
                }
            }
        }
    }

    /**
     * The clicked position indexes both countryNameList and countryUtils.getCountry, so the two
     * must share one order for name and code to match.
     */
    void onSelectCountryClicked(FragmentManager fm, AirTravelerModel travelerModel, int adapterPosition) {
        if (countryNameList == null) {
            return;
        }
        StringListDialogFragment stringListDialogFragment = StringListDialogFragment.newInstance(countryNameList, context.getString(R.string.title_select_nationality), true);
        stringListDialogFragment.setOnItemClickListener((view, position) -> {
            travelerModel.nationality = countryNameList.get(position);
            travelerModel.nationalityCode = countryUtils.getCountry(position).getCountryCode();
            passengersView.notifyItemChanged(adapterPosition);
        });
        stringListDialogFragment.show(fm, "selectCountry");
    }

    void onSelectPhoneCodeClicked(FragmentManager fm, AirTravelerModel travelerModel, int adapterPosition) {
        if (countryPhoneCodeList == null) {
            return;
        }
        StringListDialogFragment stringListDialogFragment = StringListDialogFragment.newInstance(countryPhoneCodeList, context.getString(R.string.title_select_country_phone_code), true);
        stringListDialogFragment.setOnItemClickListener((view, position) -> {
            // Keeps the text after the first "+" and removes ")"; for an entry shaped like "Name
            // (+90)", split gives ["Name (", "90)"], and element 1 becomes "90". An entry without
            // "+" would make [1] throw.
            travelerModel.phoneCountryCode = countryPhoneCodeList.get(position).split("\\+")[1].replace(")", "");
            passengersView.notifyItemChanged(adapterPosition);
        });
        stringListDialogFragment.show(fm, "selectPhoneCode");
    }

    public CountryUtils getCountryUtils() {
        return countryUtils;
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Drops the view reference after the base cleanup.
        passengersView = null;
    }

    /**
     * Genders are derived first, so they are written into the models even when validation then
     * fails.
     */
    void onContinueClicked(List<AirTravelerModel> travelerModels, String travelerReferenceID) {

        setGenders(travelerModels);

        // errorModelList.get(i) always describes travelerModels.get(i); the views rely on this
        // index match.
        List<AirTravelerErrorModel> errorModelList = new ArrayList<>(travelerModels.size());
        boolean success = true;

        for (int i = 0; i < travelerModels.size(); i++) {
            errorModelList.add(new AirTravelerErrorModel());

            // Only adults need a title; other passenger types get nullTitle set to false
            // explicitly.
            if (travelerModels.get(i).passengerType == PassengerType.ADLT && TextUtils.isEmpty(travelerModels.get(i).nameTitle)) {
                errorModelList.get(i).nullTitle = true;
                success = false;
            } else {
                errorModelList.get(i).nullTitle = false;
            }

            // Names shorter than two characters fail; "A" sets nullName, while "Al" passes.
            if (TextUtils.isEmpty(travelerModels.get(i).firstName) || travelerModels.get(i).firstName.length() < 2) {
                errorModelList.get(i).nullName = true;
                success = false;
            }

            if (TextUtils.isEmpty(travelerModels.get(i).surname) || travelerModels.get(i).surname.length() < 2) {
                errorModelList.get(i).nullSurname = true;
                success = false;
            }

            // A country code with no subscriber number is blanked rather than reported as an
            // error.
            if (TextUtils.isEmpty(travelerModels.get(i).phoneSubscriberNumber)) {
                travelerModels.get(i).phoneCountryCode = "";
            }

            // Children and infants always need a birth date.
            if (travelerModels.get(i).passengerType == PassengerType.CHLD || travelerModels.get(i).passengerType == PassengerType.INFT) {
                if (travelerModels.get(i).birthDate == null) {
                    errorModelList.get(i).isDateOfBirthRequiredAndEmpty = true;
                    success = false;
                }
            }

            // An infant must be linked to an accompanying passenger through parentSequence.
            if (travelerModels.get(i).passengerType == PassengerType.INFT && travelerModels.get(i).parentSequence == null) {
                errorModelList.get(i).isCurrentParentRequiredAndEmpty = true;
                success = false;
            }

            // Sets the same flag as the child and infant check, so the view cannot tell which rule
            // triggered it.
            if (isSecureFlightDataRequired
                    && travelerModels.get(i).birthDate == null) {
                errorModelList.get(i).isDateOfBirthRequiredAndEmpty = true;
                success = false;
            }
        }
        // The reference ID is written into the models only when every traveler passes, so a failed
        // attempt leaves them unchanged.
        if (success) {
            for (AirTravelerModel travelerModel : travelerModels) {
                travelerModel.travelerReferenceID = travelerReferenceID;
            }
            passengersView.navigateToNextScreen();
        } else {
            passengersView.hasErrors(errorModelList);
        }
    }
}
