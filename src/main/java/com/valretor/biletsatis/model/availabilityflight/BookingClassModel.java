/*
 * Holds a booking class: its cabin, designator code and designator quantity.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.valretor.biletsatis.model.generalparams.CabinType;

import java.io.Serializable;

public class BookingClassModel implements Serializable {
    public CabinType cabin;
    public Integer desigQuantity;
    public String desigCode;
}
