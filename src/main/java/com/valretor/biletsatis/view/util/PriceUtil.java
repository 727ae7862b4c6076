/*
 * Adds up flight fares for an outbound and an optional return flight. It gives per-passenger-type
 * totals as price models, or an overall total as display text. In every method the return flight
 * is handled second, so its currency overrides the outbound one when both are present.
 */
package com.valretor.biletsatis.view.util;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.member.Currency;

public class PriceUtil {

    /**
     * Always returns a model, empty when both flights are null; every flight passed in must have
     * an adultPrice.
     */
    public static AirAvailabilityFlightPriceModel getTotalAdultPrice(AirAvailabilityFlightModel from, AirAvailabilityFlightModel to) {
        AirAvailabilityFlightPriceModel totalFlightPrice = new AirAvailabilityFlightPriceModel();

        if (from != null) {
            totalFlightPrice.addPrice(from.adultPrice);
            totalFlightPrice.setCurrency(from.adultPrice.currency);
        }

        if (to != null) {
            totalFlightPrice.addPrice(to.adultPrice);
            totalFlightPrice.setCurrency(to.adultPrice.currency);
        }

        return totalFlightPrice;
    }

    /**
     * Returns null when neither flight has a child price, so callers can tell "no child fare"
     * apart from a zero total.
     */
    public static AirAvailabilityFlightPriceModel getTotalChildPrice(AirAvailabilityFlightModel from, AirAvailabilityFlightModel to) {
        AirAvailabilityFlightPriceModel totalFlightPrice = null;

        if (from != null && from.childPrice != null) {
            totalFlightPrice = new AirAvailabilityFlightPriceModel();
            totalFlightPrice.addPrice(from.childPrice);
            totalFlightPrice.setCurrency(from.childPrice.currency);
        }

        if (to != null && to.childPrice != null) {
            if (totalFlightPrice == null) {
                totalFlightPrice = new AirAvailabilityFlightPriceModel();
            }
            totalFlightPrice.addPrice(to.childPrice);
            totalFlightPrice.setCurrency(to.childPrice.currency);
        }

        return totalFlightPrice;
    }

    /**
     * Same rule as for children: null unless at least one flight carries an infant price.
     */
    public static AirAvailabilityFlightPriceModel getTotalInfantPrice(AirAvailabilityFlightModel from, AirAvailabilityFlightModel to) {
        AirAvailabilityFlightPriceModel totalFlightPrice = null;

        if (from != null && from.infantPrice != null) {
            totalFlightPrice = new AirAvailabilityFlightPriceModel();
            totalFlightPrice.addPrice(from.infantPrice);
            totalFlightPrice.setCurrency(from.infantPrice.currency);
        }

        if (to != null && to.infantPrice != null) {
            if (totalFlightPrice == null) {
                totalFlightPrice = new AirAvailabilityFlightPriceModel();
            }
            totalFlightPrice.addPrice(to.infantPrice);
            totalFlightPrice.setCurrency(to.infantPrice.currency);
        }

        return totalFlightPrice;
    }

    /**
     * Example: outbound adult fare 100 and return adult fare 80 with 2 adults, plus a fee of 10,
     * gives 200 + 160 + 10 = 370, shown as "370.00" and the code. A zero total is shown as "---".
     */
    public static String getTotalPrice(AirAvailabilityFlightModel fromFlightModel, AirAvailabilityFlightModel toFlightModel,
                                       int adultCount, int childCount, int infantCount, AirFeeModel airFeeModel) {
        double totalValue = 0.0;
        Currency currency = null;

        if (fromFlightModel != null) {
            currency = fromFlightModel.adultPrice.currency;
            totalValue += fromFlightModel.adultPrice.totalFare * adultCount;

            if (fromFlightModel.childPrice != null) {
                totalValue += fromFlightModel.childPrice.totalFare * childCount;
            }

            if (fromFlightModel.infantPrice != null) {
                totalValue += fromFlightModel.infantPrice.totalFare * infantCount;
            }
        }

        if (toFlightModel != null) {
            currency = toFlightModel.adultPrice.currency;
            totalValue += toFlightModel.adultPrice.totalFare * adultCount;

            if (toFlightModel.childPrice != null) {
                totalValue += toFlightModel.childPrice.totalFare * childCount;
            }

            if (toFlightModel.infantPrice != null) {
                totalValue += toFlightModel.infantPrice.totalFare * infantCount;
            }
        }

        if (airFeeModel != null) {
            // The fee is added once for the whole booking, not per passenger.
            totalValue += airFeeModel.feeAmount.value;
        }

        return DecimalFormatUtil.formatPriceWithCurrency(totalValue, currency);
    }
}
