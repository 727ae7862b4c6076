/*
 * A monetary value with its currency and an optional accounting sign.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.valretor.biletsatis.model.member.Currency;

import java.io.Serializable;

public class AmountModel implements Serializable {
    public Currency currency;
    public Double value;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public AccountingSignType accountingSign;

    public AmountModel(Currency currency, Double value) {
        this.currency = currency;
        this.value = value;
    }
}
