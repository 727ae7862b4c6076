/*
 * Serializable quantity with its unit code, plus allowed minimum, maximum, step size and two sets
 * of maximum dimensions.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class UnitsOfMeasureModel implements Serializable {

    public int unitOfMeasureQuantity;
    public String unitOfMeasureCode;
    public int minAllowedQuantity;
    public int maxAllowedQuantity;
    public int servedInMultiplesOf;
    public DimensionModel maxDimensions1;
    public DimensionModel maxDimensions2;

    /**
     * Sets only quantity and code; the limits stay 0 and both dimension fields stay null.
     */
    public UnitsOfMeasureModel(int unitOfMeasureQuantity, String unitOfMeasureCode) {
        this.unitOfMeasureQuantity = unitOfMeasureQuantity;
        this.unitOfMeasureCode = unitOfMeasureCode;
    }
}
