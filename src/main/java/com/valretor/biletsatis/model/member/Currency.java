/*
 * Currency code with its decimal-digit and rounding settings, all kept as strings.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class Currency implements Serializable {
    public String doubleDigits;
    public String roundingRule;
    public String code;
}
