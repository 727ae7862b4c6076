/*
 * Request body that carries a booking id and a flag saying whether the booking is to be cancelled.
 */
package com.valretor.biletsatis.repository.service.request;

public class CancelBookingRequest {
    private boolean isCancelBooking;
    private String bookingId;

    public CancelBookingRequest(boolean isCancelBooking, String bookingId) {
        this.isCancelBooking = isCancelBooking;
        this.bookingId = bookingId;
    }
}
