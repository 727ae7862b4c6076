/*
 * Reads a booking by handing a ReadBookingRequest to the ReadBookingService created by a new
 * ServiceGenerator. That generator is built around the injected header interceptor each time
 * readBooking runs.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.ReadBookingService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.ReadBookingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.ReadBookingResponse;
import com.valretor.biletsatis.view.reservations.ReservationsScope;

import javax.inject.Inject;

import rx.Observable;

/**
 * Marked with ReservationsScope, but the generated factory builds a new object on every get call,
 * so whether one instance is shared depends on the component that uses it.
 */
@ReservationsScope
public class ReadBookingInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public ReadBookingInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<ReadBookingResponse>> readBooking(ReadBookingRequest readBookingRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(ReadBookingService.class)
                .readBooking(readBookingRequest);
    }
}
