/*
 * Request body for listing the travelers who can check in on one segment of a booking, matched by
 * a passenger's name and surname.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;

public class GetAvailableTravelersForCheckInRequest {
    private String bookingId;
    private AirAvailabilitySegmentModel segment;
    private String name;
    private String surname;

    public GetAvailableTravelersForCheckInRequest(String bookingId, AirAvailabilitySegmentModel segment, String name, String surname) {
        this.bookingId = bookingId;
        this.segment = segment;
        this.name = name;
        this.surname = surname;
    }
}
