/*
 * Two allowance kinds, whose string form is the constant name.
 */
package com.valretor.biletsatis.model.availabilityflight;

public enum BaggageAllowanceType {
    PIECE,
    WEIGHT;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static BaggageAllowanceType fromValue(String v) {
        return valueOf(v);
    }
}
