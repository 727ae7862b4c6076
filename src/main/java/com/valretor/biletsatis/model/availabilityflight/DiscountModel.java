/*
 * Describes one discount, whether it needs a promotion code, and whether it has been applied.
 */
package com.valretor.biletsatis.model.availabilityflight;

import java.io.Serializable;

public class DiscountModel implements Serializable {
    public String discountCode;
    public Double amount;
    public Boolean promotionCodeRequired;
    public String promotionCode;
    public String discountDescription;
    public boolean isApplied;
}
