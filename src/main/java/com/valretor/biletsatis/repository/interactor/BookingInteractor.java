/*
 * Sends booking changes to the server: two modification calls that share a request and response
 * type, and a cancellation whose result is a Boolean. Each method wraps the shared
 * HeaderInterceptor in a new ServiceGenerator, obtains a BookingService and returns its Observable
 * untouched. The class carries no scope annotation, unlike several of its sibling interactors.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.BookingService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.CancelBookingRequest;
import com.valretor.biletsatis.repository.service.request.ModifyBookingRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;

import javax.inject.Inject;

import rx.Observable;

/**
 * Booking data interactor.
 */
public class BookingInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public BookingInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * Returns the very instance this class passes to its generators, not a copy.
     */
    public HeaderInterceptor getHeaderInterceptor() {
        return headerInterceptor;
    }

    public Observable<GeneralResponse<ModifyBookingResponse>> modifyBooking(ModifyBookingRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(BookingService.class).modifyBooking(request);
    }

    /**
     * Uses the same request and response types as modifyBooking but goes to the service's
     * modifyBookingFqtv method; the caller decides which of the two applies.
     */
    public Observable<GeneralResponse<ModifyBookingResponse>> modifyBookingFqtv(ModifyBookingRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(BookingService.class).modifyBookingFqtv(request);
    }

    /**
     * The Boolean inside GeneralResponse is passed on as the service yields it.
     */
    public Observable<GeneralResponse<Boolean>> cancelBooking(CancelBookingRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(BookingService.class).cancelBooking(request);
    }
}
