/*
 * Declares the price freezing endpoints as POSTs under PriceFreezingService/: one lists the
 * options available for a booking, and the other buys one with a BuyPriceFreezingRequest.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;
import com.valretor.biletsatis.repository.service.request.BuyPriceFreezingRequest;
import com.valretor.biletsatis.repository.service.response.BuyPriceFreezingResponse;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PriceFreezingService {
    /**
     * The bare booking id string is the whole body, so the Gson converter sends it as a quoted
     * JSON string rather than inside a wrapping object.
     */
    @POST("PriceFreezingService/GetAvailablePriceFreezingOptions")
    Observable<GeneralResponse<List<PriceFreezingOptionModel>>> getAvailablePriceFreezingOptions(@Body String bookingId);

    @POST("PriceFreezingService/BuyPriceFreezing")
    Observable<GeneralResponse<BuyPriceFreezingResponse>> buyPriceFreezing(@Body BuyPriceFreezingRequest buyPriceFreezingRequest);
}
