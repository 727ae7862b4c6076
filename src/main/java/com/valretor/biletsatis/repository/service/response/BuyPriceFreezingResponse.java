/*
 * Holds a booking id, a reference id and a ticket time limit, all public.
 */
package com.valretor.biletsatis.repository.service.response;

import java.util.Date;

public class BuyPriceFreezingResponse {

    public String bookingId;

    public String referenceId;

    public Date ticketTimeLimit;

}
