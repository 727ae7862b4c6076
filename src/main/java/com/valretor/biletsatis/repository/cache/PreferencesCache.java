/*
 * Holds three independent settings, a cabin type, a language string and a currency string, each
 * with its own getter and setter.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.generalparams.CabinType;

public interface PreferencesCache {

    CabinType getCabinType();

    String getLanguage();

    String getCurrency();

    void putCabinType(CabinType type);

    void putLanguage(String language);

    void putCurrency(String currency);

}
