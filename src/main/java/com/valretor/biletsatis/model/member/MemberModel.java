/*
 * Read-side view of a loyalty member that wraps one ProfileModel and turns its nested name,
 * contact, nationality and miles data into display strings. Every accessor reads through
 * memberProfile at call time, so the wrapper keeps no copies and reflects later profile changes;
 * setTitle is the only method that writes back. The name getters dereference getMemberName() with
 * no null check.
 */
package com.valretor.biletsatis.model.member;

import com.valretor.biletsatis.model.GenderType;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.io.Serializable;
import java.util.Date;

public class MemberModel implements Serializable {
    public ProfileModel memberProfile;
    public Boolean member;

    public MemberModel(ProfileModel profile) {
        memberProfile = profile;
    }

    /**
     * Joins given name and surname with one space, so "Ada" and "Lee" give "Ada Lee"; a null part
     * prints as "null".
     */
    public String getNameSurname() {
        return memberProfile.getMemberName().givenName + " " + memberProfile.getMemberName().surname;
    }

    /**
     * Same two parts, separated by a newline instead of a space.
     */
    public String getNameNewLineSurname() {
        return String.format("%s\n%s", memberProfile.getMemberName().givenName, memberProfile.getMemberName().surname);
    }

    /**
     * Alias of getAwardMiles.
     */
    public String getMiles() {
        return getAwardMiles();
    }

    public String getMemberId() {
        return memberProfile.getMembershipID();
    }

    public String getPrefLanguage() {
        return memberProfile.getCommunicationLanguage();
    }

    public GenderType getGender() {
        return memberProfile.getGender();
    }

    public String getTitle() {
        return memberProfile.getMemberName().nameTitle;
    }

    public void setTitle(String title) {
        memberProfile.getMemberName().nameTitle = title;
    }

    public String getName() {
        return memberProfile.getMemberName().givenName;
    }

    public String getSurname() {
        return memberProfile.getMemberName().surname;
    }

    public String getBirthdateString() {
        return DateTimeUtil.formatDate(memberProfile.getDateOfBirth());
    }

    public Date getBirthdate() {
        return memberProfile.getDateOfBirth();
    }

    /**
     * Unlike getNationality, this does no null check on the nationality.
     */
    public String getNationalityCode() {
        return memberProfile.getNationality().locationCode;
    }

    /**
     * Returns an empty string when no home country is set, whereas
     * getCountryOfResidanceDisplayName returns null in the same case.
     */
    public String getHomeCountryCode() {
        return memberProfile.getHomeCountry() != null ? memberProfile.getHomeCountry().locationCode : "";
    }

    public String getNationalId() {
        return memberProfile.getNationalID();
    }

    /**
     * Reads only the first phone entry; gives an empty string when the list is null or empty.
     */
    public String getPhoneCountryCode() {
        if (memberProfile.getPhoneNumberList() == null || memberProfile.getPhoneNumberList().size() == 0) {
            return "";
        }
        return memberProfile.getPhoneNumberList().get(0).countryCode;
    }

    /**
     * Puts the first entry's area code, if any, before its subscriber number, so area "212" and
     * number "5551234" give "2125551234"; a null area code gives the number alone.
     */
    public String getPhoneSubcriberNumber() {
        if (memberProfile.getPhoneNumberList() == null || memberProfile.getPhoneNumberList().size() == 0) {
            return "";
        }

        String areaCode = memberProfile.getPhoneNumberList().get(0).areaCode;
        return (areaCode == null ? "" : areaCode) + memberProfile.getPhoneNumberList().get(0).subscriberNumber;
    }

    public String getMembershipDate() {
        return DateTimeUtil.formatDate(memberProfile.getSignupDate());
    }

    /**
     * Returns the literal "0.00" when there is no award miles record; otherwise the quantity goes
     * through DecimalFormatUtil.
     */
    public String getAwardMiles() {
        if (memberProfile.getAwardMiles() == null) {
            return "0.00";
        }
        return DecimalFormatUtil.formatDoubleValue(memberProfile.getAwardMiles().quantity);
    }

    /**
     * Bonus miles, with the same "0.00" fallback as getAwardMiles.
     */
    public String getBonusMiles() {
        if (memberProfile.getBonusMiles() == null) {
            return "0.00";
        }
        return DecimalFormatUtil.formatDoubleValue(memberProfile.getBonusMiles().quantity);
    }

    /**
     * Counts a missing record as 0.0 before adding and formats the sum once, so award 1500.0 with
     * no bonus record formats 1500.0.
     */
    public String getTotalEarnedMiles() {
        MilesModel awardMiles = memberProfile.getAwardMiles();
        MilesModel bonusMiles = memberProfile.getBonusMiles();
        double totalMiles = (awardMiles == null ? 0.0 : awardMiles.quantity) + (bonusMiles == null ? 0.0 : bonusMiles.quantity);
        return DecimalFormatUtil.formatDoubleValue(totalMiles);
    }

    /**
     * Redeemed miles, with the same "0.00" fallback.
     */
    public String getTotalSpentMiles() {
        if (memberProfile.getRedeemedMiles() == null) {
            return "0.00";
        }
        return DecimalFormatUtil.formatDoubleValue(memberProfile.getRedeemedMiles().quantity);
    }

    public String getCountryOfResidanceDisplayName() {
        if (memberProfile.getHomeCountry() != null) {
            return memberProfile.getHomeCountry().locationName;
        }
        return null;

    }

    public String getNationality() {
        if (memberProfile.getNationality() != null) {
            return memberProfile.getNationality().locationName;
        }
        return null;
    }

    /**
     * Compares the nationality code with "tr" ignoring case, so "TR" and "tr" both give true.
     */
    public boolean isTurkish() {
        return memberProfile.getNationality().locationCode.toLowerCase().equals("tr");
    }

    /**
     * First email in the list, or null when there is none.
     */
    public String getEmail() {
        if (memberProfile.getEmailList() != null && memberProfile.getEmailList().size() > 0) {
            return memberProfile.getEmailList().get(0).email;
        }
        return null;

    }

    /**
     * First address line, or null when there is no address, no line list or an empty list.
     */
    public String getAddress() {
        if (memberProfile.getHomeAddress() == null || memberProfile.getHomeAddress().addressLineList == null || memberProfile.getHomeAddress().addressLineList.size() == 0) {
            return null;
        }
        return memberProfile.getHomeAddress().addressLineList.get(0);
    }

    public Date getSignUpDate(){
        return memberProfile.getSignupDate();
    }

    public String getEnrollmentSource(){
        return memberProfile.getEnrollmentSource();
    }
}
