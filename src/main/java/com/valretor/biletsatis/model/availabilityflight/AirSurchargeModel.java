/*
 * Holds one surcharge's name, code, type and amount.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class AirSurchargeModel implements Serializable {
    public String surchargeName;
    public String surchargeCode;
    public String surchargeType;
    public AmountModel surchargeAmount;
}
