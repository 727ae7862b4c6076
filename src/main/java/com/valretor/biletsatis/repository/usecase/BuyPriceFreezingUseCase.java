/*
 * Buys a price freeze through PriceFreezingInteractor as a UseCase observable. Before the call, it
 * fills the request with the username and password held in LoginCredentialsCache. setRequest both
 * stores the request and copies the credentials in, so it must run before the observable is built.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;
import com.valretor.biletsatis.repository.service.request.BuyPriceFreezingRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class BuyPriceFreezingUseCase extends UseCase {

    private final PriceFreezingInteractor interactor;
    private final LoginCredentialsCache loginCredentialsCache;
    private BuyPriceFreezingRequest request;

    @Inject
    public BuyPriceFreezingUseCase(PriceFreezingInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(BuyPriceFreezingRequest request) {
        // The field is set before the cache lookup, so the request is kept even if no credentials
        // are found.
        this.request = request;
        try {
            // The cache is read twice, once for each field.
            request.username = loginCredentialsCache.get().username;
            request.password = loginCredentialsCache.get().password;
        } catch (Resources.NotFoundException ex) {
            // A missing login is only logged. The request then keeps whatever credentials it
            // already had, and building still passes it to the interactor.
            Timber.e(ex.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.buyPriceFreezing(request);
    }
}
