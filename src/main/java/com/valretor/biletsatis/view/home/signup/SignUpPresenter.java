/*
 * Drives the sign-up screen. It loads general parameters to preset the preferred language, the
 * country of residence and the phone code, and keeps the choices the user makes through list
 * dialogs and the date picker. On submit it checks every field, builds a SignUpRequest and runs
 * the sign-up use case. Choices live in fields of this presenter, while typed text such as name,
 * email and phone is passed in only at submit time. setView must come before initializeView or any
 * click method, because every callback writes to signUpView, which destroyView sets to null.
 */
package com.valretor.biletsatis.view.home.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.GenderType;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.generalparams.Language;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.repository.service.request.SignUpRequest;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.SignUpUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Marked with SignUpScope, so Dagger gives out one instance, together with its stored choices, for
 * each scope.
 */
@SignUpScope
public class SignUpPresenter extends BasePresenter {

    private final SignUpUseCase signUpUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private SignUpView signUpView;
    /**
     * languageList and languageStringList run in parallel. The dialog shows names from the second,
     * and the tapped position indexes the first, so both must come from the same response.
     */
    private List<Language> languageList;
    private Language selectedLanguage;
    /**
     * Holds the title text itself rather than an index. onSignUpClick compares it with the mr
     * string to choose the gender.
     */
    private String selectedTitle;
    private Calendar birthdate;
    private CountryModel selectedNationality;
    private CountryModel selectedCountry;
    private String selectedPhoneCountryCode;
    private Context context;
    /**
     * These lists are what the dialogs show. A tapped country position is mapped back through
     * countryUtils.getCountry, so its order must match countryNameList.
     */
    private ArrayList<String> countryNameList;
    private ArrayList<String> countryPhoneCodeList;
    private ArrayList<String> languageStringList;
    private ArrayList<String> titleList;
    private CountryUtils countryUtils;

    @Inject
    SignUpPresenter(@Named("signUp") SignUpUseCase signUpUseCase,
                    @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                    CountryUtils countryUtils, Context context) {
        this.signUpUseCase = signUpUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.context = context;
        this.countryUtils = countryUtils;
        // Parsed once per presenter; every later dialog reuses these lists.
        countryPhoneCodeList = countryUtils.parseCountryPhoneCodes();
        countryNameList = countryUtils.parseCountryNames();
        titleList = new ArrayList<>();
        titleList.add(context.getString(R.string.mr));
        titleList.add(context.getString(R.string.mrs));
    }

