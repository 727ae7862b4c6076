/*
 * Supplies the settings screen's general-params use case under the "getGeneralParams" qualifier,
 * built from the context, both caches and the general-params interactor.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.settings.SettingsScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SettingsModule {

    @SettingsScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, PreferencesCache cache, GeneralParamsCache generalParamsCache, GeneralParamsInteractor interactor) {
        // The method takes the preferences cache first but the constructor wants the
        // general-params cache first, so the two are swapped here.
        return new GetGeneralParamsUseCase(context, generalParamsCache, cache, interactor);
    }

}
