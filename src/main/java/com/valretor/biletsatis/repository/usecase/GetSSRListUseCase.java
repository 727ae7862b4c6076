/*
 * Fetches the SSR list for one booking by passing SSRInteractor the bookingId fixed at
 * construction; no setup call is needed before building.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import javax.inject.Inject;

import rx.Observable;

public class GetSSRListUseCase extends UseCase {

    private final SSRInteractor interactor;
    private final String bookingId;

    @Inject
    public GetSSRListUseCase(SSRInteractor interactor, String bookingId) {
        this.interactor = interactor;
        this.bookingId = bookingId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Every build asks the interactor again with the same id.
        return interactor.getSSRList(bookingId);
    }
}
