/*
 * Request body for a card payment on a booking with a total amount and a reference id. All four
 * fields are set once by the constructor and are not exposed.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.payment.CreditCardModel;

public class GetThreeDomainPaymentRequest {
    private String bookingId;
    private CreditCardModel creditCard;
    private AmountModel totalAmount;
    private String referenceId;

    public GetThreeDomainPaymentRequest(String bookingId, CreditCardModel creditCard, AmountModel totalAmount, String referenceId) {
        this.bookingId = bookingId;
        this.creditCard = creditCard;
        this.totalAmount = totalAmount;
        this.referenceId = referenceId;
    }
}
