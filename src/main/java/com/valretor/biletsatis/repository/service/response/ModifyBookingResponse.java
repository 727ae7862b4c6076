/*
 * Holds the result of a booking change: the booking id, three price lists named for current,
 * refunded and exchanged prices, the travelers, segments, flight overview prices and a total
 * amount. Every field is public with no default value, so any field not assigned stays null.
 */
package com.valretor.biletsatis.repository.service.response;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;

import java.util.List;

public class ModifyBookingResponse {

    public String bookingId;

    public List<AirAvailabilityFlightPriceModel> priceList;

    public List<AirAvailabilityFlightPriceModel> refundPriceList;

    public List<AirAvailabilityFlightPriceModel> exchangedPriceList;

    public List<AirTravelerModel> travelerList;

    public List<AirAvailabilitySegmentModel> segmentList;

    public List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList;

    public AmountModel totalAmount;

}
