/*
 * Request body that names a booking, its travelers and its flights, plus the meal items to add and
 * to delete. All fields are set once through the constructor and have no accessors here.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;

import java.util.List;

public class AddRemoveMealRequest {
    private String bookingId;
    private List<AirTravelerModel> travelerList;
    private List<AirAvailabilityFlightModel> flightList;
    /**
     * Additions and deletions are kept in separate lists, so one request can carry both kinds of
     * change.
     */
    private List<SSRModel> mealsToBeAdded;
    private List<SSRModel> mealsToBeDeleted;


    public AddRemoveMealRequest(String bookingId, List<AirTravelerModel> travelerList, List<AirAvailabilityFlightModel> flightList, List<SSRModel> mealsToBeAdded, List<SSRModel> mealsToBeDeleted) {
        this.bookingId = bookingId;
        this.travelerList = travelerList;
        this.flightList = flightList;
        this.mealsToBeAdded = mealsToBeAdded;
        this.mealsToBeDeleted = mealsToBeDeleted;
    }
}
