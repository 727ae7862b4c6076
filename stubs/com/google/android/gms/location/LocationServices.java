/*
 * Stand-in for the Google Play services location API (it needs the Google Play services app):
 * the fused location is answered from the device's android.location.LocationManager, using its
 * GPS and network providers.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers fused-location calls from the device's LocationManager, using whichever of its GPS and
 * network providers exist. Unlike Google Play services, which fuses its sources and honours a
 * request's priority and fastest interval, this stub returns the newest last-known fix. It also
 * passes only the interval to each provider, with no minimum distance.
 */
public class LocationServices {
    public static final Object API = "LocationServices.API";
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> relays = new HashMap<>();

        private FusedLocationProviderApi() {
        }

        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client);
            Location last = null;
            for (String provider : providers(manager)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return last;
        }

        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
            removeLocationUpdates(client, listener);
            android.location.LocationListener relay = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            relays.put(listener, relay);
            LocationManager manager = manager(client);
            for (String provider : providers(manager)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, relay, Looper.getMainLooper());
            }
        }

        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener relay = relays.remove(listener);
            if (relay != null) {
                manager(client).removeUpdates(relay);
            }
        }

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        private static List<String> providers(LocationManager manager) {
            List<String> providers = new ArrayList<>();
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.getAllProviders().contains(provider)) {
                    providers.add(provider);
                }
            }
            return providers;
        }
    }
}
