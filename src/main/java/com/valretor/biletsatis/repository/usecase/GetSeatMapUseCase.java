/*
 * Requests a seat map through SSRInteractor after forcing the caller's GetSeatMapRequest onto the
 * booking id injected at construction.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.service.request.GetSeatMapRequest;

import javax.inject.Inject;

import rx.Observable;

public class GetSeatMapUseCase extends UseCase {

    private GetSeatMapRequest request;
    private final String bookingId;
    private final SSRInteractor interactor;

    @Inject
    public GetSeatMapUseCase(String bookingId, SSRInteractor interactor) {
        this.bookingId = bookingId;
        this.interactor = interactor;
    }

    /**
     * Overwrites any bookingId already on the request, changing the caller's object. A null
     * request throws NullPointerException here, and buildUseCaseObservable uses whichever request
     * was set last.
     */
    public void setRequest(GetSeatMapRequest request) {
        this.request = request;
        this.request.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getSeatMap(request);
    }
}
