/*
 * Stores one LoginRequest as a serialized string in shared preferences and returns it on demand.
 * put serializes and overwrites; get reads and deserializes, throwing Resources.NotFoundException,
 * which is unchecked, when the lookup gives null or the stored text yields no object.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.request.LoginRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginCredentialsCacheImpl implements LoginCredentialsCache {
    private static final String KEY = "LOGINCREDENTIALS";
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    public LoginCredentialsCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public LoginRequest get() throws Resources.NotFoundException {
        String loginCredentials = SharedPrefManager.getStringFromPreferences(context, KEY);

        // A null lookup and a null deserialization take the same path, so callers can't tell an
        // empty cache from unreadable data.
        if (loginCredentials == null)
            throw new Resources.NotFoundException();

        LoginRequest entity = entityJsonSerializer.deserializeLoginRequest(loginCredentials);
        if (entity == null)
            throw new Resources.NotFoundException();

        return entity;
    }

    @Override
    public void put(LoginRequest loginRequest) {
        String loginRequestString = entityJsonSerializer.serializeLoginRequest(loginRequest);
        // Replaces any previously stored credentials, since there is only this one slot.
        SharedPrefManager.writeStringToPreferences(context, KEY, loginRequestString);
    }
}
