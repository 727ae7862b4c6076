/*
 * Holds a booking id together with a first and last name, all fixed at construction; the class
 * offers no getters or setters.
 */
package com.valretor.biletsatis.repository.service.request;

public class ReadBookingRequest {

    private String bookingId;

    private String firstName;

    private String lastName;

    public ReadBookingRequest(String bookingId, String firstName, String lastName) {
        this.bookingId = bookingId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

}
