/*
 * Keeps one LoginRequest so that get can read it back later.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.repository.service.request.LoginRequest;

public interface LoginCredentialsCache {

    LoginRequest get();

    void put(LoginRequest loginRequest);

}
