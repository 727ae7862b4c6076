/*
 * Cabin classes with a display form that turns underscores into spaces, so PREMIUM_ECONOMY shows
 * as "PREMIUM ECONOMY".
 */
package com.valretor.biletsatis.model.generalparams;

public enum CabinType {
    COCKPIT,
    SUITE,
    FIRST,
    PREMIUM_BUSINESS,
    BUSINESS,
    PREMIUM_ECONOMY,
    ECONOMY;

    /**
     * Expects the constant name; the spaced display text throws IllegalArgumentException.
     */
    public static CabinType fromValue(String v) {
        return valueOf(v);
    }

    public String value() {
        return name().replace("_", " ");
    }
}
