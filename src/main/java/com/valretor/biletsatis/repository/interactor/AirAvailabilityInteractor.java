/*
 * Wraps the flight availability web calls: searching for flights, fetching extra charges and
 * creating a booking. Each method builds a ServiceGenerator around the one shared
 * HeaderInterceptor, asks it for an AirAvailabilityService and returns that service's Observable
 * unchanged. Threading, error handling and unwrapping the GeneralResponse are left to the caller.
 * The interceptor is the only state and is set once by injection.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.availabilityflight.AirExtraChargesModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.service.AirAvailabilityService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.GetAirExtraChargesRequest;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.SearchAirAvailabilityResponse;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsScope;

import javax.inject.Inject;

import rx.Observable;

/**
 * The scope annotation lets the injector share one instance within AvailableFlightsScope, so all
 * three calls there use the same interceptor.
 */
@AvailableFlightsScope
public class AirAvailabilityInteractor {
    /**
     * Handed to every ServiceGenerator this class creates and never reassigned after construction.
     */
    private HeaderInterceptor headerInterceptor;

    @Inject
    public AirAvailabilityInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<SearchAirAvailabilityResponse>> searchAirAvailability(SearchAirAvailabilityRequest request) {
        // A new generator and service object are made on every call, and nothing is cached between
        // searches.
        return new ServiceGenerator(headerInterceptor).createService(AirAvailabilityService.class).searchAirAvailability(request);
    }

    public Observable<GeneralResponse<AirExtraChargesModel>> getAirExtraCharges(GetAirExtraChargesRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(AirAvailabilityService.class).getAirExtraCharges(request);
    }

    /**
     * Takes the same path as the two calls above; the booking result arrives as a BookingModel
     * inside GeneralResponse.
     */
    public Observable<GeneralResponse<BookingModel>> createBooking(CreateBookingRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(AirAvailabilityService.class).createBooking(request);
    }
}
