/*
 * Booking and reference IDs, with the ticket time limit held as a Date.
 */
package com.valretor.biletsatis.model.payment;

import java.util.Date;

public class TicketingModel {

    public String bookingId;
    public String referenceId;
    public Date ticketTimeLimit;
}
