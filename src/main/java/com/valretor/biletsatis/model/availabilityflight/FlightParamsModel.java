/*
 * Holds the search criteria for one flight: departure port, arrival port and date.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;
import java.util.Date;

public class FlightParamsModel implements Serializable
{
    public String depPort;
    public String arrPort;
    public Date flightDate;

    /**
     * Stores the three values as given, without checks.
     */
    public FlightParamsModel(String depPort, String arrPort, Date flightDate) {
        this.depPort = depPort;
        this.arrPort = arrPort;
        this.flightDate = flightDate;
    }
}
