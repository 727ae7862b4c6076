/*
 * Serializable weight value with its unit code and a free-text comment.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class WeightModel implements Serializable {
    public String comment;
    public Integer weight;
    public String unitOfMeasureCode;
}
