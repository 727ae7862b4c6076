/*
 * Groups the charges added on top of fares: service fee, tax and other fee lists, an optional
 * price-freeze amount, and running totals in one currency.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.valretor.biletsatis.model.member.Currency;

import java.util.ArrayList;

public class AirExtraChargesModel {
    public AirFeeModel serviceFee;
    public boolean isPriceFreezing;
    public AmountModel priceFreezingAmount;
    public ArrayList<AirTaxModel> taxList;
    public ArrayList<AirFeeModel> otherFeeList;
    public Currency currency;
    /**
     * The totals are primitives that start at 0.0, so they are never null.
     */
    public double totalTaxAmount = 0.0;
    public double totalAmount = 0.0;
}
