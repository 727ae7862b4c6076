/*
 * Bundles the inputs of a flight availability search: username and password, passenger counts by
 * age group, cabin type and parameters for the outbound and inbound legs, marked Serializable.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.FlightParamsModel;
import com.valretor.biletsatis.model.generalparams.CabinType;

import java.io.Serializable;

public class SearchAirAvailabilityRequest implements Serializable {
    public String password;

    public String username;

    public int adultCount;

    public int childCount;

    public int infantCount;

    public CabinType cabinType;

    public FlightParamsModel depParams;

    public FlightParamsModel retParams;

    public boolean isOneWay;
}
