package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;
import com.valretor.biletsatis.view.reservations.ReservationsScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * The Class ReservationsModule.
 */
@dagger.Module
public class ReservationsModule {

    /** The booking id. */
    private String bookingId;

    /**
     * Instantiates a new reservations module.
     *
     * @param bookingId
     *            the booking id
     */
    public ReservationsModule(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Instantiates a new reservations module without a booking id.
     */
    public ReservationsModule() {}

    /**
     * Provide read booking use case.
     *
     * @param interactor
     *            the interactor
     * @return the read booking use case
     */
    @Provides
    @ReservationsScope
    @Named("readBooking")
    ReadBookingUseCase provideReadBookingUseCase(ReadBookingInteractor interactor) {
        return new ReadBookingUseCase(interactor);
    }

    /**
     * Provide get SSR list use case.
     *
     * @param interactor
     *            the interactor
     * @return the get SSR list use case
     */
    @Provides
    @ReservationsScope
    @Named("getSSRList")
    GetSSRListUseCase provideGetSSRListUseCase(SSRInteractor interactor) {
        return new GetSSRListUseCase(interactor, bookingId);
    }
}
