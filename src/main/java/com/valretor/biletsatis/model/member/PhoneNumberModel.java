/*
 * Serializable phone number split into country, area and subscriber parts, with a use type and
 * flags.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class PhoneNumberModel implements Serializable {
    public String areaCode;
    public Boolean markedForSendingRezInfo;
    public String phoneUseType;
    public Boolean preferred;
    public String countryCode;
    public String subscriberNumber;

    /**
     * Area code and flags stay null, so MemberModel shows the subscriber number alone.
     */
    public PhoneNumberModel(String countryCode, String subscriberNumber) {
        this.countryCode = countryCode;
        this.subscriberNumber = subscriberNumber;
    }
}
