/*
 * Turns numbers and amounts into display text with two decimals, grouping and an optional currency
 * code. A null or zero input gives placeholder text instead of a number.
 */
package com.valretor.biletsatis.view.util;

import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.member.Currency;

import java.text.DecimalFormat;

public class DecimalFormatUtil {

    public static String formatDoubleValue(Double value) {
        if (value == null) {
            return "";
        }

        // Grouping and decimal symbols follow the default locale: 1234.5 becomes "1,234.50" in an
        // English locale.
        return new DecimalFormat("###,###,##0.00").format(value);
    }

    public static String formatPriceWithCurrency(double price, Currency currency) {
        // A zero price is shown as "---" rather than as 0.00.
        if (price == 0) {
            return "---";
        }

        if (currency == null) {
            return formatDoubleValue(price);
        }

        return formatDoubleValue(price) + " " + currency.code;
    }

    public static String formatAmountModel(AmountModel amountModel) {
        if (amountModel == null) {
            // A missing amount is shown as the literal "NO FLIGHT"; amountModel.currency must be
            // set otherwise.
            return "NO FLIGHT";
        }

        return formatDoubleValue(amountModel.value) + " " + amountModel.currency.code;
    }

    public static String formatIntegerValue(Integer integer) {
        if (integer == null) {
            return "";
        }

        return Integer.toString(integer);
    }
}
