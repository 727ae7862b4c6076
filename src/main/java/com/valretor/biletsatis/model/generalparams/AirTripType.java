/*
 * Trip types, each with a display string and a numeric id taken from its declaration order.
 */
package com.valretor.biletsatis.model.generalparams;

public enum AirTripType {
    TRAVEL_INFO,
    MISSING_POINTS,
    ONE_WAY,
    MULTI_DIRECTIONAL,
    INBOUND_OPEN,
    ROUND_TRIP,
    OUTBOUND_OPEN,
    INBOUND_OUTBOUND_OPEN;

    /**
     * ROUND_TRIP gives "ROUND TRIP".
     */
    public String value() {
        return name().replace("_", " ");
    }

    public AirTripType fromValue(String v) {
        return valueOf(v);
    }

    /**
     * The id is the ordinal plus 1000, so TRAVEL_INFO is 1000 and ROUND_TRIP is 1005; adding or
     * reordering constants shifts the ids.
     */
    public Integer getId() {
        return ordinal() + 1000;
    }
}
