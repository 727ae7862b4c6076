/*
 * Integer codes that tell the two push registration kinds, GCM and FCM, apart.
 */
package com.pelteno.insider.config;

public class PushRegistrationType {
    public static final int GCM = 0;
    public static final int FCM = 1;
}
