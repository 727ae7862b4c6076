/*
 * Holds a CheckInInteractor and a settable request, and hands that request to the interactor's
 * getExpectedSeats when the use case's observable is built.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.service.request.GetExpectedSeatsForCheckInRequest;

import javax.inject.Inject;

import rx.Observable;

public class GetExpectedSeatsForCheckInUseCase extends UseCase {

    private final CheckInInteractor interactor;

    private GetExpectedSeatsForCheckInRequest request;

    @Inject
    public GetExpectedSeatsForCheckInUseCase(CheckInInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Must be called before building, because the request is read only then; later calls affect
     * only later builds.
     */
    public void setRequest(GetExpectedSeatsForCheckInRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getExpectedSeats(request);
    }

}
