/*
 * Stores three user choices, currency, language and cabin type, as plain strings in shared
 * preferences, each under its own key. Language and cabin type fall back to defaults when nothing
 * is stored; currency is returned exactly as the lookup gives it.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.CabinType;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesCacheImpl implements PreferencesCache {
    private static final String KEY_CURRENCY = "CURRENCY";
    private static final String KEY_LANGUAGE = "LANGUAGE";
    private static final String KEY_CABIN_TYPE = "CABINTYPE";

    private final Context context;

    @Inject
    public PreferencesCacheImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getCurrency() {
        return SharedPrefManager.getStringFromPreferences(context, KEY_CURRENCY);
    }

    @Override
    public void putCurrency(String currency) {
        SharedPrefManager.writeStringToPreferences(context, KEY_CURRENCY, currency);
    }

    @Override
    public String getLanguage() {
        // The default comes from the R.string.locale resource, so it is resolved through the
        // current resource configuration rather than fixed in code.
        return SharedPrefManager.getStringFromPreferences(context, KEY_LANGUAGE,
                context.getString(R.string.locale));
    }

    @Override
    public void putLanguage(String language) {
        SharedPrefManager.writeStringToPreferences(context, KEY_LANGUAGE, language);
    }

    @Override
    public CabinType getCabinType() {
        // Cabin type is stored as its value() string and mapped back through CabinType.fromValue;
        // with nothing stored, ECONOMY's value string is what gets mapped.
        return CabinType.fromValue(SharedPrefManager.getStringFromPreferences(context, KEY_CABIN_TYPE,
                CabinType.ECONOMY.value()));
    }

    @Override
    public void putCabinType(CabinType cabinType) {
        // A null cabinType throws NullPointerException here, before anything is written.
        SharedPrefManager.writeStringToPreferences(context, KEY_CABIN_TYPE, cabinType.value());
    }
}
