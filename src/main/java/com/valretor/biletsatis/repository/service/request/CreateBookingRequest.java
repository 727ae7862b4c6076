/*
 * Request body for starting a booking with passenger counts per age group and a one-way flag. It
 * is Serializable, so every field type it holds must also be serializable for it to be written
 * out.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;

import java.io.Serializable;

public class CreateBookingRequest implements Serializable {
    public int adultCount;
    public int childCount;
    public int infantCount;
    public boolean isOneWay;
    /**
     * The constructor sets only the counts and the trip type, so the flights and credentials are
     * assigned directly afterwards.
     */
    public AirAvailabilityFlightModel departureFlight;
    public AirAvailabilityFlightModel returnFlight;
    public String username;
    public String password;


    public CreateBookingRequest(int adultCount, int childCount, int infantCount, boolean isOneWay) {
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
        this.isOneWay = isOneWay;
    }
}
