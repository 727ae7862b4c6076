/*
 * Stand-in for the Google Play services result status (it needs the Google Play services app):
 * the app names it only as the type of ResultCallback it implements.
 */
package com.google.android.gms.common.api;

public class Status {
}
