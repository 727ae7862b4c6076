/*
 * Request body that asks for the expected check-in seats for the listed passengers on one segment
 * of a booking. Unlike the boarding card request, which has the same fields, this one keeps them
 * private.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;

import java.util.List;

public class GetExpectedSeatsForCheckInRequest {
    private AirAvailabilitySegmentModel segment;
    private List<AirTravelerModel> passengerList;
    private String bookingId;

    public GetExpectedSeatsForCheckInRequest(AirAvailabilitySegmentModel segment, List<AirTravelerModel> passengerList, String bookingId) {
        this.segment = segment;
        this.passengerList = passengerList;
        this.bookingId = bookingId;
    }
}
