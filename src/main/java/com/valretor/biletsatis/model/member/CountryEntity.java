/*
 * Location holding a country code and name, plus an optional currency.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class CountryEntity extends LocationModel implements Serializable {
    public Currency currency;

    /**
     * Currency stays null.
     */
    public CountryEntity(String locationCode, String locationName) {
        super(locationCode, locationName);
    }
}
