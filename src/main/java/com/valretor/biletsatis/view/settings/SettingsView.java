/*
 * Callbacks the settings presenter uses to show the chosen language name and currency code and to
 * apply a language change.
 */
package com.valretor.biletsatis.view.settings;

import com.valretor.biletsatis.view.LoadDataView;

interface SettingsView extends LoadDataView {

    void setSelectedCurrency(String currencyCode);

    void setSelectedLanguage(String name);

    void changeLanguageConfiguration(String languageCode);
}
