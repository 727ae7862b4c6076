/*
 * Requests the payment tool through PaymentInteractor, using whichever GetPaymentToolRequest is
 * current.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible to get the payment tool from back-end service.
 */

public class GetPaymentToolUseCase extends UseCase {

    private GetPaymentToolRequest request;
    private final PaymentInteractor interactor;

    @Inject
    public GetPaymentToolUseCase(GetPaymentToolRequest request, PaymentInteractor interactor) {
        this.request = request;
        this.interactor = interactor;
    }

    /**
     * Replaces the injected request. A stream built afterwards sends the new one, while streams
     * built earlier keep the request they were built with.
     */
    public void setRequest(GetPaymentToolRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getPaymentTool(request);
    }

}
