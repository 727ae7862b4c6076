/*
 * Turns a meal add/remove request into an SSRInteractor call wrapped as a UseCase observable.
 * Unlike the baggage and seat variants, it stamps no booking id onto the request.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.service.request.AddRemoveMealRequest;

import javax.inject.Inject;

import rx.Observable;

public class AddRemoveMealUseCase extends UseCase {

    @Inject
    public AddRemoveMealUseCase(SSRInteractor interactor) {
        this.interactor = interactor;
    }

    private final SSRInteractor interactor;

    private AddRemoveMealRequest request;

    @Override
    protected Observable buildUseCaseObservable() {
        // The request is read at build time, so setRequest must come first or null is handed on.
        return interactor.addRemoveMeal(request);
    }

    public void setRequest(AddRemoveMealRequest request) {
        this.request = request;
    }
}
