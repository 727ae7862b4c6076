/*
 * Request body for paying for a price freeze on a booking. It is built for either card payment or
 * loyalty redemption, depending on which constructor is used.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.payment.CreditCardModel;
import com.valretor.biletsatis.model.payment.LoyaltyRedemptionModel;
import com.valretor.biletsatis.model.pricefreezing.PriceFreezingOptionModel;

public class BuyPriceFreezingRequest {

    /**
     * Neither constructor sets these, so they stay null unless assigned directly.
     */
    public String username;
    public String password;

    public String bookingId;
    public PriceFreezingOptionModel selectedPriceFreezingOptionType;
    public AmountModel paymentAmount;
    public CreditCardModel creditCard;
    public Boolean isLoyaltyRedemption;
    public LoyaltyRedemptionModel loyaltyRedemption;


    /**
     * Card path: isLoyaltyRedemption and loyaltyRedemption stay null.
     */
    public BuyPriceFreezingRequest(String bookingId, PriceFreezingOptionModel selectedPriceFreezingOptionType, AmountModel paymentAmount, CreditCardModel creditCard) {
        this.bookingId = bookingId;
        this.selectedPriceFreezingOptionType = selectedPriceFreezingOptionType;
        this.paymentAmount = paymentAmount;
        this.creditCard = creditCard;
    }

    /**
     * Redemption path: sets isLoyaltyRedemption to true and leaves creditCard null, so these
     * constructors never fill both payment modes at once.
     */
    public BuyPriceFreezingRequest(String bookingId, PriceFreezingOptionModel selectedPriceFreezingOptionType, AmountModel paymentAmount, LoyaltyRedemptionModel loyaltyRedemption) {
        this.bookingId = bookingId;
        this.selectedPriceFreezingOptionType = selectedPriceFreezingOptionType;
        this.paymentAmount = paymentAmount;
        this.isLoyaltyRedemption = true;
        this.loyaltyRedemption = loyaltyRedemption;
    }
}
