/*
 * Lists each request kind as an enum constant, from START through DEVICE_TOKEN.
 */
package com.pelteno.insider.config;

public enum RequestType {
    START,
    STOP,
    GDPR_GET,
    GDPR_SET,
    GEOFENCE_GET,
    GEOFENCE_NOTIFY,
    TEST_DEVICE,
    PROOF,
    RECOMMENDATION,
    EXCEPTION,
    DEVICE_TOKEN
}
