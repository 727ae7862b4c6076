/*
 * Declares one POST to flight/schedules that sends a FlightScheduleRequest as JSON and receives a
 * list of timetable entries inside GeneralResponse, with the call made when the Observable is
 * subscribed.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FlightScheduleService {
    @POST("flight/schedules")
    Observable<GeneralResponse<List<TimeTableAirAvailabilityModel>>> searchFlightScheduleAvailability(@Body FlightScheduleRequest flightScheduleRequest);


}
