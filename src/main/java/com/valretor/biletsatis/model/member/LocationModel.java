/*
 * Serializable coded location with a name, the name's language and a code context; CountryEntity
 * extends it.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class LocationModel implements Serializable {
    public String locationCode;
    public String locationName;
    public String locationNameLanguage;
    public String codeContext;


    /**
     * Sets only the code; the name stays null.
     */
    public LocationModel(String code) {
        this.locationCode = code;
    }

    public LocationModel(String code, String displayName) {
        this.locationCode = code;
        this.locationName = displayName;
    }
}
