/*
 * Process-wide mutable settings that start off, zero, empty or null; partnerName is passed into
 * the analytics initialisation in AnalyticsLoader.
 */
package com.pelteno.insider;

public class Config {

    public static boolean locationEnabled = false;
    public static int pushRegistration = 0;
    public static int pollingGeofence = 0;
    public static String partnerName = "";
    public static String senderID = "";
    public static String customEndpoint = "";
    public static Class landingActivity = null;
    public static Class splashActivity = null;
    public static boolean pushCollapse = false;
}
