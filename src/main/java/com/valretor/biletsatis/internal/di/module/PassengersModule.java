/*
 * Dagger module for the passengers flow that supplies two use cases under @Named qualifiers, both
 * tied to PassengersScope. The booking id given to the constructor is stored and built into the
 * SSR list use case.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;
import com.valretor.biletsatis.view.passengers.PassengersScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PassengersModule {

    /**
     * Set only by the constructor and read only when the SSR list use case is built; a null id is
     * passed through unchanged.
     */
    private String bookingId;

    public PassengersModule(String bookingId) {
        this.bookingId = bookingId;
    }

    @PassengersScope
    @Provides
    @Named("modifyBooking")
    ModifyBookingUseCase provideModifyBookingUseCase(BookingInteractor interactor) {
        return new ModifyBookingUseCase(interactor);
    }

    @PassengersScope
    @Provides
    @Named("getSSRList")
    GetSSRListUseCase provideGetSSRListUseCase(SSRInteractor ssrInteractor) {
        // Every SSR list use case from this module instance carries the same booking id captured
        // at construction.
        return new GetSSRListUseCase(ssrInteractor, bookingId);
    }
}
