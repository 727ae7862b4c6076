/*
 * Binds the two use cases of the book-a-flight screen in BookAFlightScope: general parameters as
 * "getGeneralParams" and booking cancellation as "cancelBooking". None of their dependencies are
 * bound here.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.bookaflight.BookAFlightScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class BookAFlightModule {

    /**
     * The name "getGeneralParams" differs from the "generalParams" used by AvailableFlightsModule,
     * so injection sites need the name that matches their own component.
     */
    @Provides
    @BookAFlightScope
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache, PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }

    /**
     * Builds the same use case type under the same name as AvailableFlightsModule, but in a
     * different scope, so each scoped component gets its own instance.
     */
    @Provides
    @BookAFlightScope
    @Named("cancelBooking")
    CancelBookingUseCase provideCancelBookingUseCase(BookingCache bookingCache, BookingInteractor bookingInteractor) {
        return new CancelBookingUseCase(bookingInteractor, bookingCache);
    }
}
