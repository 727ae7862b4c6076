/*
 * Builds the member data for a sign-up from plain values: the constructor wraps the name into a
 * PersonNameModel and the email into a one-entry list, while the setters turn raw phone, country
 * and address values into their model types. Optional parts are added after construction by
 * calling the setters; the country and address setters ignore a null input and keep whatever value
 * was there before.
 */
package com.valretor.biletsatis.repository.service.request;

import com.valretor.biletsatis.model.GenderType;
import com.valretor.biletsatis.model.member.AddressModel;
import com.valretor.biletsatis.model.member.CountryEntity;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.model.member.EmailModel;
import com.valretor.biletsatis.model.member.LocationModel;
import com.valretor.biletsatis.model.member.PersonNameModel;
import com.valretor.biletsatis.model.member.PhoneNumberModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignUpRequest {

    private AddressModel homeAddress;

    private PersonNameModel memberName;

    private GenderType gender;

    /**
     * Set only through setHomeCountry, which copies the code and display name of a CountryModel
     * into a new CountryEntity.
     */
    private CountryEntity homeCountry;

    private LocationModel nationality;

    private List<PhoneNumberModel> phoneNumberList;

    private List<EmailModel> emailList;

    private String communicationLanguage;

    private Date dateOfBirth;

    private String nationalID;

    public SignUpRequest(String communicationLanguage, String givenName, String surname, String nameTitle, Date dateOfBirth,
                         String email, String nationalID) {
        this.communicationLanguage = communicationLanguage;
        this.memberName = new PersonNameModel(givenName, surname, nameTitle);
        this.dateOfBirth = dateOfBirth;
        // A new list is created here, so the email list starts with exactly the one address given
        // to the constructor.
        this.emailList = new ArrayList<>();
        emailList.add(new EmailModel(email));
        this.nationalID = nationalID;
    }

    public void setPhoneNumber(String countryCode, String phoneNumber) {
        // Each call replaces the list with a fresh one, so calling twice keeps only the last
        // number instead of appending a second.
        this.phoneNumberList = new ArrayList<>();

        phoneNumberList.add(new PhoneNumberModel(countryCode, phoneNumber));
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }

    public void setHomeCountry(CountryModel homeCountry) {
        // A null country returns without touching the field, so an earlier value, or null,
        // remains.
        if (homeCountry == null) {
            return;
        }

        this.homeCountry = new CountryEntity(homeCountry.getCountryCode(), homeCountry.getDisplayName());
    }

    public void setNationality(CountryModel nationality) {
        if (nationality == null) {
            return;
        }

        this.nationality = new LocationModel(nationality.getCountryCode(), nationality.getDisplayName());
    }

    public void setHomeAddress(String homeAddress, String homeAddressCountryCode, String homeAddressCountryName) {
        // Only a null address returns early; a null country code or country name is still stored
        // on the new AddressModel.
        if (homeAddress == null) {
            return;
        }

        this.homeAddress = new AddressModel(homeAddress);
        this.homeAddress.countryCode = homeAddressCountryCode;
        this.homeAddress.countryName = homeAddressCountryName;
    }
}
