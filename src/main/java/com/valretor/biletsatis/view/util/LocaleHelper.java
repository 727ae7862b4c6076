/*
 * Applies the language that the settings keep (PreferencesCache) to a screen's context. The
 * application context seen in onAttach is kept, so getPersistedLocale needs no argument.
 */
package com.valretor.biletsatis.view.util;

import android.content.Context;
import android.content.res.Configuration;

import com.valretor.biletsatis.repository.cache.impl.PreferencesCacheImpl;

import java.util.Locale;

public class LocaleHelper {

    private static Context appContext;

    public static Context onAttach(Context context) {
        appContext = context.getApplicationContext();
        Locale locale = new Locale(getPersistedLocale());
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getPersistedLocale() {
        return appContext == null ? null : new PreferencesCacheImpl(appContext).getLanguage();
    }
}
