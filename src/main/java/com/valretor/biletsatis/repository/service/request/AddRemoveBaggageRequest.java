/*
 * Request body that lists a booking's travelers and flights together with the baggage items to add
 * and the baggage items to remove.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;

import java.util.List;

public class AddRemoveBaggageRequest {
    private List<AirTravelerModel> travelerList;
    private List<AirAvailabilityFlightModel> flightList;
    /**
     * The constructor does not set this field, so it stays null until setBookingId is called after
     * construction.
     */
    private String bookingId;
    private List<SSRModel> baggagesToBeAdded;
    private List<SSRModel> baggagesToBeDeleted;


    public AddRemoveBaggageRequest(List<AirTravelerModel> travelerList, List<AirAvailabilityFlightModel> flightList, List<SSRModel> baggagesToBeAdded, List<SSRModel> baggagesToBeDeleted) {
        this.travelerList = travelerList;
        this.flightList = flightList;
        this.baggagesToBeAdded = baggagesToBeAdded;
        this.baggagesToBeDeleted = baggagesToBeDeleted;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
