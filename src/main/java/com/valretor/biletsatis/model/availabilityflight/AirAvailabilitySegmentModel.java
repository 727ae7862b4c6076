/*
 * Describes one flight leg: ports, cities, times, airline and flight number, booking class, fare,
 * baggage text and selection state. Equality depends only on the two port codes.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;
import java.util.Date;

public class AirAvailabilitySegmentModel implements Serializable {
    public String departurePortCode;
    public String arrivalPortCode;
    public String departurePortName;
    public String arrivalPortName;
    public Date departureDate;
    public Date arrivalDate;
    public String airlineCode;
    public String flightNo;
    public String accumulatedDuration;
    public BookingClassModel mobileBookingClass;
    public String groundDuration;
    public String journeyDuration;
    public String baggageAllowanceDomestic;
    public String baggageAllowanceInternational;
    public Boolean deleteSegment;
    public boolean isSelected;
    public AirAvailabilityFareModel fare;
    public Boolean isApisRequired;
    public String departureCityCode;
    public String arrivalCityCode;
    public String departureCityName;
    public String arrivalCityName;
    public Boolean isDomestic;

    /**
     * Points to another segment of the same type, so a segment can link to a follow-on leg.
     */
    public AirAvailabilitySegmentModel thruCheckinSegment;


    /**
     * Two segments are equal when both port codes match, whatever their dates, flight numbers or
     * fares. So IST→ESB on different days compare equal in contains or indexOf. This object's two
     * port codes must be non-null, or the call throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AirAvailabilitySegmentModel) {
            AirAvailabilitySegmentModel toCompare = (AirAvailabilitySegmentModel) obj;
            if (departurePortCode.equals(toCompare.departurePortCode) &&
                    arrivalPortCode.equals(toCompare.arrivalPortCode)
                    ) {
                return true;
            }
        }

        return false;
    }
}
