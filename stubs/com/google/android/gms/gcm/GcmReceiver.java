/*
 * Stand-in for the Google Cloud Messaging receiver (it needs the Google Play services app):
 * startWakefulService comes from the support library's WakefulBroadcastReceiver; a received
 * message is handed on, wakefully, to the app's service for the same action.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class GcmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, new Intent(intent).setComponent(null).setPackage(context.getPackageName()));
    }
}
