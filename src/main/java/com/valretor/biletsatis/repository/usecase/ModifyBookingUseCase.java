/*
 * Turns a booking modification into a UseCase: the caller stores a ModifyBookingRequest, and
 * buildUseCaseObservable passes it to BookingInteractor.modifyBooking.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;

import javax.inject.Inject;

import rx.Observable;

public class ModifyBookingUseCase extends UseCase{
    private final BookingInteractor interactor;
    private ModifyBookingRequest request;

    @Inject
    public ModifyBookingUseCase(BookingInteractor interactor) {
        this.interactor = interactor;
    }

    public BookingInteractor getInteractor() {
        return interactor;
    }

    /**
     * The request is read only when buildUseCaseObservable runs, so it must be set before then,
     * and a later call replaces what the next build sends.
     */
    public void setRequest(ModifyBookingRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.modifyBooking(request);
    }
}
