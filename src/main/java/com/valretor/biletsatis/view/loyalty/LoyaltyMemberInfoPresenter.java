/*
 * Backs the member info screen: it loads the language list, resolves the member's nationality and
 * home country, runs the picker dialogs and sends the update request. setView must be called
 * before initializeView, which subscribes to the general params use case and reports the resolved
 * countries to the view at once. The pickers and initializeView write selectedCountry,
 * selectedNationality and selectedLanguage. onUpdateMemberClick reads these, along with the member
 * and the typed email and address, to build an UpdateMemberRequest. Results go back through
 * LoyaltyMemberPanelView until destroyView clears that reference.
 */
package com.valretor.biletsatis.view.loyalty;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.GenderType;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.generalparams.Language;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.repository.service.request.UpdateMemberRequest;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.UpdateMemberUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.util.CountryUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@LoyaltyScope
class LoyaltyMemberInfoPresenter extends BasePresenter {

    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final UpdateMemberUseCase updateMemberUseCase;

    private Context context;
    private LoyaltyMemberPanelView memberPanelView;
    private CountryUtils countryUtils;
    /**
     * Built once in the constructor; a picker position is turned back into a country through
     * countryUtils.getCountry, so the two must share one order.
     */
    private ArrayList<String> countryNameList;
    /**
     * Null until the general params response arrives; built in the same order as languageList, so
     * one picker position indexes both.
     */
    private ArrayList<String> languageStringList;

    /**
     * Start from the member's codes in initializeView and are replaced by picker choices; when
     * selectedCountry is null, the home address goes out with an empty country code and name.
     */
    private CountryModel selectedCountry;
    private CountryModel selectedNationality;
    private Language selectedLanguage;
    private List<Language> languageList;
    /**
     * Taken from the member in initializeView and passed unchanged into the request.
     */
    private GenderType genderType;

    @Inject
    LoyaltyMemberInfoPresenter(@Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                                     @Named("updateMember") UpdateMemberUseCase updateMemberUseCase,
                                     CountryUtils countryUtils, Context context) {
        super();
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.updateMemberUseCase = updateMemberUseCase;
        this.context = context;
        this.countryUtils = countryUtils;
        // Parsed once here and reused by both the residence and nationality pickers.
        this.countryNameList = countryUtils.parseCountryNames();
    }

    public void setView(LoyaltyMemberPanelView view) {
        // Kept with its panel type as well as in the base class, so the panel-specific callbacks
        // can be called.
        super.setView(view);
        this.memberPanelView = view;
    }

