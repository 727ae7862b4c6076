/*
 * Wraps one booking id and a PricingInteractor, so that building this use case's observable asks
 * the interactor for that booking's available discounts.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PricingInteractor;

import javax.inject.Inject;

import rx.Observable;

public class GetAvailableDiscountsUseCase extends UseCase {

    private final PricingInteractor interactor;
    /**
     * Set once in the constructor, so every observable built by this instance queries the same
     * booking.
     */
    private final String bookingId;

    @Inject
    public GetAvailableDiscountsUseCase(PricingInteractor interactor, String bookingId) {
        this.interactor = interactor;
        this.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getAvailableDiscounts(bookingId);
    }
}
