/*
 * Searches flight schedule availability by sending a FlightScheduleRequest to a
 * FlightScheduleService. A new ServiceGenerator, built from the injected header interceptor,
 * creates that service on each call.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.repository.service.FlightScheduleService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsScope;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Annotated with TimeTableFlightsScope, but its generated factory still constructs a new object on
 * every get call.
 */
@TimeTableFlightsScope
public class TimeTableAvailabilityInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public TimeTableAvailabilityInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * The method name differs from the service call it wraps, searchFlightScheduleAvailability,
     * and results come back as a list of TimeTableAirAvailabilityModel.
     */
    public Observable<GeneralResponse<List<TimeTableAirAvailabilityModel>>> searchAirAvailability(
            FlightScheduleRequest flightScheduleRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(FlightScheduleService.class)
                .searchFlightScheduleAvailability(flightScheduleRequest);
    }
}
