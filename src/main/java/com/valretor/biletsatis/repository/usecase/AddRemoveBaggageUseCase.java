/*
 * Turns a baggage add/remove request into an SSRInteractor call wrapped as a UseCase observable.
 * Every request gets the booking id fixed at construction. setRequest must run before the
 * observable is built, because building reads the stored request.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.service.request.AddRemoveBaggageRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddRemoveBaggageUseCase extends UseCase {

    private final SSRInteractor interactor;

    private final String bookingId;

    private AddRemoveBaggageRequest request;

    @Inject
    public AddRemoveBaggageUseCase(String bookingId, SSRInteractor interactor) {
        this.bookingId = bookingId;
        this.interactor = interactor;
    }

    public void setRequest(AddRemoveBaggageRequest request) {
        this.request = request;
        // This changes the caller's own request object. A null request throws here, after the
        // field has already been set.
        this.request.setBookingId(bookingId);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.addRemoveBaggage(request);
    }

}
