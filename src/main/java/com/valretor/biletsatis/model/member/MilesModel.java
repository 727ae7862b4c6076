/*
 * Miles amount as a Double, with its terminology label.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class MilesModel implements Serializable {
    public Double quantity;
    public String terminology;
}
