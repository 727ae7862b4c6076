/*
 * Card payment data: holder, number, expiry, validation code and payment references, plus whether
 * threeDomainSecurity applies and its details, with pares alongside.
 */
package com.valretor.biletsatis.model.payment;

public class CreditCardModel {

    public String cardHolderName;
    public String cardNumber;
    public String validUntil;
    public String validationCode;
    public String description;
    public String paymentCode;
    public String paymentReferenceID;
    public Boolean capturePaymentToolNumber;
    public Boolean threeDomainSecurityEligible;
    public ThreeDomainSecurityModel threeDomainSecurity;
    public String pares;

}
