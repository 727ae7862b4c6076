/*
 * Loyalty membership payment, keyed by membershipID, carrying the same code, reference and
 * threeDomainSecurity fields as a card payment.
 */
package com.valretor.biletsatis.model.payment;

public class LoyaltyRedemptionModel {

    public String membershipID;
    public String description;
    public String paymentCode;
    public String paymentReferenceID;
    public Boolean capturePaymentToolNumber;
    public Boolean threeDomainSecurityEligible;
    public ThreeDomainSecurityModel threeDomainSecurity;

}
