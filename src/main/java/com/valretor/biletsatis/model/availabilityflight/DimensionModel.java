/*
 * A named size with three integer measures, a description and a preformatted text.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class DimensionModel implements Serializable {
    public String dimensionCode;
    public int width;
    public int height;
    public int depth;
    public String dimensionDescription;
    public String formattedValue;
}
