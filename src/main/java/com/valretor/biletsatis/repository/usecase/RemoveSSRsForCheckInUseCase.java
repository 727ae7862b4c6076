/*
 * Turns the removal of a booking's SSRs before check-in into a UseCase that calls
 * CheckInInteractor.removeSSRs with a stored booking id.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import javax.inject.Inject;

import rx.Observable;

public class RemoveSSRsForCheckInUseCase extends UseCase{
    private final CheckInInteractor interactor;
    private String bookingId;

    @Inject
    public RemoveSSRsForCheckInUseCase(CheckInInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * The id is read only at build time, so it has to be set first.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.removeSSRs(bookingId);
    }
}
