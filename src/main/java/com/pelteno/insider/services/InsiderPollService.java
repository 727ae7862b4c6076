/*
 * Tracks the device location against geofences stored in LocationDatabaseHelper and reports enter
 * and exit transitions to a server. onCreate starts connecting a GoogleApiClient. Once connected,
 * and only if fine location permission is granted, fused location updates are requested at the
 * Config.pollingGeofence interval. Each update compares the position with every stored fence,
 * flips the fence's entered flag in the database when it is crossed, and sends a report. A
 * "geofences" SharedPreferences file records the last report time for each identifier and status,
 * which limits push eligibility to once per 24 hours.
 */
package com.pelteno.insider.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.pelteno.insider.Config;
import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;
import com.pelteno.insider.config.RequestType;
import com.pelteno.insider.location.LocationDatabaseHelper;
import com.pelteno.insider.models.LocationModel;

import java.sql.Timestamp;
import java.util.Set;

import org.json.JSONObject;

public class InsiderPollService extends Service
        implements GoogleApiClient.ConnectionCallbacks {

    private GoogleApiClient googleApiClient;
    private android.content.Context applicationContext;
    private LocationDatabaseHelper locationDatabaseHelper;
    private SharedPreferences sharedPreferences;

    /**
     * Runs for each fused location update. The distance in metres must be strictly greater than
     * the radius for the device to count as outside. Example: with radius 100, a distance of 100.0
     * counts as inside. Only crossings are acted on: outside with entered 1 triggers an exit, and
     * inside with entered 0 triggers an enter.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // One timestamp serves every fence in this update and the cleanup after it, so all
                // of them are compared against the same moment.
                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                for (LocationModel locationModel : locationDatabaseHelper.getAllLocations()) {

                    // The provider name is left empty because this Location only carries
                    // coordinates for distanceTo.
                    Location compareLocation = new Location("");
                    compareLocation.setLatitude(locationModel.getLatitude());
                    compareLocation.setLongitude(locationModel.getLongitude());

                    double distance = (location.distanceTo(compareLocation));
                    if (distance > locationModel.getRadius()) {
                        if (locationModel.isEntered() == 1) {
                            locationDatabaseHelper.doExit(locationModel.getIdentifier());
                            logGeofence(locationModel.getIdentifier(), "exit", timestamp);
                        }
                    } else {
                        if (locationModel.isEntered() == 0) {
                            locationDatabaseHelper.doEnter(locationModel.getIdentifier());
                            logGeofence(locationModel.getIdentifier(), "enter", timestamp);
                        }
                    }
                }
                // Runs after the loop, so report times written during this update are newer than
                // 24 hours and are kept.
                removeOldGeofences(timestamp);
            } catch (Exception exc) {
                Insider.Instance.putErrorLog(exc);
            }

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            applicationContext = getApplicationContext();

            googleApiClient = new GoogleApiClient.Builder(applicationContext)
                    .addConnectionCallbacks(this)
                    .addApi(LocationServices.API)
                    .build();

            // The connection completes asynchronously, and onConnected then requests the updates.
            // The database helper is created after connect() is called.
            googleApiClient.connect();

            locationDatabaseHelper = new LocationDatabaseHelper(applicationContext);
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    @Override
    public int onStartCommand(Intent iIntent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The intent
        // itself is ignored, because all setup happens in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Listener updates are removed before the client is disconnected. Any exception here
            // is logged.
            if (googleApiClient != null && googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
            }
            if (googleApiClient != null) {
                googleApiClient.disconnect();
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    /**
     * Deletes every stored report time older than 86,400,000 ms (24 hours). Example: a report
     * written at time T is removed by the first update after T + 24 h.
     */
    private void removeOldGeofences(Timestamp iTimestamp) {
        try {

            Set setKey = getSharedPreferences().getAll().keySet();

            for (Object eachKey : setKey) {
                long prevTimestamp = getSharedPreferences().getLong(eachKey.toString(), 0);
                if (iTimestamp.getTime() - prevTimestamp > DateUtils.DAY_IN_MILLIS) {
                    getSharedPreferences().edit().remove(eachKey.toString()).apply();
                }
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    /**
     * Opens the private "geofences" preferences file on first use and caches it for later calls.
     */
    private SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = getApplicationContext().getSharedPreferences("geofences", MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * Uses keys of the form identifier-status, such as "gate-enter". A report is always sent to
     * the server. eligible_for_push is true only when no report for that key was recorded in the
     * last 24 hours, and only then is the new time stored. Example: an enter at T is eligible,
     * while a second enter at T + 6 h is not and keeps T as the stored time.
     */
    private void logGeofence(String iIdentifier, String iStatus, Timestamp iTimestamp) {

        JSONObject cRequest = new JSONObject();
        try {
            boolean eligible = true;
            final String identifierStatus = iIdentifier + "-" + iStatus;


            long prevTimestamp = getSharedPreferences().getLong(identifierStatus, 0);
            if (iTimestamp.getTime() - prevTimestamp > DateUtils.DAY_IN_MILLIS) {
                getSharedPreferences().edit().putLong(identifierStatus, iTimestamp.getTime()).apply();
            } else {
                eligible = false;
            }

            cRequest.put("partner_name", Config.partnerName);
            cRequest.put("udid", StaticUtils.getAndroidId(this));
            cRequest.put("identifier", iIdentifier);
            cRequest.put("status", iStatus);
            cRequest.put("eligible_for_push", eligible);


            AsyncTask<JSONObject, Void, String> updateAsyncTask = new AsyncTask<JSONObject, Void, String>() {

                @Override
                protected String doInBackground(JSONObject... iJSONObjects) {
                    String urlString = StaticUtils.getSessionUrl(applicationContext,
                            "insider_custom_endpoint",
                            "insider_custom_geofences_notify",
                            "insider_get_geofences_notify");

                    return StaticUtils.startRequest(urlString,
                            iJSONObjects[0],
                            applicationContext,
                            false,
                            RequestType.GEOFENCE_NOTIFY);

                }
            };
            updateAsyncTask.execute(cRequest);

        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle iBundle) {
        try {
            // Without fine location permission, the method returns without requesting updates, so
            // the listener never runs.
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, createLocationRequest(), locationListener);
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * pollingGeofence is multiplied by 1000 to convert seconds to ms; for example, 60 gives 60000
     * for both the interval and the fastest interval. A value of zero or below leaves
     * LocationRequest's defaults in place.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        try {
            if (Config.pollingGeofence > 0) {
                mLocationRequest.setInterval(Config.pollingGeofence * 1000);
                mLocationRequest.setFastestInterval(Config.pollingGeofence * 1000);
                mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
        return mLocationRequest;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
