/*
 * Declares two POSTs under GetPricing: one lists the discounts available for a booking, and one
 * returns the priced result for a GetPricingRequest.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.pricing.PricingModel;
import com.valretor.biletsatis.repository.service.request.GetPricingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PricingService {
    /**
     * The booking id is sent as the entire JSON body, a quoted string, the same way as in
     * PriceFreezingService.
     */
    @POST("GetPricing/GetAvailableDiscounts")
    Observable<GeneralResponse<List<DiscountModel>>> getAvailableDiscounts(@Body String bookingId);

    @POST("GetPricing")
    Observable<GeneralResponse<PricingModel>> getPricing(@Body GetPricingRequest getPricingRequest);
}
