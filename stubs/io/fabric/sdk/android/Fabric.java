/*
 * Stand-in for the Fabric kit loader (no registry serves it): starting kits only logs which kits
 * the application started; the kits themselves log through android.util.Log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    private static final String TAG = "Fabric";

    public static void with(Context context, Object... kits) {
        Log.i(TAG, "started for " + context.getPackageName() + ": " + Arrays.toString(kits));
    }
}
