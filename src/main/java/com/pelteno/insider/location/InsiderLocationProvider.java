/*
 * Connects to Google Play location services and, once connected with fine-location permission,
 * stores the device's last known position in the shared InsiderModel if none is stored yet,
 * reverse-geocoding it on a background thread to get region and country. Once a location is
 * stored, initializeGeofencing posts the coordinates and partner name to a geofence endpoint and
 * saves the returned list through LocationDatabaseHelper. Two flags gate that request:
 * startGeofencing must have been called first, and a received response marks it initialized so
 * later connections skip it. Callers drive it with startConnection and stopConnection, and most
 * errors are caught and sent to Insider's error log rather than thrown.
 */
package com.pelteno.insider.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.pelteno.insider.Config;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderModel;
import com.pelteno.insider.StaticUtils;
import com.pelteno.insider.config.RequestType;
import com.pelteno.insider.services.InsiderPollService;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsiderLocationProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {
    private GoogleApiClient googleApiClient;
    private InsiderModel mInsiderModel;
    private Context mApplicationContext;

    /**
     * Set only by startGeofencing and never cleared here, so once enabled, every later connection
     * may fetch geofences.
     */
    private boolean isGeofencingEnabled = false;
    /**
     * Set true when a geofence response arrives, which keeps later connections from fetching
     * again; setGeofenceInitialized can clear it to allow a new fetch.
     */
    private boolean isGeofenceInitialized = false;

    /**
     * Only builds the client, with this object as its connection listener; nothing connects until
     * startConnection. If building throws, googleApiClient stays null and startConnection and
     * stopConnection then do nothing.
     */
    public InsiderLocationProvider(InsiderModel model) {
        try {
            mApplicationContext = model.getContext();
            mInsiderModel = model;
            googleApiClient = new GoogleApiClient.Builder(mApplicationContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

    }

    /**
     * connect returns at once; the client later calls onConnected on success or onConnectionFailed
     * on failure.
     */
    public void startConnection() {
        try {
            if (googleApiClient != null)
                googleApiClient.connect();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public void stopConnection() {
        try {
            if (googleApiClient != null)
                googleApiClient.disconnect();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            // Without fine-location permission the callback returns at once, so no location is
            // stored and geofencing is neither started nor stopped.
            if (ActivityCompat.checkSelfPermission(mApplicationContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The last location is read only when location collection is on and the model holds no
            // location. Otherwise it goes straight to initializeGeofencing, which needs a stored
            // location, so with collection off and nothing stored it takes the branch that stops
            // the poll service.
            if (Config.locationEnabled && mInsiderModel.getLocationSize() == 0) {
                // This can be null when the device has no recent fix; then this connection stores
                // nothing and starts no geofencing.
                final Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (lastLocation != null) {
                    final String latitude = String.valueOf(lastLocation.getLatitude());
                    final String longitude = String.valueOf(lastLocation.getLongitude());
                    // Geocoder lookups can block, so they run in doInBackground; onPostExecute
                    // then runs on the main thread and writes to the model.
                    new AsyncTask<Void, Void, List<Address>>() {
                        @Override
                        protected List<Address> doInBackground(Void... params) {
                            List<Address> addresses = null;
                            try {
                                Geocoder geocoder = new Geocoder(mApplicationContext, Locale.getDefault());
                                try {
                                    // At most one address is requested; only the first result's
                                    // admin area and country are used below.
                                    addresses = geocoder.getFromLocation(
                                            lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                                } catch (IOException ex) {

                                } catch (Exception e) {
                                    Insider.Instance.putErrorLog(e);
                                }
                            } catch (Exception e) {
                                Insider.Instance.putErrorLog(e);
                            }
                            return addresses;
                        }

                        @Override
                        protected void onPostExecute(List<Address> addresses) {
                            super.onPostExecute(addresses);
                            try {
                                // The location is stored only when geocoding returned an address.
                                // A failed or empty lookup leaves the model without a location, so
                                // the next connection tries again.
                                if (addresses != null && addresses.size() > 0 && addresses.get(0) != null) {
                                    String adminArea = addresses.get(0).getAdminArea();
                                    String countryName = addresses.get(0).getCountryName();
                                    mInsiderModel.putLocation(latitude, longitude, adminArea, countryName);
                                    // Runs only after putLocation, so the stored-location check in
                                    // initializeGeofencing can pass.
                                    initializeGeofencing();
                                }
                            } catch (Exception e) {
                                Insider.Instance.putErrorLog(e);
                            }
                        }
                    }.execute();
                }
            } else {
                try {
                    initializeGeofencing();
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Only raises the flag; the fetch happens on the next onConnected or after a location is
     * stored.
     */
    public void startGeofencing() {
        isGeofencingEnabled = true;
    }

    public void setGeofenceInitialized(boolean geofenceInitialized) {
        isGeofenceInitialized = geofenceInitialized;
    }

    /**
     * All three conditions must hold to fetch. Otherwise the poll service is stopped, so a
     * connection made after a successful fetch stops InsiderPollService.
     */
    private void initializeGeofencing() {
        try {
            if (isGeofencingEnabled && !isGeofenceInitialized && mInsiderModel.getLocationSize() > 0) {
                mApplicationContext.startService(new Intent(mApplicationContext, InsiderPollService.class));
                // The body has the form
                // {"user_location":{"latitude":…,"longitude":…},"partner_name":…}; if a put
                // throws, the partly built body is still sent.
                JSONObject body = new JSONObject();
                try {
                    body.put("user_location",
                            new JSONObject()
                                    .put("latitude", mInsiderModel.getLatitude())
                                    .put("longitude", mInsiderModel.getLongitude())
                    );
                    body.put("partner_name", Config.partnerName);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
                new AsyncTask<JSONObject, Void, String>() {
                    @Override
                    protected String doInBackground(JSONObject... params) {
                        // Runs off the main thread; the three string keys are passed as given to
                        // getSessionUrl to form the request URL.
                        return StaticUtils.startRequest(
                                StaticUtils.getSessionUrl(mApplicationContext,
                                        "insider_custom_endpoint",
                                        "insider_custom_geofences",
                                        "insider_get_geofences"),
                                params[0],
                                mApplicationContext,
                                false,
                                RequestType.GEOFENCE_GET
                        );
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        super.onPostExecute(s);
                        try {
                            // The flag is set before parsing, so a response that fails to parse or
                            // lacks "geofences" still stops further fetches until the flag is
                            // cleared.
                            setGeofenceInitialized(true);
                            JSONObject jsonObject = new JSONObject(s);
                            populateGeofence(jsonObject.getJSONArray("geofences"));
                        } catch (JSONException e) {
                            Insider.Instance.putErrorLog(e);
                        }
                    }
                }.execute(body);
            } else {
                try {
                    mApplicationContext.stopService(new Intent(mApplicationContext, InsiderPollService.class));
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Each call creates a new database helper, which replaces the stored geofences with this
     * array.
     */
    private void populateGeofence(JSONArray geofences) {
        try {
            new LocationDatabaseHelper(mApplicationContext).populateLocation(geofences);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onResult(Status status) {
    }
}
