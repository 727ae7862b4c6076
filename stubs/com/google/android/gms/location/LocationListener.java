/*
 * Stand-in for the Google Play services location listener (it needs the Google Play services app).
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
