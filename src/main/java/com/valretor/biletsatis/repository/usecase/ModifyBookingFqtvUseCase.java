/*
 * Sends a booking Fqtv modification: the caller stores a ModifyBookingRequest with setRequest, and
 * buildUseCaseObservable hands it unchanged to BookingInteractor.modifyBookingFqtv.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;

import javax.inject.Inject;

import rx.Observable;

public class ModifyBookingFqtvUseCase extends UseCase {

    private final BookingInteractor interactor;
    private ModifyBookingRequest request;

    @Inject
    public ModifyBookingFqtvUseCase(BookingInteractor interactor) {
        this.interactor = interactor;
    }

    public BookingInteractor getInteractor() {
        return interactor;
    }

    /**
     * Neither copied nor checked: the last request set is the one used, and a null request reaches
     * the interactor as null.
     */
    public void setRequest(ModifyBookingRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.modifyBookingFqtv(request);
    }
}
