/*
 * Holds a booking read result: booking ids, ticket time limit, SSR list, prices and flight
 * overview prices, the departure and return flights, travelers, and two payment flags. The flags
 * are Boolean rather than boolean, so they can be null when unset, and unboxing them without a
 * null check would throw.
 */
package com.valretor.biletsatis.repository.service.response;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;

import java.util.Date;
import java.util.List;

public class ReadBookingResponse {

    public List<String> bookingIdList;

    public Date ticketTimeLimit;

    public List<SSRModel> ssrList;

    public List<AirAvailabilityFlightPriceModel> priceList;

    public List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList;

    public AirAvailabilityFlightModel departureFlight;

    public AirAvailabilityFlightModel returnFlight;

    public List<AirTravelerModel> travelerList;

    public Boolean isTicketPaid;

    public Boolean isPaidWithLoyaltyPoints;

}
