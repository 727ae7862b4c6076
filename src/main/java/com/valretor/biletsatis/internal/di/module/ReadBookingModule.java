package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;
import com.valretor.biletsatis.view.checkin.CheckInScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * The Class ReadBookingModule.
 */
@dagger.Module
public class ReadBookingModule {

    /**
     * Provide read booking use case.
     *
     * @param interactor
     *            the interactor
     * @return the read booking use case
     */
    @Provides
    @CheckInScope
    @Named("readBooking")
    ReadBookingUseCase provideReadBookingUseCase(ReadBookingInteractor interactor) {
        return new ReadBookingUseCase(interactor);
    }
}
