/*
 * Request body for claiming miles for a flight, identified by booking, ticket number, departure
 * and arrival codes and flight date.
 */
package com.valretor.biletsatis.repository.service.request;

import java.util.Date;

public class ClaimRewardMilesRequest {
    private String bookingId;
    private String ticketNumber;
    private String username;
    private String password;
    private Date flightDate;
    private String departureCode;
    private String arrivalCode;


    public ClaimRewardMilesRequest(String bookingId, String ticketNumber, String departureCode, String arrivalCode, Date flightDate) {
        this.bookingId = bookingId;
        this.ticketNumber = ticketNumber;
        this.departureCode = departureCode;
        this.arrivalCode = arrivalCode;
        this.flightDate = flightDate;

    }

    /**
     * The credentials are not constructor arguments, so they stay null unless these setters are
     * called before sending.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
