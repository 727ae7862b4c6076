/*
 * setRequest stores a GetAirExtraChargesRequest and fills its username and password from the login
 * credentials cache. buildUseCaseObservable then sends that request through
 * AirAvailabilityInteractor.getAirExtraCharges.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.request.GetAirExtraChargesRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetAirExtraChargesUseCase extends UseCase{

    private final AirAvailabilityInteractor interactor;
    private GetAirExtraChargesRequest request;

    private final LoginCredentialsCache loginCredentialsCache;

    @Inject
    public GetAirExtraChargesUseCase(AirAvailabilityInteractor interactor,
                                     LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(GetAirExtraChargesRequest request) {
        this.request = request;

        try {
            // One cache read supplies both fields, and the caller's request object is changed in
            // place. A NotFoundException is logged and skipped, leaving the request's existing
            // credentials.
            LoginRequest loginCreds = loginCredentialsCache.get();
            request.username = loginCreds.username;
            request.password = loginCreds.password;
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Uses the request from the latest setRequest call, so call setRequest first.
        return interactor.getAirExtraCharges(request);
    }
}
