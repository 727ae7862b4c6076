/*
 * Serializable result of creating a booking, holding its ids, ticketing deadline and secure-flight
 * flag.
 */
package com.valretor.biletsatis.model.createbooking;

import java.io.Serializable;
import java.util.Date;

public class BookingModel implements Serializable {
    public String bookingId;
    public String referenceId;
    public Date ticketTimeLimit;
    public boolean isSecureFlightDataRequired;
    public String travelerReferenceID;

    /**
     * Sets only the booking id; the flag starts false and the other fields start null.
     */
    public BookingModel(String bookingId) {
        this.bookingId = bookingId;
    }
}
