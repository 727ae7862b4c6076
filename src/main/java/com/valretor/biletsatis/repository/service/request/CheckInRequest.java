/*
 * Request body for checking in on one flight segment of a booking, carrying the list of seat
 * details for the check-in.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;

import java.util.List;

public class CheckInRequest {
    public AirAvailabilitySegmentModel segment;
    public String bookingId;
    public List<CheckInSeatModel> checkinInfoList;


    public CheckInRequest(AirAvailabilitySegmentModel segment, String bookingId, List<CheckInSeatModel> checkinInfoList) {

        this.segment = segment;
        this.bookingId = bookingId;
        this.checkinInfoList = checkinInfoList;
    }
}
