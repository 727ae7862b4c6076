/*
 * Stand-in for the Google Play services result callback (it needs the Google Play services app).
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
