/*
 * Declares one POST to ReadBooking that sends a ReadBookingRequest as JSON and returns the decoded
 * ReadBookingResponse inside GeneralResponse, issued on each subscription.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.repository.service.request.ReadBookingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.ReadBookingResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ReadBookingService {
    @POST("ReadBooking")
    Observable<GeneralResponse<ReadBookingResponse>> readBooking(@Body ReadBookingRequest readBookingRequest);
}
