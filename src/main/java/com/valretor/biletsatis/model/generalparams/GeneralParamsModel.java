/*
 * Serializable application settings: allowed trip and cabin types, languages, passenger limits,
 * payment endpoints and currencies. sortPassengerSpecialPurposeCodeList orders the special purpose
 * code list in place, and getCurrencyList joins the default currency with the other currencies.
 */
package com.valretor.biletsatis.model.generalparams;

import com.valretor.biletsatis.model.member.Currency;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralParamsModel implements Serializable {
    public boolean hasMembershipModule;
    public List<AirTripType> tripTypeList;
    public List<CabinType> cabinTypeList;
    public boolean isExitSeatsAllowed;
    public boolean isSsrAvailable;
    public List<Language> languageList;
    public boolean nationalIdNeeded;
    public MemberIdType memberIdType;
    public int maxAllowedPaxCount;
    public List<PassengerSpecialPurposeCode> passengerSpecialPurposeCodeList;
    public FlightChangeType flightChangeType;
    public boolean isCheckinAutoSeat;
    /**
     * Private, and not the value returned by getNationalIdCountry.
     */
    private String nationalIdCountry;
    public String encryptionKey;

    public String username;
    public String paymentGatewayUrl;
    public String paymentBaseUrl;
    public Currency defaultCurrency;
    private List<Currency> otherCurrencyList;

    /**
     * Sorts ascending by each element's code compareTo, changing the list in place; a null or
     * empty list is left untouched.
     */
    public void sortPassengerSpecialPurposeCodeList() {
        if (passengerSpecialPurposeCodeList != null && !passengerSpecialPurposeCodeList.isEmpty()) {
            Collections.sort(passengerSpecialPurposeCodeList, (e1, e2) -> e1.getCode().compareTo(e2.getCode()));
        }
    }

    /**
     * Builds a new list on every call, with defaultCurrency first and then otherCurrencyList in
     * stored order; a default of USD and others [EUR, TRY] give [USD, EUR, TRY].
     */
    public List<Currency> getCurrencyList() {
        List<Currency> currencyList = new ArrayList<>();
        currencyList.add(defaultCurrency);
        currencyList.addAll(otherCurrencyList);

        return currencyList;
    }

    /**
     * Returns the constant "AF" and does not read the nationalIdCountry field.
     */
    public String getNationalIdCountry() {
        return "AF";
    }
}
