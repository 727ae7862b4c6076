/*
 * Stand-in for the Google Play services exception (it needs the Google Play services app):
 * declared by AdvertisingIdClient; the stand-in services never throw it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
