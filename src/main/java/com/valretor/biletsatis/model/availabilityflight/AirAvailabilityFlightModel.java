/*
 * Represents one bookable flight as an ordered list of segments, with per-passenger-type prices,
 * times and a selection flag. Departure and arrival cities come from the first and last segment.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AirAvailabilityFlightModel implements Serializable {

    public AirAvailabilityFlightPriceModel adultPrice;
    public AirAvailabilityFlightPriceModel childPrice;
    public AirAvailabilityFlightPriceModel infantPrice;
    public Date departureDate;
    public Date arrivalDate;
    public String flightDuration;
    public String layoverTime;
    public List<AirAvailabilitySegmentModel> segmentList;
    public String flightNote;
    public Integer lastNSeats;

    public boolean isSelected;

    /**
     * Keeps the caller's list itself; a null list makes the city getters throw.
     */
    public AirAvailabilityFlightModel(List<AirAvailabilitySegmentModel> segmentList) {
        this.segmentList = segmentList;
    }

    /**
     * Wraps the single segment in a new mutable ArrayList, so more segments can be added later.
     */
    public AirAvailabilityFlightModel(AirAvailabilitySegmentModel segment) {
        List<AirAvailabilitySegmentModel> segments = new ArrayList<>();
        segments.add(segment);
        this.segmentList = segments;
    }

    /**
     * Empty segment list yields an empty string instead of failing on get(0).
     */
    public String getDepartureCity() {
        if (segmentList.isEmpty()) {
            return "";
        }
        return segmentList.get(0).departurePortName;
    }

    public String getArrivalCity() {
        if (segmentList.isEmpty()) {
            return "";
        }
        // Takes the last segment, so a connecting flight reports its final stop. For segments
        // IST→ESB and ESB→ADB, this returns ADB's port name.
        return segmentList.get(segmentList.size() - 1).arrivalPortName;
    }
}
