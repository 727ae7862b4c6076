/*
 * Turns a seat add/remove request into an SSRInteractor call wrapped as a UseCase observable.
 * Every request gets the booking id this instance was built with. setRequest must precede building
 * the observable.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddRemoveSeatUseCase extends UseCase {

    private final SSRInteractor interactor;

    private final String bookingId;

    private AddRemoveSeatRequest request;

    @Inject
    public AddRemoveSeatUseCase(String bookingId, SSRInteractor interactor) {
        this.bookingId = bookingId;
        this.interactor = interactor;
    }

    public void setRequest(AddRemoveSeatRequest request) {
        this.request = request;
        // The public field is assigned directly, overwriting any booking id the caller set. A null
        // request throws here.
        this.request.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.addRemoveSeat(request);
    }

}
