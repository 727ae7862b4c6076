/*
 * Request body that looks up the flights available for check-in by booking id and a passenger's
 * first and last name.
 */
package com.valretor.biletsatis.repository.service.request;

public class GetAvailableFlightsForCheckInRequest {
    private String bookingId;
    private String firstName;
    private String lastName;

    public GetAvailableFlightsForCheckInRequest(String bookingId, String firstName, String lastName) {
        this.bookingId = bookingId;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
