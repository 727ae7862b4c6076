/*
 * Holds one tax's name, code, amount, country and type.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class AirTaxModel implements Serializable {
    public String taxName;
    public String taxCode;
    public AmountModel taxAmount;
    public String taxCountry;
    public String taxType;
}
