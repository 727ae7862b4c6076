/*
 * Bundles a held-booking payment, a list of cards and a loyalty redemption.
 */
package com.valretor.biletsatis.model.payment;

import java.util.List;

public class PaymentToolModel {

    public BookOnHoldModel bookOnHold;
    public List<CreditCardModel> creditCardList;
    public LoyaltyRedemptionModel loyaltyRedemption;

}
