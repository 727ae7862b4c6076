/*
 * Declares Retrofit endpoints under Checkin/ that return lists of flight segments, travelers,
 * seats and boarding cards, plus one DELETE on ssrs keyed by booking id. Each POST sends its
 * request object as the JSON body, and each list reply comes wrapped in GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.repository.service.request.CheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetAvailableFlightsForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetAvailableTravelersForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetBoardingCardRequest;
import com.valretor.biletsatis.repository.service.request.GetExpectedSeatsForCheckInRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CheckInService {
    @POST("Checkin/GetAvailableFlights")
    Observable<GeneralResponse<List<AirAvailabilitySegmentModel>>> getAvailableFlights(@Body GetAvailableFlightsForCheckInRequest request);

    @POST("Checkin/GetAvailablePassengers")
    Observable<GeneralResponse<List<AirTravelerModel>>> getAvailablePassengers(@Body GetAvailableTravelersForCheckInRequest request);

    @POST("Checkin/GetExpectedSeats")
    Observable<GeneralResponse<List<CheckInSeatModel>>> getExpectedSeats(@Body GetExpectedSeatsForCheckInRequest request);

    /**
     * Shares the CheckInSeatModel list result type with getExpectedSeats, so both replies decode
     * into the same seat model.
     */
    @POST("Checkin/Checkin")
    Observable<GeneralResponse<List<CheckInSeatModel>>> checkin(@Body CheckInRequest checkInRequest);

    @POST("Checkin/GetBoardingCard")
    Observable<GeneralResponse<List<BoardingCardModel>>> getBoardingCard(@Body GetBoardingCardRequest request);

    /**
     * Uses the same ssrs path that SSRService reads with GET, here with DELETE. The booking id
     * travels as a query parameter rather than a body, and the reply is a plain string.
     */
    @DELETE("ssrs")
    Observable<GeneralResponse<String>> removeSSRs(@Query("bookingId") String bookingId);
}
