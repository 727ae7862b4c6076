/*
 * Two accounting sign codes, whose string form is the constant name.
 */
package com.valretor.biletsatis.model.availabilityflight;

public enum AccountingSignType {
    ADC,
    REF;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so an unknown string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static AccountingSignType fromValue(String v) {
        return valueOf(v);
    }

}
