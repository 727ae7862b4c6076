/*
 * Describes one price freezing option by name, code, extension duration and selection flag. Its
 * price is read only from the first passenger-type amount.
 */
package com.valretor.biletsatis.model.pricefreezing;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import timber.log.Timber;

public class PriceFreezingOptionModel {
    public String name;
    public String extensionDuration;
    public String code;
    public Boolean selected;
    public PriceFreezingAmountModel price;

    /**
     * Formats the first entry's value and currency. A null price, a null or empty list, or a null
     * amount is caught and logged through Timber, and the method then returns an empty string.
     */
    public String getTotalAmountString() {
        try {
            return DecimalFormatUtil.formatPriceWithCurrency(price.passengerTypeAmountList.get(0).amount.value, price.passengerTypeAmountList.get(0).amount.currency);
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return "";
        }
    }

    /**
     * Does the same first-entry lookup without formatting; any failure is logged and returns null.
     */
    public AmountModel getTotalAmount() {
        try {
            return price.passengerTypeAmountList.get(0).amount;
        } catch (Exception e) {
            Timber.e(e.getMessage());
            return null;
        }
    }
}
