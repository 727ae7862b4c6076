/*
 * Plain holder for a user's login details, member flag and preferred currency and language.
 */
package com.valretor.biletsatis.repository.service.header;

public class HeaderModel {
    public String username;
    public String password;
    public boolean isMember;


    public String preferredCurrency;
    public String preferredLanguage;
}
