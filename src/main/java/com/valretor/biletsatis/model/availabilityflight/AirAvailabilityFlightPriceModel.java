/*
 * Holds one passenger's price breakdown: fare, taxes, surcharges, fees, discount and currency.
 * addPrice can accumulate several such prices into one running total.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.valretor.biletsatis.model.member.Currency;

import java.io.Serializable;
import java.util.List;

public class AirAvailabilityFlightPriceModel implements Serializable {
    public Double totalFare;
    public Double totalTaxes;
    public Double totalSurcharge;
    public Currency currency;
    public AirTravelerModel traveler;
    public List<AirTaxModel> taxList;
    public String groupCode;
    public String ticketDocumentNbr;
    public Double baseFare;
    public List<AirSurchargeModel> surchargeList;
    public Boolean isSsr;
    public List<AirFeeModel> feeList;
    public Double totalFee;
    public DiscountModel appliedDiscount;
    public String ssrCode;
    public String ssrExplanation;

    /**
     * Adds another price's totalFare, totalTaxes, baseFare and totalSurcharge into this one and
     * leaves every other field alone. A null argument does nothing. Own null totals start at zero,
     * and null incoming values count as zero. For example, a fresh instance plus a price of
     * totalFare 120.5 gives 120.5, and adding 80 more gives 200.5.
     */
    public void addPrice(AirAvailabilityFlightPriceModel passengerPrice) {

        if (passengerPrice == null) {
            return;
        }

        if (totalFare == null) {
            totalFare = 0D;
        }

        if (totalTaxes == null) {
            totalTaxes = 0D;
        }

        if (baseFare == null) {
            baseFare = 0D;
        }

        if (totalSurcharge == null) {
            totalSurcharge = 0D;
        }

        totalFare = totalFare + (passengerPrice.totalFare != null ? passengerPrice.totalFare : 0D);
        totalTaxes = totalTaxes + (passengerPrice.totalTaxes != null ? passengerPrice.totalTaxes : 0D);
        baseFare = baseFare + (passengerPrice.baseFare != null ? passengerPrice.baseFare : 0D);
        // A null incoming surcharge leaves totalSurcharge at its current value, which is already
        // non-null from the step above.
        if (passengerPrice.totalSurcharge != null) {
            totalSurcharge = totalSurcharge + passengerPrice.totalSurcharge;
        }
    }

    /**
     * Plain setter, because currency is not accumulated by addPrice.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
