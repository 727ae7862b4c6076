/*
 * Stand-in for a Firebase Realtime Database error (no registry serves it): given to
 * onCancelled when the data file cannot be read.
 */
package com.google.firebase.database;

public class DatabaseError {
    /** The stand-in's only failure: the data file is missing or not JSON. */
    static final int UNREADABLE_DATA = -1;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "DatabaseError " + code + ": " + message;
    }
}
