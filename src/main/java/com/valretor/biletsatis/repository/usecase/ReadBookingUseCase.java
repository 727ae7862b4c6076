/*
 * Turns a booking read into a UseCase: callers set a ReadBookingRequest, and building the
 * observable forwards it to ReadBookingInteractor.readBooking.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.service.request.ReadBookingRequest;

import javax.inject.Inject;

import rx.Observable;

public class ReadBookingUseCase extends UseCase {
    private final ReadBookingInteractor interactor;
    private ReadBookingRequest request;

    @Inject
    public ReadBookingUseCase(ReadBookingInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * The request is read only at build time, so it should be set before the observable is built.
     */
    public void setRequest(ReadBookingRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.readBooking(request);
    }
}
