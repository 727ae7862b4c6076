/*
 * Holds reservation contact details: name, email, phone parts, country and address. It also
 * carries two Boolean opt-in flags that may be null when not set.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.valretor.biletsatis.model.member.AddressModel;

import java.io.Serializable;

public class ContactInfoModel implements Serializable {

    public String email;
    public String nameTitle;
    public String firstName;
    public String lastName;
    public String countryCode;
    public String countryName;
    public String phoneAreaCode;
    public String phoneCountryCode;
    public String phoneSubscriberNumber;
    public Boolean isMarkedForSendingRezvInfo;
    public Boolean shareMarketInd;
    public AddressModel address;
}
