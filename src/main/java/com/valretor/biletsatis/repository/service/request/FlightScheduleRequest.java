/*
 * Request body that holds the route airports, flight number and search date for a schedule lookup.
 * It has no constructor, so callers fill the public fields directly.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.generalparams.Airport;

import java.io.Serializable;
import java.util.Date;

public class FlightScheduleRequest implements Serializable {
    public Airport departurePort;
    public Airport arrivalPort;
    public String password;
    public String username;
    public String flightNumber;
    public Date searchDate;


}
