/*
 * Request body for changing seat assignments on a booking. It holds the traveler and flight lists
 * plus one list of seats to assign and one of seats to release, with each seat described by the
 * nested SeatRequest. The booking id is set separately after construction.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;

import java.util.List;

public class AddRemoveSeatRequest {
    public List<AirTravelerModel> travelerList;
    public List<AirAvailabilityFlightModel> flightList;
    /**
     * This list holds the seats to assign, while seatsToBeDeleted holds the seats to release; both
     * use the same SeatRequest shape.
     */
    public List<SeatRequest> seatRequestList;
    public List<SeatRequest> seatsToBeDeleted;
    public String bookingId;

    public AddRemoveSeatRequest(List<AirTravelerModel> travelerList, List<AirAvailabilityFlightModel> flightList, List<SeatRequest> seatRequestList, List<SeatRequest> seatsToBeDeleted) {
        this.travelerList = travelerList;
        this.flightList = flightList;
        this.seatRequestList = seatRequestList;
        this.seatsToBeDeleted = seatsToBeDeleted;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * One seat for one traveler on one segment, located by row, deck and seat label. The numbers
     * are boxed Integers, so any of them can be left null.
     */
    public static class SeatRequest {
        public Integer airTravelerSequence;
        public Integer flightSegmentSequence;
        public Integer rowNumber;
        public Integer deckLevel;
        public String seatNumber;

        public SeatRequest(Integer airTravelerSequence, Integer flightSegmentSequence, Integer rowNumber, Integer deckLevel, String seatNumber) {
            this.airTravelerSequence = airTravelerSequence;
            this.flightSegmentSequence = flightSegmentSequence;
            this.rowNumber = rowNumber;
            this.deckLevel = deckLevel;
            this.seatNumber = seatNumber;
        }
    }
}