    void initializeView(MemberModel member) {
        // The subscriber fills languageList and languageStringList when the response arrives, and
        // both stay null until then; the country lookups below do not wait for it.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel response) {
                languageList = response.languageList;
                generateLanguageNameList();
                memberPanelView.onLanguageListCollected();
            }
        });
        selectedNationality = countryUtils.findCountryById(member.getNationalityCode());
        selectedCountry = countryUtils.findCountryById(member.getHomeCountryCode());
        genderType = member.getGender();
        // A null lookup result is shown as an empty string.
        memberPanelView.setSelectedCountry(selectedCountry != null ? selectedCountry.getDisplayName() : "");
        memberPanelView.setSelectedNationality(selectedNationality != null ?
                selectedNationality.getDisplayName() : "");
    }

    private void generateLanguageNameList() {
        languageStringList = new ArrayList<>();
        for (Language language : languageList) {
            languageStringList.add(language.name);
        }
    }

    /**
     * Compares codes case-insensitively and records the match in selectedLanguage as a side
     * effect; for example, "EN" matches a language with code "en" and returns its name. Returns an
     * empty string when nothing matches; both languageList and code must be non-null.
     */
    String getPrefLanguage(String code) {
        for (Language language : languageList) {
            if (code.toLowerCase().equals(language.code.toLowerCase())) {
                selectedLanguage = language;
                return language.name;
            }
        }
        return "";
    }

    void onCountryOfResidanceClicked(FragmentManager fragmentManager) {
        StringListDialogFragment countryDialog = StringListDialogFragment.newInstance(countryNameList,
                context.getString(R.string.title_select_country), true);
        // Dismisses the dialog first, then maps the tapped position to a country through
        // getCountry; a null result is shown as empty text.
        countryDialog.setOnItemClickListener((view, position) -> {
            countryDialog.dismiss();
            selectedCountry = countryUtils.getCountry(position);
            memberPanelView.setCountryOfResidance(selectedCountry != null ?
                    selectedCountry.getDisplayName(): "");
        });
        countryDialog.show(fragmentManager, "selectCountry");
    }

    void onNationalityClicked(FragmentManager fragmentManager) {
        StringListDialogFragment nationalityDialog = StringListDialogFragment.newInstance(countryNameList,
                context.getString(R.string.title_select_country), true);
        nationalityDialog.setOnItemClickListener((view, position) -> {
            nationalityDialog.dismiss();
            selectedNationality = countryUtils.getCountry(position);
            memberPanelView.setNationality(selectedNationality.getDisplayName());
            // The national ID field is shown only when the code lowercases to "tr", so both "TR"
            // and "tr" show it and any other code hides it.
            if (selectedNationality.getCountryCode().toLowerCase().equals("tr")) {
                memberPanelView.showNationalIdField();
            } else {
                memberPanelView.hideNationalIdField();
            }
        });
        nationalityDialog.show(fragmentManager, "selectNationality");
    }

    void onPreferedLanguageClick(FragmentManager fragmentManager) {
        // Passes false as the third argument, unlike the two country pickers; the position indexes
        // languageList directly because languageStringList was built from it in order.
        StringListDialogFragment languageDialog = StringListDialogFragment.newInstance(languageStringList,
                context.getString(R.string.title_select_language), false);
        languageDialog.setOnItemClickListener((view, position) -> {
            languageDialog.dismiss();
            selectedLanguage = languageList.get(position);
            memberPanelView.setPreferedLanguage(selectedLanguage.name);
        });
        languageDialog.show(fragmentManager, "selectLanguage");
    }

    void onUpdateMemberClick(MemberModel member, String emailText, String homeAddress) {
        // TextUtils.isEmpty is true for both null and an empty string, so neither starts loading
        // or sends a request; an address of only spaces passes.
        if (TextUtils.isEmpty(emailText)) {
            memberPanelView.showEmailNullError();
            return;
        }
        memberPanelView.showLoading();
        // An exact, case-sensitive match of the member's stored code replaces selectedLanguage.
        // With no match the earlier selection stays, and with none at all the request gets an
        // empty language code. The loop is skipped while languageList is still null.
        if (languageList != null) {
            for (Language language: languageList) {
                if (language.code.equals(member.getPrefLanguage())) {
                    selectedLanguage = language;
                    break;
                }
            }
        }
        UpdateMemberRequest requestParam = new UpdateMemberRequest(selectedLanguage != null ?
                selectedLanguage.code: "", member.getName(),
                member.getSurname(), member.getTitle(), member.getBirthdate(), emailText,
                member.getNationalId());
        requestParam.setPhoneNumber(member.getPhoneCountryCode(),
                member.getPhoneSubcriberNumber());
        requestParam.setHomeCountry(selectedCountry);
        requestParam.setNationality(selectedNationality);
        requestParam.setGender(genderType);
        // With no selected country, the address goes out with an empty country code and name.
        requestParam.setHomeAddress(homeAddress,
                selectedCountry != null ? selectedCountry.getCountryCode() : "",
                selectedCountry != null ? selectedCountry.getDisplayName() : "");
        updateMemberUseCase.setRequest(requestParam);
        // The subscriber passes success to the view, which shows a confirmation dialog.
        updateMemberUseCase.execute(new DefaultSubscriber<ProfileModel>(this) {
            @Override
            public void onResponse(ProfileModel response) {
                memberPanelView.onUpdateMemberSuccess();
            }
        });
    }

    @Override
    public void unsubscribe() {
        getGeneralParamsUseCase.unsubscribe();
        updateMemberUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        // Cleared before the base class's own teardown; the fragment calls this from
        // onDestroyView.
        memberPanelView = null;
        super.destroyView();
    }
}
