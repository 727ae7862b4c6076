/*
 * Loyalty tier with a code, a name and two expiry dates held as XMLGregorianCalendar values.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

import javax.xml.datatype.XMLGregorianCalendar;

public class TierLevelModel implements Serializable {
    public String code;
    public String name;
    public XMLGregorianCalendar expireDate;
    public XMLGregorianCalendar expireDateOnCard;
}
