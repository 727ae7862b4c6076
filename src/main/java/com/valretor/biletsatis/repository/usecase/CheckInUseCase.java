/*
 * Turns a CheckInRequest into a CheckInInteractor call wrapped as a UseCase observable. The
 * request passes through unchanged.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.service.request.CheckInRequest;

import javax.inject.Inject;

import rx.Observable;

public class CheckInUseCase extends UseCase {

    @Inject
    public CheckInUseCase(CheckInInteractor interactor) {
        this.interactor = interactor;
    }

    private final CheckInInteractor interactor;

    private CheckInRequest request;

    @Override
    protected Observable buildUseCaseObservable() {
        // Reads the stored request at build time. Call setRequest first, or null is passed on.
        return interactor.checkin(request);
    }

    public void setRequest(CheckInRequest request) {
        this.request = request;
    }
}
