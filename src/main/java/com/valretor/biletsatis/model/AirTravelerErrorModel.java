/*
 * Collects one traveler form's validation failures as separate flags, and hasError reports whether
 * any is set.
 */
package com.valretor.biletsatis.model;

public class AirTravelerErrorModel {
    public boolean isDateOfBirthRequiredAndEmpty;
    public boolean isNationalIdRequiredAndEmpty;
    public boolean nullName;
    public boolean nullTitle;
    public boolean isCurrentParentRequiredAndEmpty;
    public boolean nullSurname;
    public boolean isNationalIdRequiredAndNotValid;

    /**
     * True when at least one of the seven flags is true. Every flag defaults to false, so a fresh
     * instance reports no error.
     */
    public boolean hasError() {
        return nullTitle
                || nullName
                || nullSurname
                || isDateOfBirthRequiredAndEmpty
                || isNationalIdRequiredAndEmpty
                || isNationalIdRequiredAndNotValid
                || isCurrentParentRequiredAndEmpty;
    }
}