    void initializeView() {
        // Runs asynchronously with DefaultSubscriber holding this presenter. On response the first
        // language becomes the default, so the list is expected to hold at least one entry.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel generalParamsModel) {
                languageList = generalParamsModel.languageList;
                generateLanguageNameList();
                selectedLanguage = languageList.get(0);
                signUpView.setPreferedLanguage(selectedLanguage.name);
                // The params' national-id country presets both the residence country and the phone
                // code, so both show filled in before the user picks anything.
                selectedPhoneCountryCode = countryUtils.findPhoneCodeByCountryId(generalParamsModel.getNationalIdCountry());
                selectedCountry = new CountryModel(generalParamsModel.getNationalIdCountry(),
                        countryUtils.findCountryNameByCountryId(generalParamsModel.getNationalIdCountry()));
                signUpView.setCountryPhoneCode(selectedPhoneCountryCode);
                signUpView.setCountryOfResidance(selectedCountry.getDisplayName());
            }
        });
    }

    private void generateLanguageNameList() {
        languageStringList = new ArrayList<>();
        for (Language lang : languageList) {
            languageStringList.add(lang.name);
        }
    }

    public void setView(SignUpView signUpView) {
        super.setView(signUpView);
        this.signUpView = signUpView;
    }

    /**
     * Calendar.set takes a zero-based month, so a caller passes 0 for January. Only the date parts
     * are set, and the time of day stays at the moment this Calendar was created.
     */
    void setBirthDate(int year, int month, int day) {
        birthdate = Calendar.getInstance();
        birthdate.set(year, month, day);
    }

    DatePickerDialog.OnDateSetListener getDateSetListener() {
        // The picker also reports zero-based months, which matches Calendar.set, so the values
        // pass straight through before the formatted date is pushed to the view.
        return (view, year, monthOfYear, dayOfMonth) -> {
            birthdate = Calendar.getInstance();
            birthdate.set(year, monthOfYear, dayOfMonth);
            signUpView.setBirthdate(DateTimeUtil.formatDate(birthdate));
        };
    }

    /**
     * Picking a residence country also resets the phone code to that country's code. Any code
     * chosen earlier through onSelectPhoneCodeClick is overwritten.
     */
    void onCountryOfResidanceClicked(FragmentManager fragmentManager) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(
                countryNameList, context.getString(R.string.title_select_country), true);
        dialogFragment.setOnItemClickListener((parent, position) -> {
            dialogFragment.dismiss();
            selectedCountry = countryUtils.getCountry(position);
            selectedPhoneCountryCode = countryUtils.findPhoneCodeByCountryId(selectedCountry.getCountryCode());
            signUpView.setCountryOfResidance(selectedCountry.getDisplayName());
            signUpView.setCountryPhoneCode(selectedPhoneCountryCode);
        });
        dialogFragment.show(fragmentManager, "selectCountry");
    }

    void onNationalityClicked(FragmentManager fragmentManager) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(
                countryNameList, context.getString(R.string.title_select_nationality), true);
        dialogFragment.setOnItemClickListener((parent, position) -> {
            dialogFragment.dismiss();
            selectedNationality = countryUtils.getCountry(position);
            signUpView.setNationality(selectedNationality.getDisplayName());
            // The national-id field is shown only when the chosen nationality's code, lowercased,
            // equals "tr". onSignUpClick uses the same test to decide whether an empty national id
            // counts as an error.
            if (selectedNationality.getCountryCode().toLowerCase().equals("tr")) {
                signUpView.showNationalIdField();
            } else {
                signUpView.hideNationalIdField();
            }
        });
        dialogFragment.show(fragmentManager, "selectNationality");
    }

    /**
     * languageStringList is built only in initializeView's response, so this dialog relies on that
     * response having arrived.
     */
    void onPreferedLanguageClick(FragmentManager fragmentManager) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(
                languageStringList, context.getString(R.string.title_select_language), false);
        dialogFragment.setOnItemClickListener((parent, position) -> {
            dialogFragment.dismiss();
            selectedLanguage = languageList.get(position);
            signUpView.setPreferedLanguage(selectedLanguage.name);
        });
        dialogFragment.show(fragmentManager, "selectLanguage");
    }

    /**
     * Stores the title as given; validation only checks that it is non-empty.
     */
    void onTitleClick(String title) {
        this.selectedTitle = title;
    }

    void onSelectPhoneCodeClick(FragmentManager fragmentManager) {
        StringListDialogFragment dialogFragment = StringListDialogFragment.newInstance(
                countryPhoneCodeList, context.getString(R.string.title_select_country_phone_code), true);
        dialogFragment.setOnItemClickListener((parent, position) -> {
            // Worked example for the parse below: an entry "Name (+44)" splits on '+' into "Name
            // (" and "44)", and removing ")" leaves "44".
            dialogFragment.dismiss();
            // Entries look like "Country (+code)"; keep only the digits after '+'
            selectedPhoneCountryCode = countryPhoneCodeList.get(position).split("\\+")[1].replace(")", "");
            signUpView.setCountryPhoneCode(selectedPhoneCountryCode);
        });
        dialogFragment.show(fragmentManager, "selectPhoneCode");
    }

    void onSignUpClick(String name, String surname, String nationalId, String email,
                       String emailConfirm, String phoneNumber, boolean membershipRulesChecked) {
        // Every check runs even after one fails, so the view shows all the problems at once.
        // hasError only decides at the end whether to submit.
        boolean hasError = false;

        if (selectedLanguage == null) {
            signUpView.showLanguageNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(selectedTitle)) {
            signUpView.showTitleNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(name)) {
            signUpView.showNameNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(surname)) {
            signUpView.showSurnameNullError();
            hasError = true;
        }
        if (birthdate == null) {
            signUpView.showBirthdateNullError();
            hasError = true;
        }
        if (selectedCountry == null) {
            signUpView.showCountryNullError();
            hasError = true;
        }
        if (selectedNationality == null) {
            signUpView.showNationalityNullError();
            hasError = true;
        } else if (selectedNationality.getCountryCode().toLowerCase().equals("tr") && TextUtils.isEmpty(nationalId)) {
            signUpView.showNationalIdNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(email)) {
            signUpView.showEmailNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(emailConfirm)) {
            signUpView.showEmailConfirmNullError();
            hasError = true;
        }
        // The mismatch is checked on its own, so a filled email with an empty confirmation shows
        // both the empty-field and the mismatch error.
        if (!email.equals(emailConfirm)) {
            signUpView.showEmailsDontMatchError();
            hasError = true;
        }
        if (TextUtils.isEmpty(selectedPhoneCountryCode)) {
            signUpView.showPhoneCountryCodeNullError();
            hasError = true;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            signUpView.showPhoneNumberNullError();
            hasError = true;
        }
        // An unchecked rules box shows a general error and returns at once, before hasError is
        // read, although the field errors above have already been shown.
        if (!membershipRulesChecked) {
            showError(context.getString(R.string.error_unchecked_membership_rules));
            return;
        }

        if (hasError) {
            return;
        }

        // Every check passed, so selectedLanguage, birthdate and selectedTitle, all used below,
        // are known to be non-null.
        signUpView.showLoading();

        // birthdate.getTime() yields a Date carrying the time of day at which the Calendar was
        // created, because only year, month and day were set.
        SignUpRequest signUpRequest = new SignUpRequest(selectedLanguage.code, name, surname, selectedTitle, birthdate.getTime(), email, nationalId);
        // The typed number is reduced by countryUtils.getRawPhoneNumber before being paired with
        // the selected code.
        signUpRequest.setPhoneNumber(selectedPhoneCountryCode, countryUtils.getRawPhoneNumber(phoneNumber));
        signUpRequest.setHomeCountry(selectedCountry);
        signUpRequest.setNationality(selectedNationality);
        // Gender comes from the title text: only an exact match with the mr string gives M, and
        // any other title gives F.
        if (selectedTitle.contentEquals(context.getString(R.string.mr))) {
            signUpRequest.setGender(GenderType.M);
        } else {
            signUpRequest.setGender(GenderType.F);
        }
        signUpUseCase.setRequest(signUpRequest);
        // Only onResponse is overridden here; any other outcome is left to DefaultSubscriber.
        signUpUseCase.execute(new DefaultSubscriber<ProfileModel>(this) {
            @Override
            public void onResponse(ProfileModel profileModel) {
                signUpView.onSignupSuccess();
            }
        });
    }

    @Override
    public void unsubscribe() {
        // Both use cases are unsubscribed, since either may still be running: the params load
        // started by initializeView or the sign-up call.
        signUpUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        // Any dialog or use-case callback that fires after this finds signUpView null.
        signUpView = null;
        super.destroyView();
    }

    /**
     * Returns the code that was chosen or preset; it is null until initializeView's response or a
     * selection sets it.
     */
    String getSelectedPhoneCode() {
        return selectedPhoneCountryCode;
    }
}
