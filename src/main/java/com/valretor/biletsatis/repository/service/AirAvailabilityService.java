/*
 * Declares the Retrofit endpoints for the flight search and booking step. There is a POST to
 * search availability, a POST to create a booking and a POST to fetch extra charges, and each
 * sends its request object as a JSON body and returns the decoded result wrapped in
 * GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.availabilityflight.AirExtraChargesModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.GetAirExtraChargesRequest;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.SearchAirAvailabilityResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AirAvailabilityService {

    @POST("GetAirAvailability")
    Observable<GeneralResponse<SearchAirAvailabilityResponse>> searchAirAvailability(@Body SearchAirAvailabilityRequest request);

    /**
     * The request is sent only when the returned Observable is subscribed, and again on each
     * further subscription.
     */
    @POST("CreateBooking")
    Observable<GeneralResponse<BookingModel>> createBooking(@Body CreateBookingRequest bookingRequestModel);

    @POST("GetAirExtraCharges")
    Observable<GeneralResponse<AirExtraChargesModel>> getAirExtraCharges(@Body GetAirExtraChargesRequest request);
}
