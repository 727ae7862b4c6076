/*
 * Carries a traveler's identity, contact, passenger type, seat, check-in state and optional travel
 * document data. Some fields are marked with @Expose as neither serialized nor deserialized. Those
 * hold state on the device only: member login, miles, a checkbox, chosen baggage and list
 * position. Two travelers are equal when their first name and surname match, ignoring case, and
 * their passenger type matches. hashCode is built from the same three values so it agrees with
 * equals.
 */
package com.valretor.biletsatis.model.availabilityflight;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class AirTravelerModel implements Serializable {

    public Integer parentSequence;
    public String resBookDesigCode;
    public String travelerReferenceID;
    public String nameTitle;
    public String surname;
    public String firstName;
    public Date birthDate;
    public String middleName;
    public String gender;
    public String socialSecurityNumber;
    public PassengerType passengerType;
    public String email;
    public String phoneCountryCode;
    public String phoneSubscriberNumber;
    public SSRModel mealSsr;
    public Boolean isCheckedIn;
    public Boolean unaccompaniedMinor;
    public String specialPassengerCode;

    @Expose(deserialize = false, serialize = false)
    public boolean loggedMember = false;

    @Expose(deserialize = false, serialize = false)
    public boolean earnMiles;

    @Expose(deserialize = false, serialize = false)
    public boolean isChecked;

    @Expose(deserialize = false, serialize = false)
    public ExtraBaggagePerTravelerModel baggage;

    @Expose(deserialize = false, serialize = false)
    public Integer arraySequence;

    public Boolean accompaniedByInfant;
    public Boolean boardingCardPrintable;
    public Boolean elligibleForCheckin;


    public String seatDeckLevel;
    public String seatNumber;
    public String cabinCode;
    public String memberId;

    public String nationality;
    public String nationalityCode;

    public ApisModel apisDocument;


    /**
     * Compares first name and surname ignoring case, and passenger type by identity. Two nulls
     * count as a match. For example, "Ayse Kaya" ADLT equals "AYSE KAYA" ADLT but not "Ayse Kaya"
     * CHLD.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof AirTravelerModel) {
            AirTravelerModel toCompare = (AirTravelerModel) obj;
            return (sameIgnoreCase(firstName, toCompare.firstName) && sameIgnoreCase(surname, toCompare.surname) && passengerType == toCompare.passengerType);
        }

        return false;
    }

    /**
     * Combines the three fields used by equals, with the usual 31 multiplier. A null passenger
     * type contributes 0.
     */
    @Override
    public int hashCode() {
        int result = ignoreCaseHash(firstName);
        result = 31 * result + ignoreCaseHash(surname);
        result = 31 * result + (passengerType == null ? 0 : passengerType.hashCode());
        return result;
    }

    /**
     * Null-safe comparison: true when both are null or when equalsIgnoreCase holds.
     */
    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Folds each char through toUpperCase then toLowerCase, the same per-char test
     * equalsIgnoreCase applies, so case-only variants hash alike. For example, "ab" and "AB" both
     * give 31*97+98 = 3105. Null hashes to 0.
     */
    private static int ignoreCaseHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    /**
     * Pairs an extra-baggage quantity with its code for one traveler.
     */
    public static class ExtraBaggagePerTravelerModel {
        public Integer quantity;
        public String code;

        public ExtraBaggagePerTravelerModel(Integer quantity, String code) {
            this.quantity = quantity;
            this.code = code;
        }
    }

    /**
     * Travel document details: type, issuing country, number, expiry, national id, birth date and
     * nationality.
     */
    public static class ApisModel implements Serializable {
        public DocCodesType docType;

        public String docIssueCountry;

        public String docId;

        public Date docExpireDate;

        public String nationalId;

        public Date birthDate;

        public String nationality;
    }

    /**
     * Kinds of travel document an ApisModel can hold.
     */
    public enum DocCodesType{
        PASSPORT,
        NATIONAL_ID,
        DRIVING_LICENSE,
        MILITARY_ID,
        VISA,
        GREEN_CARD,
        REDRESS_NUMBER
    }
}
