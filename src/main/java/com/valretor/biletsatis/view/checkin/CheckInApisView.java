/*
 * The contract the presenter uses to push country names, per-field error messages and the
 * completion signal back to the dialog.
 */
package com.valretor.biletsatis.view.checkin;

interface CheckInApisView {
    void setNationality(String nationality);

    void setPassportIssuePlace(String text);

    void showNationalityIsNullError();

    void showBirthdateIsNullError();

    void showPassportIdIsNullError();

    void showPassportExpiryDateIsNullError();

    void showPassportIssueCountryIsNullError();

    void onApisEntered();
}
