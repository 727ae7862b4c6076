/*
 * Adds account fields to the sign-up data: username, password, enrollment source and sign-up date,
 * which are public and left null because the constructor only forwards its arguments to
 * SignUpRequest.
 */
package com.valretor.biletsatis.repository.service.request;

import java.util.Date;

public class UpdateMemberRequest extends SignUpRequest {

    public String username;

    public String password;

    public String enrollmentSource;

    public Date signupDate;

    public UpdateMemberRequest(String communicationLanguage, String givenName, String surname, String nameTitle, Date dateOfBirth,
                               String email, String nationalID) {
        super(communicationLanguage, givenName, surname, nameTitle, dateOfBirth, email, nationalID);
    }
}
