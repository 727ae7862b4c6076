/*
 * Keeps a CheckInInteractor and a settable request, and maps the request to the interactor's
 * getAvailablePassengers observable when the use case is built.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.service.request.GetAvailableTravelersForCheckInRequest;

import javax.inject.Inject;

import rx.Observable;

public class GetAvailableTravelersForCheckInUseCase extends UseCase {

    private final CheckInInteractor interactor;

    private GetAvailableTravelersForCheckInRequest request;

    @Inject
    public GetAvailableTravelersForCheckInUseCase(CheckInInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Call this before building the observable, because the request is read at build time. If it
     * was never set, a null request is what reaches the interactor.
     */
    public void setRequest(GetAvailableTravelersForCheckInRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getAvailablePassengers(request);
    }
}
