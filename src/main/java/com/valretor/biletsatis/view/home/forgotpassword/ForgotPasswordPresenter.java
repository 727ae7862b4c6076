/*
 * Coordinates the password reset: it loads general settings to learn which member ID type applies,
 * tells the view which input to show, and sets a default phone code from the national ID country.
 * On reset it validates the entered value for that type and, if it passes, sends it through
 * ForgotPasswordUseCase, reporting success to the view. The country code list is parsed once at
 * construction and backs the code-picker dialog. onResetPasswordClick relies on memberIdType,
 * which is assigned only when the settings response arrives.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.generalparams.MemberIdType;
import com.valretor.biletsatis.repository.usecase.ForgotPasswordUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

@ForgotPasswordScope
class ForgotPasswordPresenter extends BasePresenter {
    private final ForgotPasswordUseCase forgotPasswordUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private ForgotPasswordView forgotPasswordView;
    /**
     * Null until initializeView's response arrives; it picks both the input mode and the
     * validation rule.
     */
    private MemberIdType memberIdType;
    /**
     * Parsed once in the constructor; dialog positions index into this same list.
     */
    private ArrayList<String> countryPhoneCodeList;
    private final CountryUtils countryUtils;

    @Inject
    ForgotPasswordPresenter(@Named("forgotPassword") ForgotPasswordUseCase forgotPasswordUseCase,
                            @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                            CountryUtils countryUtils) {
        this.forgotPasswordUseCase = forgotPasswordUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.countryUtils = countryUtils;
        this.countryPhoneCodeList = countryUtils.parseCountryPhoneCodes();
    }

    public void setView(ForgotPasswordView view) {
        super.setView(view);
        // The typed view is kept alongside the base class's copy so view-specific callbacks can be
        // made.
        forgotPasswordView = view;
    }

    void onResetPasswordClick(String data) {
        if (memberIdType == null) {
            return;
        }
        switch (memberIdType) {
            case EMAIL:
                if (TextUtils.isEmpty(data)) {
                    forgotPasswordView.showEmailEmptyError();
                    return;
                }

                break;
            case IDENTITY:
                if (TextUtils.isEmpty(data)) {
                    forgotPasswordView.showIdNoEmptyError();
                    return;
                }

                break;
            case PHONE:
                // Phone input is checked without "+": "+905321234567" becomes "905321234567" (12
                // characters, accepted), while "+90532" becomes "90532" (5, rejected below 7).
                data = data.replace("+", "");
                if (TextUtils.isEmpty(data) || data.length() < 7) {
                    forgotPasswordView.showPhoneNumberEmptyError();
                    return;
                }
                break;
        }

        // Only valid input reaches the request; the loading indicator is shown before the request
        // is built and sent.
        showViewLoading();
        forgotPasswordUseCase.generateRequest(data);
        forgotPasswordUseCase.execute(new DefaultSubscriber<Boolean>(this) {
            @Override
            public void onResponse(Boolean response) {
                // The view may have been destroyed before the response arrives.
                if (forgotPasswordView != null) {
                    forgotPasswordView.passwordResetSuccess();
                }
            }
        });
    }

    void initializeView() {
        showViewLoading();
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel response) {
                // Stored for later validation in onResetPasswordClick.
                memberIdType = response.memberIdType;
                // The view may have been destroyed before the response arrives.
                if (forgotPasswordView == null) {
                    return;
                }
                // The default phone code is set for every ID type, not just PHONE, so the phone
                // input is ready if shown.
                forgotPasswordView
                        .setDefaultPhoneCode(countryUtils.findPhoneCodeByCountryId(
                                response.getNationalIdCountry()));
                switch (response.memberIdType) {
                    case EMAIL:
                        forgotPasswordView.setFieldAsEmail();
                        break;
                    case IDENTITY:
                        forgotPasswordView.setFieldAsIdentity();
                        break;
                    case PHONE:
                        forgotPasswordView.showFieldPhoneNumber();
                        break;
                }
            }
        });
    }

    public void onSelectPhoneCodeClick(FragmentManager fragmentManager, Context context) {
        StringListDialogFragment fragment = StringListDialogFragment
                .newInstance(countryPhoneCodeList, context.getString(R.string.title_select_country_phone_code), true);
        fragment.setOnItemClickListener((v, position) -> {
            // The picked entry is cut after its "+" and the ")" removed; an entry like "Turkey
            // (+90)" yields "90".
            String phoneCode = countryPhoneCodeList.get(position).split("\\+")[1];
            phoneCode = phoneCode.replace(")", "");
            forgotPasswordView.setPhoneCode(phoneCode);
        });
        fragment.show(fragmentManager, "selectPhoneCode");
    }

    @Override
    public void unsubscribe() {
        // Both use cases are released, whichever ones are running.
        forgotPasswordUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Cleared after the base teardown so response callbacks that check for null skip the view.
        forgotPasswordView = null;
    }
}
