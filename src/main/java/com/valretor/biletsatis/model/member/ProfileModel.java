/*
 * Serializable member profile holding identity, contact, nationality, loyalty tier and miles data
 * behind getters. The constructor sets name, birth date, one email and the national ID; the
 * setters for phone, address, home country and nationality each build new nested objects from
 * plain inputs, and MemberModel reads everything back through the getters. The miles, tier,
 * status, signup and membership fields are left null by the constructor and have no setter in this
 * class.
 */
package com.valretor.biletsatis.model.member;

import com.valretor.biletsatis.model.GenderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileModel implements Serializable {
    private MilesModel awardMiles;
    private MilesModel bonusMiles;
    private String communicationLanguage;
    private Date dateOfBirth;
    private String enrollmentSource;
    private GenderType gender;
    private AddressModel homeAddress;
    private CityModel homeCity;
    private CountryEntity homeCountry;
    private String memberType;
    private PersonNameModel memberName;
    private String membershipID;
    private String nationalID;
    private LocationModel nationality;
    private String pin;
    private String programID;
    private Date signupDate;
    private String status;
    private MilesModel tierMiles;
    private MilesModel redeemedMiles;
    private List<EmailModel> emailList;
    private List<PhoneNumberModel> phoneNumberList;
    private TierLevelModel tierLevel;

    /**
     * Wraps the given email in a one-element list, even when it is null, so getEmailList is
     * non-null after construction; memberName is always created, while the phone list, address and
     * countries stay null.
     */
    public ProfileModel(String communicationLanguage, String givenName, String surname, String nameTitle, Date dateOfBirth, String email, String nationalID) {
        this.communicationLanguage = communicationLanguage;
        this.memberName = new PersonNameModel(givenName, surname, nameTitle);
        this.dateOfBirth = dateOfBirth;
        emailList = new ArrayList<>();
        emailList.add(new EmailModel(email));
        this.nationalID = nationalID;
    }

    /**
     * Replaces any existing numbers with a new one-entry list, so calling it twice keeps only the
     * last number.
     */
    public void setPhoneNumber(String countryCode, String subscriberNumber) {
        phoneNumberList = new ArrayList<>();
        phoneNumberList.add(new PhoneNumberModel(countryCode, subscriberNumber));
    }

    public MilesModel getAwardMiles() {
        return awardMiles;
    }

    public MilesModel getBonusMiles() {
        return bonusMiles;
    }

    public String getCommunicationLanguage() {
        return communicationLanguage;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Returns the stored list itself, so callers that change it change the profile.
     */
    public List<EmailModel> getEmailList() {
        return emailList;
    }

    public String getEnrollmentSource() {
        return enrollmentSource;
    }

    public GenderType getGender() {
        return gender;
    }

    public AddressModel getHomeAddress() {
        return homeAddress;
    }

    /**
     * Replaces the whole address with one that holds only this single line.
     */
    public void setHomeAddress(String address) {
        homeAddress = new AddressModel(address);
    }

    public CityModel getHomeCity() {
        return homeCity;
    }

    public CountryEntity getHomeCountry() {
        return homeCountry;
    }

    /**
     * Turns the chosen CountryModel into a CountryEntity carrying its code and display name; the
     * currency stays null and the dial code is dropped.
     */
    public void setHomeCountry(CountryModel homeCountry) {
        this.homeCountry = new CountryEntity(homeCountry.getCountryCode(), homeCountry.getDisplayName());
    }

    public PersonNameModel getMemberName() {
        return memberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMembershipID() {
        return membershipID;
    }

    public String getNationalID() {
        return nationalID;
    }

    public LocationModel getNationality() {
        return nationality;
    }

    /**
     * Copies only code and name into a plain LocationModel, so the passed entity's currency, name
     * language and code context are not kept.
     */
    public void setNationality(CountryEntity nationality) {
        this.nationality = new LocationModel(nationality.locationCode, nationality.locationName);
    }

    public String getPin() {
        return pin;
    }

    /**
     * Null until setPhoneNumber is called, so readers must check for null.
     */
    public List<PhoneNumberModel> getPhoneNumberList() {
        return phoneNumberList;
    }

    public String getProgramID() {
        return programID;
    }

    public MilesModel getRedeemedMiles() {
        return redeemedMiles;
    }

    public Date getSignupDate() {
        return signupDate;
    }

    public String getStatus() {
        return status;
    }

    public TierLevelModel getTierLevel() {
        return tierLevel;
    }

    public MilesModel getTierMiles() {
        return tierMiles;
    }
}
