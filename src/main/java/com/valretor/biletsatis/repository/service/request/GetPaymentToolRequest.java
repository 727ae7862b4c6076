/*
 * Request body for the payment options of a booking. The boxed flag can be null as well as true or
 * false.
 */
package com.valretor.biletsatis.repository.service.request;

public class GetPaymentToolRequest {
    public String bookingId;
    private Boolean isBuyPointPayment;

    public GetPaymentToolRequest(String bookingId, Boolean isBuyPointPayment) {
        this.bookingId = bookingId;
        this.isBuyPointPayment = isBuyPointPayment;
    }


}
