/*
 * Request body for issuing tickets on a booking, with one constructor for each of two payment
 * modes: a card payment with invoice details, or a loyalty redemption. Both constructors set the
 * booking id, discount, amount and contact details. The remaining fields, such as the hold option,
 * the credentials and the segment change lists, are left for the caller to assign directly.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.DiscountModel;
import com.valretor.biletsatis.model.payment.BookOnHoldModel;
import com.valretor.biletsatis.model.payment.CreditCardModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.model.payment.LoyaltyRedemptionModel;

import java.util.List;

public class DoTicketingRequest {
    public String bookingId;

    public CreditCardModel creditCard;
    public AmountModel paymentAmount;
    public InvoiceInfo invoiceInfo;
    public DiscountModel selectedDiscount;
    public ContactInfoModel contactInfo;
    public Boolean isLoyaltyRedemption;
    public LoyaltyRedemptionModel loyaltyRedemptionType;
    public BookOnHoldModel bookOnHold;
    public String username;
    public String password;

    /**
     * Segments to add to and cancel from the departure and return legs. No constructor fills these
     * lists, so they are null unless set.
     */
    public List<AirAvailabilitySegmentModel> depSegmentListAdd;
    public List<AirAvailabilitySegmentModel> retSegmentListAdd;
    public List<AirAvailabilitySegmentModel> depSegmentListCancel;
    public List<AirAvailabilitySegmentModel> retSegmentListCancel;


    /**
     * Card path: isLoyaltyRedemption and loyaltyRedemptionType stay null.
     */
    public DoTicketingRequest(String bookingId, CreditCardModel creditCard, AmountModel paymentAmount, InvoiceInfo invoiceInfo,
                              DiscountModel selectedDiscount, ContactInfoModel contactInfo) {
        this.bookingId = bookingId;
        this.creditCard = creditCard;
        this.paymentAmount = paymentAmount;
        this.invoiceInfo = invoiceInfo;
        this.selectedDiscount = selectedDiscount;
        this.contactInfo = contactInfo;
    }

    /**
     * Redemption path: the flag is stored as given rather than forced to true, and creditCard and
     * invoiceInfo stay null.
     */
    public DoTicketingRequest(String bookingId, Boolean isLoyaltyRedemption, LoyaltyRedemptionModel loyaltyRedemptionType,
                              DiscountModel selectedDiscount, AmountModel paymentAmount, ContactInfoModel contactInfo) {
        this.bookingId = bookingId;
        this.isLoyaltyRedemption = isLoyaltyRedemption;
        this.loyaltyRedemptionType = loyaltyRedemptionType;
        this.selectedDiscount = selectedDiscount;
        this.paymentAmount = paymentAmount;
        this.contactInfo = contactInfo;
    }
}
