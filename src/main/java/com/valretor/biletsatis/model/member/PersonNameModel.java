/*
 * Serializable person name with a title and an optional middle name.
 */
package com.valretor.biletsatis.model.member;

import java.io.Serializable;

public class PersonNameModel implements Serializable {
    public String middleName;
    public String nameTitle;
    public String givenName;
    public String surname;

    /**
     * Parameter order is given name, surname, title, which differs from the field order;
     * middleName starts null.
     */
    public PersonNameModel(String givenName, String surname, String title) {
        this.givenName = givenName;
        this.nameTitle = title;
        this.surname = surname;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
}
