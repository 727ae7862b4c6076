/*
 * Fetches pricing for a request and the discounts available for a reservation code. Each call
 * builds a new ServiceGenerator from the injected header interceptor and delegates to the
 * PricingService it creates. The two methods share only the interceptor stored by the constructor.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.pricing.PricingModel;
import com.valretor.biletsatis.repository.service.PricingService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.GetPricingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PricingInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public PricingInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * Nothing is cached between calls, so each getPricing call goes through a newly created
     * service.
     */
    public Observable<GeneralResponse<PricingModel>> getPricing(GetPricingRequest getPricingRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(PricingService.class)
                .getPricing(getPricingRequest);
    }

    /**
     * Discounts come back as DiscountModel entries for the given reservation code, which is passed
     * through without validation.
     */
    public Observable<GeneralResponse<List<DiscountModel>>> getAvailableDiscounts(
            String reservationCode) {
        return new ServiceGenerator(headerInterceptor)
                .createService(PricingService.class)
                .getAvailableDiscounts(reservationCode);
    }
}
