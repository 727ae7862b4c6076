/*
 * Baggage allowance for a fare: its type, a piece count and a weight limit.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class FareBaggageAllowanceModel implements Serializable {

    public BaggageAllowanceType allowanceType;
    public Integer maxAllowedPieces;
    public WeightModel maxAllowedWeight;
}
