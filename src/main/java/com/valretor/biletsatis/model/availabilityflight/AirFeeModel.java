/*
 * Describes one fee by code, description, tax percentage and amount.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class AirFeeModel implements Serializable {
    public String feeCode;
    public String feeDescription;
    public Double taxPercentage;
    public AmountModel feeAmount;

    /**
     * Only the amount is set; code, description and percentage stay null.
     */
    public AirFeeModel(AmountModel amountModel) {
        this.feeAmount = amountModel;
    }
}
