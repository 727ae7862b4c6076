/*
 * Wraps the ticketing call as a use case. setRequest stores the request and stamps cached login
 * credentials onto it, and buildUseCaseObservable hands that stored request to
 * PaymentInteractor.doTicketing, so setRequest must come first.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.service.request.DoTicketingRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class DoTicketingUseCase extends UseCase {

    private final PaymentInteractor interactor;
    private DoTicketingRequest request;

    private LoginCredentialsCache loginCredentialsCache;

    @Inject
    public DoTicketingUseCase(LoginCredentialsCache loginCredentialsCache,
                              PaymentInteractor interactor) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(DoTicketingRequest request) {
        this.request = request;

        try {
            // Writes into the caller's request object, so the request must not be null. If the
            // credentials cache throws NotFoundException, the error is only logged and the request
            // keeps whatever username and password it already had.
            this.request.username = loginCredentialsCache.get().username;
            this.request.password = loginCredentialsCache.get().password;
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.doTicketing(request);
    }
}
