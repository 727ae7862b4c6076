/*
 * Declares the POST endpoints that cancel or change a booking, with each request object sent as
 * the JSON body and the reply decoded inside GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.repository.service.request.CancelBookingRequest;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BookingService {
    @POST("CancelBooking")
    Observable<GeneralResponse<Boolean>> cancelBooking(@Body CancelBookingRequest bookingRequest);

    /**
     * Both modify calls take the same ModifyBookingRequest and return ModifyBookingResponse; they
     * differ only in the path they post to.
     */
    @POST("ModifyBooking/ModifyBooking")
    Observable<GeneralResponse<ModifyBookingResponse>> modifyBooking(@Body ModifyBookingRequest bookingRequest);

    @POST("ModifyBookingFqtv/AddFqtv")
    Observable<GeneralResponse<ModifyBookingResponse>> modifyBookingFqtv(@Body ModifyBookingRequest bookingRequest);
}
