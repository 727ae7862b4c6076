/*
 * Runs the login screen's logic: it loads a default country phone code, lets the user pick another
 * from a dialog, checks the entered credentials and runs the login use case, and can follow it
 * with a booking update that attaches the member's id to matching travelers. setView must be
 * called before anything else, since every response callback writes to loginView; destroyView
 * clears it. selectedPhoneCode is shared by the general-params response, the picker dialog and the
 * activity's number formatting through getSelectedPhoneCode.
 */
package com.valretor.biletsatis.view.home.login;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingFqtvUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

@LoginScope
public class LoginPresenter extends BasePresenter {
    private final LoginUseCase loginUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final ModifyBookingFqtvUseCase modifyBookingFqtvUseCase;

    private final Context context;

    private final CountryUtils countryUtils;

    private LoginView loginView;

    /**
     * Parsed once in the constructor; each entry is a display string from which
     * onSelectPhoneCodeClicked takes the code.
     */
    private ArrayList<String> countryPhoneCodeList;
    /**
     * Null until the general params arrive or the user picks a code.
     */
    private String selectedPhoneCode;

    @Inject LoginPresenter(@Named("login") LoginUseCase loginUseCase,
                           @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                           @Named("modifyBookingFqtv") ModifyBookingFqtvUseCase modifyBookingFqtvUseCase,
                           Context context, CountryUtils countryUtils) {
        this.loginUseCase = loginUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.modifyBookingFqtvUseCase = modifyBookingFqtvUseCase;
        this.context = context;
        this.countryUtils = countryUtils;
        countryPhoneCodeList = this.countryUtils.parseCountryPhoneCodes();
    }

    public void setView(LoginView loginView) {
        // Keeps a typed reference next to the base one so LoginView-specific callbacks can be
        // made.
        super.setView(loginView);
        this.loginView = loginView;
    }

    void getGeneralParams() {

        showViewLoading();

        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel generalParams) {
                // The response's nationalIdCountry is mapped to its phone code, which becomes the
                // default selection shown by the view.
                selectedPhoneCode = countryUtils.findPhoneCodeByCountryId(
                        generalParams.getNationalIdCountry());
                loginView.setSelectedPhoneCode(selectedPhoneCode);
            }
        });
    }

    String getSelectedPhoneCode() {
        return selectedPhoneCode;
    }

    void onLoginClick(String phoneCode, String phoneNumber, String password
                        ,boolean hasTicket,ModifyBookingRequest modifyBookingRequest) {

        // All three checks run before returning, so every empty field gets its error at once
        // instead of one per click.
        boolean error = false;

        if (TextUtils.isEmpty(phoneCode)) {
            loginView.showCountryPhoneCodeEmptyError();
            error = true;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            loginView.showPhoneNumberEmptyError();
            error = true;
        }

        if (TextUtils.isEmpty(password)) {
            loginView.showPasswordEmptyError();
            error = true;
        }

        if (error) { return; }

        showViewLoading();
        // The login id is the phone code text followed directly by the number text, with no
        // separator added.
        loginUseCase.generateRequest(phoneCode + phoneNumber, password);
        loginUseCase.execute(new DefaultSubscriber<MemberModel>(this) {
            @Override
            public void onResponse(MemberModel data) {
                // A response without memberProfile skips the booking update and only finishes the
                // screen.
                if (data.memberProfile != null) {
                    if(hasTicket) {
                        // Attach the membership id to the traveler matching the member's name
                        for (AirTravelerModel travelerModel : modifyBookingRequest.travelerList) {
                            if (travelerModel.firstName.equalsIgnoreCase(data.memberProfile.getMemberName().givenName) &&
                                    travelerModel.surname.equalsIgnoreCase(data.memberProfile.getMemberName().surname)) {
                                travelerModel.memberId = data.memberProfile.getMembershipID();
                            }
                        }
                        // The request, now with the updated travelers, goes to the booking use
                        // case.
                        modifyBookingFqtvUseCase.setRequest(modifyBookingRequest);

                        // The screen finishes once the booking has the number; finishing earlier
                        // would cancel the request.
                        modifyBookingFqtvUseCase.execute(new DefaultSubscriber<ModifyBookingResponse>(LoginPresenter.this) {
                            @Override
                            public void onResponse(ModifyBookingResponse response) {
                                loginView.finishLoginActivity(data);
                            }
                        });
                    } else {
                        loginView.finishLoginActivity(data);
                    }
                }
                else {
                    loginView.finishLoginActivity(data);
                }
            }
        });
    }

    void onSelectPhoneCodeClicked(FragmentManager fragmentManager) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(countryPhoneCodeList,
                context.getString(R.string.title_select_country_phone_code), true);
        dialogFragment.setOnItemClickListener((view, position) -> {
            // The picked entry is split at '+', the part after it is kept and ')' is removed, so
            // an entry shaped like "Name (+90)" yields "90".
            selectedPhoneCode = countryPhoneCodeList.get(position).split("\\+")[1]
                    .replace(")", "");
            loginView.setSelectedPhoneCode(selectedPhoneCode);
        });
        dialogFragment.show(fragmentManager, "selectPhoneCode");
    }

    @Override
    public void unsubscribe() {
        // Cancels the subscriptions of all three use cases.
        loginUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        modifyBookingFqtvUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // The view is dropped after the base cleanup, so the presenter no longer holds the
        // activity.
        loginView = null;
    }
}
