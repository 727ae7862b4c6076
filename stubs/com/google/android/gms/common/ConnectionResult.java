/*
 * Stand-in for the Google Play services connection result (it needs the Google Play services
 * app): the stand-in services always connect, so only SUCCESS is used.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
