/*
 * Holds a CheckInInteractor and a mutable request, and turns that request into the interactor's
 * available-flights observable when the use case is built.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.service.request.GetAvailableFlightsForCheckInRequest;

import javax.inject.Inject;

import rx.Observable;

public class GetAvailableFlightsForCheckInUseCase extends UseCase {

    private final CheckInInteractor interactor;

    private GetAvailableFlightsForCheckInRequest request;

    @Inject
    public GetAvailableFlightsForCheckInUseCase(CheckInInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Must be called before the observable is built. The field is read only at build time, so a
     * later call affects only observables built afterwards.
     */
    public void setRequest(GetAvailableFlightsForCheckInRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getAvailableFlights(request);
    }
}
