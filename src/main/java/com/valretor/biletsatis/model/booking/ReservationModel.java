/*
 * Groups a booking identifier, its ticketed flag and the travelers and flight segments under that
 * booking. Unlike the other records here, it does not implement Serializable.
 */
package com.valretor.biletsatis.model.booking;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;

import java.util.List;

public class ReservationModel {
    public String bookingId;
    public Boolean isTicketed;
    public List<AirTravelerModel> travelerList;
    public List<AirAvailabilitySegmentModel> segmentList;
}
