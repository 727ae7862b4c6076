/*
 * Binds the available-flights use cases for Dagger, each under a @Named qualifier and the
 * AvailableFlightsScope scope, so a component carrying that scope holds one instance per binding.
 * The unqualified AirAvailabilityInteractor built here is passed back into three of these
 * providers, so within one such component the availability, extra-charges and create-booking use
 * cases share a single interactor. The caches, Context, HeaderInterceptor, BookingInteractor and
 * GeneralParamsInteractor are not bound here and must come from elsewhere in the graph.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.CreateBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirAvailabilityUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirExtraChargesUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class AvailableFlightsModule {

    @Provides
    @AvailableFlightsScope
    @Named("searchAirAvailability")
    GetAirAvailabilityUseCase provideGetAirAvailabilityUseCase(AirAvailabilityInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        return new GetAirAvailabilityUseCase(interactor, loginCredentialsCache);
    }

    /**
     * Bound without a qualifier, so any plain request for AirAvailabilityInteractor in this
     * component resolves here; it is built from the HeaderInterceptor.
     */
    @Provides
    @AvailableFlightsScope
    AirAvailabilityInteractor provideAirAvailabilityInteractor(HeaderInterceptor headerInterceptor) {
        return new AirAvailabilityInteractor(headerInterceptor);
    }

    /**
     * Injection sites in this component must ask for the name "generalParams"; the two other
     * modules bind this type as "getGeneralParams", so a name copied from them will not match
     * here.
     */
    @Provides
    @AvailableFlightsScope
    @Named("generalParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache, PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }

    @Provides
    @AvailableFlightsScope
    @Named("getAirExtraCharges")
    GetAirExtraChargesUseCase provideGetAirExtraChargesUseCase(AirAvailabilityInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        return new GetAirExtraChargesUseCase(interactor, loginCredentialsCache);
    }

    /**
     * Parameters arrive as cache, interactor, credentials, but the constructor takes the
     * interactor first; the types differ, so a wrong order fails to compile instead of passing the
     * wrong objects.
     */
    @Provides
    @AvailableFlightsScope
    @Named("createBooking")
    CreateBookingUseCase provideCreateBookingUseCase(BookingCache bookingCache, AirAvailabilityInteractor airAvailabilityInteractor, LoginCredentialsCache loginCredentialsCache) {
        return new CreateBookingUseCase(airAvailabilityInteractor, bookingCache, loginCredentialsCache);
    }

    /**
     * Cancellation goes through BookingInteractor, not the shared availability interactor.
     */
    @Provides
    @AvailableFlightsScope
    @Named("cancelBooking")
    CancelBookingUseCase provideCancelBookingUseCase(BookingCache bookingCache, BookingInteractor bookingInteractor) {
        return new CancelBookingUseCase(bookingInteractor, bookingCache);
    }
}
