/*
 * setRequest stores a GetThreeDomainPaymentRequest unchanged, with no credentials added, and
 * buildUseCaseObservable hands it to PaymentInteractor.getThreeDomainSecurityParams.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.service.request.GetThreeDomainPaymentRequest;

import javax.inject.Inject;

import rx.Observable;

public class Get3DSecurityParamsUseCase extends UseCase {

    private final PaymentInteractor interactor;
    private GetThreeDomainPaymentRequest request;

    @Inject
    public Get3DSecurityParamsUseCase(PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public void setRequest(GetThreeDomainPaymentRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Passes whatever request was last set, or null if setRequest was never called.
        return interactor.getThreeDomainSecurityParams(request);
    }
}
