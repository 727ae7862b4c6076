/*
 * Notes attached to a flight, identified by port pair, flight number and airline over a from–until
 * range.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.util.HashMap;
import java.util.Map;

public class FlightNoteModel {
    public String from;
    public String until;
    public String departurePort;
    public String arrivalPort;
    public String flightNo;
    public String airlineCode;
    /**
     * Starts as an empty map, so it is non-null unless reassigned.
     */
    public Map<String, String> notes = new HashMap<>();
}
