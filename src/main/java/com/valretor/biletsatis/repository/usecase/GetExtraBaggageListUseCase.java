/*
 * Holds a booking id and an SSRInteractor; building the observable asks the interactor for that
 * booking's extra baggage list.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import javax.inject.Inject;

import rx.Observable;

public class GetExtraBaggageListUseCase extends UseCase {

    /**
     * Final and set once, so every build uses the same booking id.
     */
    private final String bookingId;
    private final SSRInteractor interactor;

    @Inject
    public GetExtraBaggageListUseCase(String bookingId, SSRInteractor interactor) {
        this.bookingId = bookingId;
        this.interactor = interactor;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getExtraBaggageList(bookingId);
    }
}
