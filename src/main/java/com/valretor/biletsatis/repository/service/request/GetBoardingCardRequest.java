/*
 * Request body for fetching boarding cards for the listed passengers on one segment of a booking.
 * Its fields are public and are also set together by the constructor.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;

import java.util.List;

public class GetBoardingCardRequest {
    public AirAvailabilitySegmentModel segment;
    public List<AirTravelerModel> passengerList;
    public String bookingId;
    public GetBoardingCardRequest(AirAvailabilitySegmentModel segment, List<AirTravelerModel> passengerList, String bookingId) {

        this.segment = segment;
        this.passengerList = passengerList;
        this.bookingId = bookingId;
    }
}
