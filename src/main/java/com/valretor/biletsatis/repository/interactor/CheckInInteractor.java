/*
 * Carries the online check-in steps to the server: listing the flights and travelers that can
 * check in, the expected seats, performing the check-in, fetching boarding cards and removing SSRs
 * by record locator. Each method builds a ServiceGenerator from the shared HeaderInterceptor,
 * creates a CheckInService and hands back its Observable without transforming it. Nothing here
 * enforces an order between the steps, so each call stands on its own. Only removeSSRs takes a
 * plain String rather than a request object.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.repository.service.CheckInService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.CheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetAvailableFlightsForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetAvailableTravelersForCheckInRequest;
import com.valretor.biletsatis.repository.service.request.GetBoardingCardRequest;
import com.valretor.biletsatis.repository.service.request.GetExpectedSeatsForCheckInRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.view.checkin.CheckInScope;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The scope annotation lets the injector share one instance within CheckInScope.
 */
@CheckInScope
public class CheckInInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public CheckInInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    /**
     * Whatever list the service yields, empty or not, is passed on inside GeneralResponse
     * untouched.
     */
    public Observable<GeneralResponse<List<AirAvailabilitySegmentModel>>> getAvailableFlights(GetAvailableFlightsForCheckInRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).getAvailableFlights(request);
    }

    public Observable<GeneralResponse<List<AirTravelerModel>>> getAvailablePassengers(GetAvailableTravelersForCheckInRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).getAvailablePassengers(request);
    }

    /**
     * Has the same return type as checkin below, so both produce CheckInSeatModel lists.
     */
    public Observable<GeneralResponse<List<CheckInSeatModel>>> getExpectedSeats(GetExpectedSeatsForCheckInRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).getExpectedSeats(request);
    }

    /**
     * Returns seat models rather than a dedicated check-in result type.
     */
    public Observable<GeneralResponse<List<CheckInSeatModel>>> checkin(CheckInRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).checkin(request);
    }

    /**
     * Boarding cards arrive as a list, so one call can return several cards.
     */
    public Observable<GeneralResponse<List<BoardingCardModel>>> getBoardingCard(GetBoardingCardRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).getBoardingCard(request);
    }

    /**
     * The record locator goes straight to the service, with no null or format check at this level.
     */
    public Observable<GeneralResponse<String>> removeSSRs(String recordLocator) {
        return new ServiceGenerator(headerInterceptor).createService(CheckInService.class).removeSSRs(recordLocator);
    }
}
