/*
 * Stand-in for Firebase Instance ID (no registry serves the version with FirebaseInstanceIdService):
 * the push token is a random id made once per install and kept in the application's
 * SharedPreferences. getInstance() takes no context, so the application context comes from
 * FirebaseInstanceIdService.onCreate(); until that service has run, getToken() returns null,
 * as a token that is not issued yet does.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private SharedPreferences preferences;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Binds the token store to the application; returns true when a new token was made. */
    synchronized boolean attach(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.contains(KEY_TOKEN)) {
            return false;
        }
        preferences.edit().putString(KEY_TOKEN, UUID.randomUUID().toString()).apply();
        return true;
    }

    public synchronized String getToken() {
        return preferences == null ? null : preferences.getString(KEY_TOKEN, null);
    }
}
