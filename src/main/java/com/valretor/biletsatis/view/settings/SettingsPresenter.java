/*
 * Loads the language and currency lists from the general-params use case, marks the stored choices
 * as selected and serves both lists to pickers opened from the view. Results go back through
 * SettingsView. destroyView sets the view to null, so most view calls here are guarded. Choosing
 * an item writes its code to PreferencesCache. A language choice also empties the airport matrix
 * cache and asks the view to apply the new locale.
 */
package com.valretor.biletsatis.view.settings;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.generalparams.Language;
import com.valretor.biletsatis.model.member.Currency;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.StringListDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@SettingsScope
class SettingsPresenter extends BasePresenter {

    private final PreferencesCache preferencesCache;
    private final AirportMatrixCache airportMatrixCache;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final Context context;
    private SettingsView settingsView;
    private List<Language> languageList;
    private Language selectedLanguage;
    private List<Currency> currencyList;
    private Currency selectedCurrency;
    /**
     * Display strings kept in the same order as the model lists, so a position picked in a dialog
     * indexes both.
     */
    private ArrayList<String> languageStringList;
    private ArrayList<String> currencyStringList;

    @Inject
    public SettingsPresenter(PreferencesCache preferencesCache,
                             Context context,
                             @Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                             AirportMatrixCache airportMatrixCache) {

        this.preferencesCache = preferencesCache;
        this.airportMatrixCache = airportMatrixCache;
        this.context = context;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
    }

    public void setView(SettingsView view) {
        super.setView(view);
        this.settingsView = view;
    }

    void initializeView() {

        // The pickers read the lists filled here, so they depend on this response having arrived
        // first.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {

            @Override
            public void onResponse(GeneralParamsModel generalParamsModel) {
                languageList = generalParamsModel.languageList;
                currencyList = generalParamsModel.getCurrencyList();

                generateLanguageNameList();
                generateCurrencyNameList();
            }

        });
    }

    /**
     * Walks the languages once, collecting display names and keeping the entry whose code equals
     * the stored code ignoring case, so a stored "en" matches "EN". If several match, the last one
     * wins. If none match, selectedLanguage keeps whatever value it had.
     */
    private void generateLanguageNameList() {
        String selectedLanguageCode = preferencesCache.getLanguage();

        languageStringList = new ArrayList<>();

        for (Language language : languageList) {
            languageStringList.add(language.name);

            if (selectedLanguageCode.equalsIgnoreCase(language.code)) {
                selectedLanguage = language;
            }
        }

        if (settingsView != null && selectedLanguage != null) {
            settingsView.setSelectedLanguage(selectedLanguage.name);
        }
    }

    /**
     * Works like the language walk, except the picker list holds currency codes, not names. The
     * view is shown the stored code itself rather than the matched entry's code.
     */
    private void generateCurrencyNameList() {

        String selectedCurrencyCode = preferencesCache.getCurrency();

        currencyStringList = new ArrayList<>();

        for (Currency currency : currencyList) {

            currencyStringList.add(currency.code);

            if (selectedCurrencyCode.equalsIgnoreCase(currency.code)) {
                selectedCurrency = currency;
            }
        }

        if (settingsView != null) {
            settingsView.setSelectedCurrency(selectedCurrencyCode);
        }
    }

    void onPrefLanguageClick(FragmentManager supportFragmentManager) {

        // The dialog lists language names in languageList order, so the clicked position maps
        // straight back to a Language.
        StringListDialogFragment languageDialog = StringListDialogFragment
                .newInstance(languageStringList, context.getString(R.string.title_select_language), false);

        languageDialog.setOnItemClickListener((view, position) -> {

            languageDialog.dismiss();

            selectedLanguage = languageList.get(position);

            if (settingsView != null) {
                settingsView.setSelectedLanguage(selectedLanguage.name);
            }

            // Stored before the restart so the presenter of the new screen reads this code when it
            // builds its selection.
            preferencesCache.putLanguage(selectedLanguage.code);

            // reset airport matrix cache after a language change
            airportMatrixCache.put(null);

            // This call triggers the locale change and restart in the activity, so it runs last,
            // after the preference and the cache are updated.
            if (settingsView != null) {
                settingsView.changeLanguageConfiguration(selectedLanguage.code);
            }
        });

        languageDialog.show(supportFragmentManager, "selectLanguage");
    }

    void onPrefCurrencyClick(FragmentManager supportFragmentManager) {

        StringListDialogFragment currencyCodeDialog = StringListDialogFragment
                .newInstance(currencyStringList, context.getString(R.string.currency), false);

        // The chosen code is shown and stored; unlike a language choice, nothing is cleared and
        // the screen is not restarted.
        currencyCodeDialog.setOnItemClickListener((view, position) -> {

            currencyCodeDialog.dismiss();

            selectedCurrency = currencyList.get(position);
            settingsView.setSelectedCurrency(selectedCurrency.code);
            preferencesCache.putCurrency(selectedCurrency.code);
        });

        currencyCodeDialog.show(supportFragmentManager, "currencyCodeDialog");
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Once the reference is null, later response callbacks skip their view updates through the
        // null checks.
        settingsView = null;
    }

    @Override
    public void unsubscribe() {
        // The general-params request is the only one this presenter holds open, so it is the one
        // cancelled.
        getGeneralParamsUseCase.unsubscribe();
    }
}
