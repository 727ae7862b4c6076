/*
 * Request body for the seat map of one flight segment, tagged with an operation type and a last
 * name.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.ssr.SeatMapRequestType;

public class GetSeatMapRequest {
    public AirAvailabilitySegmentModel flightSegment;

    public String bookingId;
    public String lastName;
    public SeatMapRequestType operationType;

    public GetSeatMapRequest(AirAvailabilitySegmentModel flightSegment, SeatMapRequestType operationType, String lastName) {
        this.flightSegment = flightSegment;
        this.operationType = operationType;
        this.lastName = lastName;
    }

    /**
     * The booking id is not a constructor argument, so it stays null unless this setter is called.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
