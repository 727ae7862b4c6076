/*
 * Fills a pricing request with the stored login and sends it through PricingInteractor. setRequest
 * must run before the stream is built, since it both stores the request and completes it.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.service.request.GetPricingRequest;

import javax.inject.Inject;

import rx.Observable;

/**
 * This class is responsible to get pricing from back-end service.
 */

public class GetPricingUseCase extends UseCase {

    private final LoginCredentialsCache loginCredentialsCache;
    private GetPricingRequest request;
    private final PricingInteractor interactor;

    @Inject
    public GetPricingUseCase(PricingInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(GetPricingRequest request) {
        this.request = request;
        // Upper-cases the promotion code in place on the caller's object, so abc12 becomes ABC12.
        // A missing discount or code is left as is.
        if(request.selectedDiscount != null && request.selectedDiscount.promotionCode != null) {
            this.request.selectedDiscount.promotionCode = this.request.selectedDiscount.promotionCode.toUpperCase();
        }
        String username;
        String password;
        // If reading the login throws NotFoundException or NullPointerException, the stack trace
        // is printed. The request then keeps whatever username and password it already had.
        try {
            username = loginCredentialsCache.get().username;
            password = loginCredentialsCache.get().password;
            this.request.username = username;
            this.request.password = password;
        } catch (Resources.NotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getPricing(request);
    }

}
