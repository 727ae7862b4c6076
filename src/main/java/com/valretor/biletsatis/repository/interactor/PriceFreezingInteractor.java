/*
 * Exposes two price-freezing calls: listing the freeze options offered for a reservation code, and
 * buying one. Each call builds a fresh ServiceGenerator around the injected header interceptor and
 * delegates to the PriceFreezingService it creates. The only shared state is the interceptor,
 * which the constructor sets once.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.PriceFreezingService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.BuyPriceFreezingRequest;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PriceFreezingInteractor {
    /**
     * Set once at construction and handed to every ServiceGenerator that this class builds.
     */
    private HeaderInterceptor headerInterceptor;

    @Inject
    public PriceFreezingInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * The reservation code goes to the service unchanged, with no check here for null or empty
     * values.
     */
    public Observable<GeneralResponse<List<PriceFreezingOptionModel>>> getAvailablePriceFreezingOptions(
            String reservationCode) {
        return new ServiceGenerator(headerInterceptor)
                .createService(PriceFreezingService.class)
                .getAvailablePriceFreezingOptions(reservationCode);
    }

    public Observable<GeneralResponse<BuyPriceFreezingResponse>> buyPriceFreezing(BuyPriceFreezingRequest buyPriceFreezingRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(PriceFreezingService.class)
                .buyPriceFreezing(buyPriceFreezingRequest);
    }
}
