/*
 * Binds a booking id and a PriceFreezingInteractor, so that building the observable requests that
 * booking's available price-freezing options.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;

import javax.inject.Inject;

import rx.Observable;

public class GetAvailablePriceFreezingOptionsUseCase extends UseCase {

    private final PriceFreezingInteractor interactor;

    /**
     * Assigned only in the constructor, so every observable from this instance uses the same
     * booking id.
     */
    private String bookingId;

    @Inject
    public GetAvailablePriceFreezingOptionsUseCase(PriceFreezingInteractor interactor, String bookingId) {
        this.interactor = interactor;
        this.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getAvailablePriceFreezingOptions(bookingId);
    }
}
