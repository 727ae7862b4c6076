/*
 * Holds one member miles transaction, either an ACTIVITY or a REDEMPTION, with its booking,
 * airports, dates and explanation, and turns its miles into display text.
 */
package com.valretor.biletsatis.model.member;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.util.Date;

public class TransactionModel {
    public enum TransactionType {
        ACTIVITY, REDEMPTION;

        /**
         * Looks up the constant by its exact name, so "REDEMPTION" gives REDEMPTION, while
         * "redemption" throws IllegalArgumentException.
         */
        public static TransactionType fromValue(String v) {
            return valueOf(v);
        }

        public String value() {
            return name();
        }
    }

    public Date arrivalDate;

    public Airport arrivalPort;

    public String bookingId;

    public Date departureDate;

    public Airport departurePort;

    public MilesModel miles;

    public String explanation;

    public TransactionType transactionType;

    /**
     * Returns "0.00" when no miles are attached; otherwise miles.quantity is passed to
     * DecimalFormatUtil.
     */
    public String getMiles() {
        if (miles == null) {
            return "0.00";
        }
        return DecimalFormatUtil.formatDoubleValue(miles.quantity);
    }

}
