/*
 * Lists the passenger type codes and turns them into display labels from string resources.
 */
package com.valretor.biletsatis.model.availabilityflight;

import android.content.Context;

import com.valretor.biletsatis.R;

public enum PassengerType {

    ADLT,
    CHLD,
    INFT,
    CBBG,
    EXST,
    SLDR,
    STDT;

    /**
     * Delegates to valueOf, which throws IllegalArgumentException for an unknown code and
     * NullPointerException for null.
     */
    public static PassengerType fromValue(String v) {
        return valueOf(v);
    }

    /**
     * Only ADLT, CHLD and INFT get their own upper-case label. CBBG, EXST, SLDR and STDT all fall
     * to the default branch and share the "other" string, so they look the same on screen.
     */
    public String value(Context context) {
        switch (this) {
            case ADLT:
                return context.getString(R.string.adult_upper_case);
            case CHLD:
                return context.getString(R.string.child_upper_case);
            case INFT:
                return context.getString(R.string.infant_upper_case);
            default:
                return context.getString(R.string.other);
        }
    }
}
