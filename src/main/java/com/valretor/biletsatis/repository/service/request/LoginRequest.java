/*
 * Holds a username and password as public fields, both set by the constructor.
 */
package com.valretor.biletsatis.repository.service.request;

public class LoginRequest {
    public String username;
    public String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
