/*
 * Binds GetGeneralParamsUseCase as "getGeneralParams" in FlightSummaryScope, built from a Context,
 * the general-params and preferences caches and GeneralParamsInteractor. None of these are bound
 * in this module, so they must come from elsewhere in the component.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.summary.FlightSummaryScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class FlightSummaryModule {

    /**
     * Uses the same name as BookAFlightModule, but the scope gives each flight-summary component
     * its own instance.
     */
    @Provides
    @FlightSummaryScope
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache, PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }

}
