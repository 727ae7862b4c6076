/*
 * Declares the endpoints for extra services on a booking: reading the available service types,
 * baggage, meals and seat maps, and adding or removing meals, baggage and seats. Reads under ssrs/
 * take the booking id as a query parameter. The add or remove calls POST a request object, and all
 * three return ModifyBookingResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.ssr.ExtraBaggageModel;
import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.repository.service.request.AddRemoveBaggageRequest;
import com.valretor.biletsatis.repository.service.request.AddRemoveMealRequest;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;
import com.valretor.biletsatis.repository.service.request.GetSeatMapRequest;
import com.valretor.biletsatis.repository.service.request.SearchSsrRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetSSRListResponse;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SSRService {
    @GET("ssrs")
    Observable<GeneralResponse<List<SSRType>>> getSSRList(@Query("bookingId") String bookingId);

    @GET("ssrs/extrabaggages")
    Observable<GeneralResponse<ExtraBaggageModel>> getExtraBaggageList(@Query("bookingId") String bookingId);

    /**
     * Uses both a query parameter and a body: the booking id goes in the URL, and the single
     * segment object is serialized as the JSON body, so each call asks for meals on one segment.
     */
    @POST("ssrs/meals")
    Observable<GeneralResponse<List<MealModel>>> getMealList(@Query("bookingId") String bookingId, @Body AirAvailabilitySegmentModel segment);

    @POST("GetAirSeatMap")
    Observable<GeneralResponse<SeatMapModel>> getSeatMap(@Body GetSeatMapRequest request);
    /**
     * Overloads getSeatMap by parameter type. Passing a SearchSsrRequest posts to ssrs/seats and
     * returns GetSSRListResponse, while a GetSeatMapRequest posts to GetAirSeatMap.
     */
    @POST("ssrs/seats")
    Observable<GeneralResponse<GetSSRListResponse>> getSeatMap(@Body SearchSsrRequest request);
    @POST("MealService/AddMeal")
    Observable<GeneralResponse<ModifyBookingResponse>> addRemoveMeal(@Body AddRemoveMealRequest request);
    @POST("ExtraBaggage/AddBaggage")
    Observable<GeneralResponse<ModifyBookingResponse>> addRemoveBaggage(@Body AddRemoveBaggageRequest request);
    @POST("SeatService/AddSeat")
    Observable<GeneralResponse<ModifyBookingResponse>> addRemoveSeat(@Body AddRemoveSeatRequest request);
}
