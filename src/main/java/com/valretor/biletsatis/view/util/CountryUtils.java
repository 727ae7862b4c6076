/*
 * Holds the injected country list and answers lookups between display names, country ids and phone
 * codes by scanning the list in order. It also uses libphonenumber to format a typed number for
 * the region behind a phone code, to cap an input field's length, and to check a number's digit
 * count. Formatting, the length limit and validation all start by turning the phone code into a
 * region id with findCountryIdByPhoneCode, and the last two take the region's example mobile
 * number as their reference.
 */
package com.valretor.biletsatis.view.util;

import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.valretor.biletsatis.model.member.CountryModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CountryUtils implements Serializable {

    /**
     * Every lookup scans this list from the start and returns the first match, so a duplicated
     * code or name always resolves to its earliest entry.
     */
    private List<CountryModel> countryList;

    @Inject
    public CountryUtils(List<CountryModel> countryList) {
        this.countryList = countryList;
    }

    /**
     * Returns null rather than an empty list when no list was injected; otherwise it gives one
     * display name per country, in list order.
     */
    public ArrayList<String> parseCountryNames() {
        if (countryList == null) {
            return null;
        }

        ArrayList<String> temp = new ArrayList<>(countryList.size());


        for (CountryModel countryModel : countryList) {
            temp.add(countryModel.getDisplayName());
        }

        return temp;
    }

    /**
     * Built in the same order as parseCountryNames, so a position picked from either list maps to
     * the same country through getCountry(position); phone code "49" gives an entry like "Name
     * (+49)".
     */
    public ArrayList<String> parseCountryPhoneCodes() {
        if (countryList == null) {
            return null;
        }

        ArrayList<String> temp = new ArrayList<>();

        for (CountryModel countryModel : countryList) {
            temp.add(countryModel.getDisplayName() + " (+" + countryModel.getPhoneCode() + ")");
        }

        return temp;
    }

    /**
     * Returns an empty string, not null, when no country has this id.
     */
    public String findPhoneCodeByCountryId(String countryId) {
        for (CountryModel model : countryList) {
            if (model.getCountryCode().equals(countryId)) {
                return model.getPhoneCode();
            }
        }

        return "";
    }

    /**
     * Turns a dialing code into the region id that PhoneNumberUtil expects; an unmatched code
     * yields "", which is then handed on to the library as the region.
     */
    public String findCountryIdByPhoneCode(String phoneCode) {
        for (CountryModel model : countryList) {
            if (model.getPhoneCode().equals(phoneCode)) {
                return model.getCountryCode();
            }
        }

        return "";
    }

    public String findCountryNameByCountryId(String countryId) {
        for (CountryModel model : countryList) {
            if (model.getCountryCode().equals(countryId)) {
                return model.getDisplayName();
            }
        }

        return "";
    }

    /**
     * Strips everything but digits and replays them through an AsYouTypeFormatter for the region,
     * as if typed one key at a time.
     */
    public String updatePhoneNumberTextWithFormat(String phoneNumber, String phoneCode) {
        String countryId = findCountryIdByPhoneCode(phoneCode);
        String formattedNumber = "";

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        AsYouTypeFormatter asYouTypeFormatter = phoneNumberUtil.getAsYouTypeFormatter(countryId);

        String rawText = phoneNumber.replaceAll("\\D+", "");
        rawText = getRawPhoneNumber(rawText);

        // Each inputDigit call returns the whole text formatted so far, so only the value after
        // the last digit is kept; input with no digits leaves the result "".
        for (int k = 0; k < rawText.length(); k++) {
            formattedNumber = asYouTypeFormatter.inputDigit(rawText.charAt(k));
        }

        // Resets the formatter's typed state after the replay.
        asYouTypeFormatter.clear();

        try {
            phoneNumberUtil.parse(formattedNumber, countryId);
        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }

        return formattedNumber;
    }

    public String getRawPhoneNumber(String phoneNumber) {
        return phoneNumber.replaceAll("\\D+", "");
    }

    /**
     * Unlike the String lookups above, the CountryModel lookups return null when nothing matches.
     */
    public CountryModel findCountryByName(String name) {
        for (CountryModel model : countryList) {
            if (model.getDisplayName().contentEquals(name)) {
                return model;
            }
        }

        return null;
    }

    public CountryModel findCountryById(String countryId) {
        for (CountryModel model : countryList) {
            if (model.getCountryCode().contentEquals(countryId)) {
                return model;
            }
        }

        return null;
    }

    public CountryModel getCountry(int position) {
        return countryList.get(position);
    }

    /**
     * Caps the field at the length of the region's formatted example mobile number, spaces and
     * punctuation included.
     */
    public void limitPhoneNumber(String phoneCode, AppCompatEditText editText) {
        int phoneNumberLength = getPhoneSubscriberNumberLenghth(phoneCode);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneNumberLength)});
    }

    /**
     * Example: a ten-digit example number that the formatter groups as 3-3-2-2 becomes 13
     * characters, which becomes the limit.
     */
    private int getPhoneSubscriberNumberLenghth(String phoneCode) {
        String countryId = findCountryIdByPhoneCode(phoneCode);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

        Set<String> countries = phoneNumberUtil.getSupportedRegions();

        // Regions the library does not support get a fixed limit of 11 characters.
        if (!countries.contains(countryId)) {
            return 11;
        }

        Phonenumber.PhoneNumber exampleNumber = phoneNumberUtil.getExampleNumberForType(countryId, PhoneNumberUtil.PhoneNumberType.MOBILE);
        String nationalSignificantNumber = phoneNumberUtil.getNationalSignificantNumber(exampleNumber);

        return updatePhoneNumberTextWithFormat(nationalSignificantNumber, phoneCode).length();
    }

    /**
     * Returns false when the library has no example mobile number for the region.
     */
    public boolean isPhoneNumberValid(String phoneCode, String phoneNumber) {
        phoneNumber = phoneNumber.replaceAll("\\D+", "");

        String countryId = findCountryIdByPhoneCode(phoneCode);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber exampleNumber = phoneNumberUtil.getExampleNumberForType(countryId, PhoneNumberUtil.PhoneNumberType.MOBILE);
        if (exampleNumber == null) {
            return false;
        }
        String nationalSignificantNumber = phoneNumberUtil.getNationalSignificantNumber(exampleNumber);
        nationalSignificantNumber = updatePhoneNumberTextWithFormat(nationalSignificantNumber, phoneCode).replaceAll("\\D+", "");

        // Only the digit count is compared with the example, so any digits of the right length
        // pass.
        if (phoneNumber.length() != nationalSignificantNumber.length()) {
            return false;
        }

        return true;
    }
}
