/*
 * Fetches the meal list for one booking through SSRInteractor. The booking id is fixed at
 * construction, and the segment request is supplied later.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible to get the meal list from back-end service.
 */
public class GetMealListUseCase extends UseCase {

    private AirAvailabilitySegmentModel request;
    private final String bookingId;
    private final SSRInteractor interactor;

    @Inject
    public GetMealListUseCase(String bookingId, SSRInteractor interactor) {
        this.bookingId = bookingId;
        this.interactor = interactor;
    }

    /**
     * Must run before the stream is built; otherwise the interactor receives a null request.
     */
    public void setRequest(AirAvailabilitySegmentModel request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getMealList(bookingId, request);
    }
}
