/*
 * Serializable overview row for one segment and traveler, which can be flagged as an SSR or SMS
 * item. Its fare totals are built up across price models through addPrice.
 */
package com.valretor.biletsatis.model.pricing;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.member.Currency;

import java.io.Serializable;
import java.util.List;

public class AirAvailabilityFlightOverviewPriceModel implements Serializable {
    public AirAvailabilitySegmentModel segment;
    public AirTravelerModel traveler;
    /**
     * Seyahatçi üzerinden seçilmiş ssr seçenekleri
     * Bunların bazıları ücret içerebilir
     * Acenteye uçuş fiyatlamasında bu seyahatçiye ait alınmış hizmetlerle birlikte toplam ücreti gösteriyoruz
     */
    public List<AmountModel> equivTotalAmountList;

    public Boolean isSsr;
    public Boolean isSms;
    /**
     * Group and code of the SSR this row stands for, with its explanation text.
     */
    public SSRModel.SSRGroupCode ssrGroupCode;
    public String ssrCode;
    public String ssrExplanation;

    //--- Objects below are used only for traveler model
    public Double totalAmount;
    public Double totalTax;
    public Double totalBaseFare;
    public Double totalServiceCharge;
    public Double totalSurcharge;
    public Double totalOtherFee;
    public Double totalPenalty;
    public Double totalDiscount;
    public Currency currency;
    //---
    public void addPrice(AirAvailabilityFlightPriceModel priceModel) {
        if (priceModel == null)
            return;

        if (totalAmount == null)
            totalAmount = 0.0;
        if (totalTax == null)
            totalTax = 0.0;
        if (totalBaseFare == null)
            totalBaseFare = 0.0;

        totalAmount += priceModel.totalFare;
        totalTax += priceModel.totalTaxes;
        totalBaseFare += priceModel.baseFare;
    }
}
