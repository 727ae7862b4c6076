/*
 * Carries the data for changing an existing booking: its id, the travelers, contact details and
 * the chosen departure and return flights, all passed through the constructor. Every field is
 * public, so callers can read or overwrite any of them after construction.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;

import java.util.List;

public class ModifyBookingRequest {

    public String bookingId;

    public List<AirTravelerModel> travelerList;

    public ContactInfoModel contactInfo;

    public AirAvailabilityFlightModel departureFlight;

    public AirAvailabilityFlightModel returnFlight;

    /**
     * The constructor does not set this list, so it stays null until a caller assigns it directly.
     */
    public List<AirTravelerModel> originalTravelerList;

    public ModifyBookingRequest(
        String bookingId,
        List<AirTravelerModel> travelerList,
        ContactInfoModel contactInfo,
        AirAvailabilityFlightModel departureFlight,
        AirAvailabilityFlightModel returnFlight
    ) {
        this.bookingId = bookingId;
        this.travelerList = travelerList;
        this.contactInfo = contactInfo;
        this.departureFlight = departureFlight;
        this.returnFlight = returnFlight;
    }

}
