/*
 * Country entry mapped from the JSON keys code, dial_code and name, which is ordered and compared
 * by country code alone.
 */
package com.valretor.biletsatis.model.member;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CountryModel implements Comparable<CountryModel> {
    @SerializedName("code")
    private String countryCode;

    @SerializedName("dial_code")
    private String phoneCode;

    @SerializedName("name")
    private String displayName;


    public CountryModel(String code, String phoneCode, String displayName) {
        this.countryCode = code;
        this.phoneCode = phoneCode;
        this.displayName = displayName;
    }

    /**
     * Leaves phoneCode null.
     */
    public CountryModel(String code, String displayName) {
        this.countryCode = code;
        this.displayName = displayName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Lexical order of country codes, so "DE" comes before "TR"; both codes must be non-null, or
     * String.compareTo throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull CountryModel o) {
        return countryCode.compareTo(o.countryCode);
    }

    /**
     * Two entries with the same code are equal even if their names or dial codes differ; any
     * object that is not a CountryModel falls through to identity and is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CountryModel) {
            return countryCode.equals(((CountryModel) obj).countryCode);
        }
        return super.equals(obj);
    }
}
