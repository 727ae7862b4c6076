/*
 * Groups the calls for a booking's extra services: listing the service types, the meals per
 * segment, the extra baggage and a seat map, and adding or removing seats, meals and baggage. Each
 * method builds its own ServiceGenerator around the injected header interceptor, creates an
 * SSRService and returns that service's Observable unchanged. The read calls take a reservation
 * code or a request object, and the three add/remove calls each answer with a
 * ModifyBookingResponse.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.ssr.ExtraBaggageModel;
import com.valretor.biletsatis.model.ssr.MealModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.repository.service.SSRService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.AddRemoveBaggageRequest;
import com.valretor.biletsatis.repository.service.request.AddRemoveMealRequest;
import com.valretor.biletsatis.repository.service.request.AddRemoveSeatRequest;
import com.valretor.biletsatis.repository.service.request.GetSeatMapRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.ModifyBookingResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SSRInteractor {
    /**
     * The class's only state, reused by every method to build the service.
     */
    private HeaderInterceptor headerInterceptor;

    @Inject
    public SSRInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * Returns the SSRType values offered for the reservation code, as reported by the service.
     */
    public Observable<GeneralResponse<List<SSRType>>> getSSRList(String reservationCode) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .getSSRList(reservationCode);
    }

    /**
     * Meals are looked up per flight segment, so callers pass both the reservation code and the
     * segment model, and both go to the service unchanged.
     */
    public Observable<GeneralResponse<List<MealModel>>> getMealList(
            String reservationCode,
            AirAvailabilitySegmentModel segment) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .getMealList(reservationCode,
                        segment
                );
    }

    public Observable<GeneralResponse<ExtraBaggageModel>> getExtraBaggageList(String reservationCode) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .getExtraBaggageList(reservationCode);
    }

    /**
     * Unlike the list calls, the seat map takes a full request object instead of a reservation
     * code.
     */
    public Observable<GeneralResponse<SeatMapModel>> getSeatMap(GetSeatMapRequest getSeatMapRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .getSeatMap(getSeatMapRequest);
    }

    /**
     * Seat, meal and baggage changes all return ModifyBookingResponse, so a caller can handle the
     * three results the same way.
     */
    public Observable<GeneralResponse<ModifyBookingResponse>> addRemoveSeat(
            AddRemoveSeatRequest addRemoveSeatRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .addRemoveSeat(addRemoveSeatRequest);
    }

    public Observable<GeneralResponse<ModifyBookingResponse>> addRemoveMeal(
            AddRemoveMealRequest addRemoveMealRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .addRemoveMeal(addRemoveMealRequest);
    }

    public Observable<GeneralResponse<ModifyBookingResponse>> addRemoveBaggage(
            AddRemoveBaggageRequest addRemoveBaggageRequest) {
        return new ServiceGenerator(headerInterceptor)
                .createService(SSRService.class)
                .addRemoveBaggage(addRemoveBaggageRequest);
    }
}
