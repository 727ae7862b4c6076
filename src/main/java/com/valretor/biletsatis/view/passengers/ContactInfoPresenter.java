/*
 * Drives the contact-information step of passenger entry: it checks the contact fields, sends the
 * booking change, and picks the next screen. setView attaches the view and at once shows or hides
 * the extra icon and the contact checkbox, depending on whether login credentials are cached.
 * modifyBooking checks the input, strips phone numbers to digits and sends a modify-booking
 * request. On the response it either goes straight to the flight summary, or fetches general
 * params and, if SSR is on, the SSR list, to choose between the SSR list screen and the summary.
 * Every callback uses the shared contactInfoView field, which destroyView sets to null;
 * unsubscribe cancels all three use cases.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PassengersScope
public class ContactInfoPresenter extends BasePresenter {

    private final ModifyBookingUseCase modifyBookingUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetSSRListUseCase getSSRListUseCase;
    /**
     * Built once in the constructor. The phone-code picker reads each entry as text whose code
     * follows the first '+' and ends with ')'.
     */
    private final ArrayList<String> countryPhoneCodeList;
    private final Context context;
    private final LoginCredentialsCache loginCredentialsCache;
    private final CountryUtils countryUtils;

    /**
     * Null until setView and again after destroyView. The methods below use it without a null
     * check.
     */
    private ContactInfoView contactInfoView;

    @Inject
    ContactInfoPresenter(@Named("modifyBooking") ModifyBookingUseCase modifyBookingUseCase,
                         @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                         @Named("getSSRList") GetSSRListUseCase getSSRListUseCase, Context context,
                         CountryUtils countryUtils,
                         LoginCredentialsCache loginCredentialsCache) {
        this.modifyBookingUseCase = modifyBookingUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.getSSRListUseCase = getSSRListUseCase;
        this.context = context;
        this.countryUtils = countryUtils;
        this.loginCredentialsCache = loginCredentialsCache;
        // Parsed once for each presenter. onSelectPhoneCodeClicked returns early if this gives
        // null.
        this.countryPhoneCodeList = countryUtils.parseCountryPhoneCodes();
    }

    /**
     * Must be called before modifyBooking or onSelectPhoneCodeClicked, because both use
     * contactInfoView.
     */
    public void setView(ContactInfoView contactInfoView) {
        super.setView(contactInfoView);
        this.contactInfoView = contactInfoView;
        // Must come after the field is assigned, because checkLogin calls the view straight away.
        checkLogin();
    }

    /**
     * Only whether the cache lookup throws matters; the value it returns is not used. Cached
     * credentials hide the icon and checkbox; without them both are shown.
     */
    private void checkLogin() {
        try {
            // throws Resources.NotFoundException when no credentials are cached
            loginCredentialsCache.get();

            contactInfoView.hideOnurExtraIcon();
            contactInfoView.hideContactInfoCheckBox();
        } catch (Resources.NotFoundException e) {
            contactInfoView.showOnurExtraIcon();
            contactInfoView.showContactInfoCheckBox();
        }
    }

    /**
     * Missing booking id, travelers, contact or outbound flight makes it return with no feedback.
     * returnFlightModel may be null. Field checks collect every error before returning, so all
     * invalid fields are flagged in one pass.
     */
    void modifyBooking(String bookingId, List<AirTravelerModel> travelerList,
                       final ContactInfoModel contactInfo,
                       AirAvailabilityFlightModel flightModel,
                       AirAvailabilityFlightModel returnFlightModel, final boolean isFixPrice) {

        if (TextUtils.isEmpty(bookingId)) return;
        if (travelerList == null) return;
        if (contactInfo == null) return;
        if (flightModel == null) return;

        // Runs before the checks, so traveler phones are changed even when validation then fails.
        formatTravelerList(travelerList);

        boolean hasError = false;

        // A name needs at least two characters, so "A" gets the same error as an empty name.
        if (TextUtils.isEmpty(contactInfo.firstName) || contactInfo.firstName.length() < 2) {
            contactInfoView.showContactFirstNameIsEmptyError();
            hasError = true;
        }

        if (TextUtils.isEmpty(contactInfo.lastName) || contactInfo.lastName.length() < 2) {
            contactInfoView.showContactLastNameIsEmptyError();
            hasError = true;
        }

        // The raw subscriber number, before digits are stripped, is what gets validated.
        if (TextUtils.isEmpty(contactInfo.phoneSubscriberNumber)) {
            contactInfoView.showContactPhoneIsEmptyError();
            hasError = true;
        } else if (!countryUtils.isPhoneNumberValid(contactInfo.phoneCountryCode,
                contactInfo.phoneSubscriberNumber)) {
            contactInfoView.showInvalidPhoneNumberError();
            hasError = true;
        }

        if (TextUtils.isEmpty(contactInfo.email)) {
            contactInfoView.showContactEmailIsEmptyError();
            hasError = true;
        } else if (!isValidEmail(contactInfo.email)) {
            contactInfoView.showEmailInvalidError();
            hasError = true;
        }

        if (hasError) return;

        // Runs only after validation passes. Each run of non-digits is removed, e.g. "(532)
        // 123-45" becomes "53212345".
        contactInfo.phoneSubscriberNumber = contactInfo.phoneSubscriberNumber.replaceAll("\\D+", "");

        // The fixed-price path and the SSR-unavailable path in onModifyBookingResponse hide this
        // again.
        showViewLoading();

        ModifyBookingRequest request = new ModifyBookingRequest(bookingId, travelerList, contactInfo,
                flightModel, returnFlightModel);

        modifyBookingUseCase.setRequest(request);
        // onCompleted does nothing, so everything happens in onResponse.
        modifyBookingUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(this) {
            @Override
            public void onResponse(ModifyBookingResponse response) {
                // Passes on the same contactInfo object, which now holds the digits-only phone.
                onModifyBookingResponse(response, isFixPrice, contactInfo);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * An empty phone clears both number and country code, so a traveler never keeps a code without
     * a number. Otherwise non-digits are stripped, as for the contact.
     */
    private void formatTravelerList(List<AirTravelerModel> travelerList) {
        for (AirTravelerModel travelerModel : travelerList) {
            if (TextUtils.isEmpty(travelerModel.phoneSubscriberNumber)) {
                travelerModel.phoneSubscriberNumber = null;
                travelerModel.phoneCountryCode = null;
            } else {
                travelerModel.phoneSubscriberNumber = travelerModel.phoneSubscriberNumber.replaceAll("\\D+", "");
            }
        }
    }

    private boolean isValidEmail(String email) {
        return email.contains("@") && email.contains(".");
    }

    /**
     * Fixed price goes straight to the summary. Otherwise general params decide whether the SSR
     * list is fetched.
     */
    private void onModifyBookingResponse(final ModifyBookingResponse modifyBookingResponse,
                                         final boolean isFixPrice, final ContactInfoModel contactInfo) {
        if (isFixPrice) {
            hideViewLoading();
            contactInfoView.navigateToFlightSummary(modifyBookingResponse.travelerList, contactInfo);
        } else {
            getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
                @Override
                public void onResponse(GeneralParamsModel generalParamsModel) {
                    if (generalParamsModel.isSsrAvailable) {
                        getSSRListUseCase.execute(new DefaultSubscriber<List<SSRType>>(ContactInfoPresenter.this) {
                            @Override
                            public void onResponse(List<SSRType> ssrTypeList) {
                                // A null or empty SSR list leads to the summary, the same as when
                                // SSR is off.
                                if (ssrTypeList == null || ssrTypeList.size() < 1) {
                                    contactInfoView.navigateToFlightSummary(modifyBookingResponse.travelerList,
                                            contactInfo);
                                } else {
                                    contactInfoView.navigateToSSRList(modifyBookingResponse.travelerList,
                                            ssrTypeList, contactInfo);
                                }
                            }
                        });
                    } else {
                        ContactInfoPresenter.this.hideViewLoading();
                        contactInfoView.navigateToFlightSummary(modifyBookingResponse.travelerList, contactInfo);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Cancels each use case this presenter runs. It does not call the base implementation.
     */
    @Override
    public void unsubscribe() {
        modifyBookingUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        getSSRListUseCase.unsubscribe();
    }

    public CountryUtils getCountryUtils() {
        return countryUtils;
    }

    /**
     * Does nothing if the code list is null. The dialog shows the full entries, and a pick sends
     * the view only the code: "Name (+90)" splits on '+' into "Name (" and "90)", and removing ')'
     * gives "90".
     */
    void onSelectPhoneCodeClicked(FragmentManager fragmentManager) {
        if (countryPhoneCodeList == null) return;

        StringListDialogFragment fragment = StringListDialogFragment.newInstance(countryPhoneCodeList,
                context.getString(R.string.title_select_country_phone_code), true);
        fragment.setOnItemClickListener((view, position) -> {
            String[] split = countryPhoneCodeList.get(position).split("\\+");
            String phoneCountryCode = split[1].replace(")", "");
            contactInfoView.setSelectedPhoneCountryCode(phoneCountryCode);
        });
        fragment.show(fragmentManager, "selectPhoneCode");
    }

    /**
     * Runs the base teardown first, then drops the view. setView has to be called again before the
     * presenter is used.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        contactInfoView = null;
    }
}
