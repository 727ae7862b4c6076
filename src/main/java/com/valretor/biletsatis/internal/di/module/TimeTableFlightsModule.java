/*
 * Supplies the timetable-flights screen with an availability use case, an
 * AirAvailabilityInteractor and a general-params use case, all in its scope. The availability use
 * case is built from TimeTableAvailabilityInteractor, not from the AirAvailabilityInteractor this
 * module also provides.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetTimeTableAirAvailabilityUseCase;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class TimeTableFlightsModule {

    /**
     * The method name says air availability but it returns the timetable use case; injection sites
     * must ask for the "timeTableAvailability" name.
     */
    @TimeTableFlightsScope
    @Provides
    @Named("timeTableAvailability")
    GetTimeTableAirAvailabilityUseCase provideGetAirAvailabilityUseCase(
            TimeTableAvailabilityInteractor interactor,
            LoginCredentialsCache cache) {
        return new GetTimeTableAirAvailabilityUseCase(interactor, cache);
    }

    /**
     * Unqualified binding: any injection of AirAvailabilityInteractor in this scope gets this one,
     * built around the injected header interceptor.
     */
    @TimeTableFlightsScope
    @Provides
    AirAvailabilityInteractor provideAirAvailabilityInteractor(HeaderInterceptor headerInterceptor) {
        return new AirAvailabilityInteractor(headerInterceptor);
    }

    /**
     * Bound as "generalParams", not "getGeneralParams" as in the other modules, so a field copied
     * from another screen with that name will not match.
     */
    @TimeTableFlightsScope
    @Provides
    @Named("generalParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(
            Context context,
            GeneralParamsCache cache,
            PreferencesCache preferencesCache,
            GeneralParamsInteractor interactor
    ) {
        return new GetGeneralParamsUseCase(context, cache, preferencesCache, interactor);
    }

}
