/*
 * Holds one flight segment of a timetable availability result, filled by Gson from the JSON keys
 * named in each @SerializedName and Serializable so the whole object can be passed along as one
 * value.
 */
package com.valretor.biletsatis.model.timetable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class TimeTableAirAvailabilityModel implements Serializable {


    /**
     * Gson fills each annotated field from the JSON key of the same name, and a key absent from
     * the response leaves its field at null or false.
     */
    @SerializedName("arrivalDate")
    public Date arrivalDate;
    @SerializedName("arrivalPortCode")
    public String arrivalPortCode;
    @SerializedName("departureDate")
    public Date departureDate;
    @SerializedName("departurePortCode")
    public String departurePortCode;
    @SerializedName("flightNo")
    public String flightNo;
    /**
     * Baggage allowances stay as text exactly as received, with one value for domestic and one for
     * international.
     */
    @SerializedName("baggageAllowanceDomestic")
    public String baggageAllowanceDomestic;
    @SerializedName("baggageAllowanceInternational")
    public String baggageAllowanceInternational;

    @SerializedName("isApisRequired")
    public boolean isApisRequired;
    @SerializedName("isDomestic")
    public boolean isDomestic;
    @SerializedName("deleteSegment")
    public boolean deleteSegment;
    // The flight note from the flight notes, filled in by TimeTableFlightsFragment.
    public String flightNote;

}
