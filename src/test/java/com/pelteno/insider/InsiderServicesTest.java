/*
 * Tests the SDK's device services. In the location test, location is turned on through the host
 * Config, fine location is granted, a last known GPS fix and one geofence on the server are
 * seeded, and then the app is opened. From there the flow is followed: the fix is stored and sent
 * with the geofence request, and the poll service is started and registers a location listener.
 * Simulated fixes inside and outside the 500 m fence are reported as enter and exit, and the
 * session stop carries the geocoded city and country. The OpenUDID test finds the exported service
 * by its action and reads this app's id through a raw binder transaction.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Parcel;

import com.pelteno.insider.location.LocationDatabaseHelper;
import com.pelteno.insider.services.InsiderPollService;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.insider.InsiderServer;

/** The SDK's services on the device: location with geofence polling, and OpenUDID for other apps. */
@RunWith(RobolectricTestRunner.class)
public class InsiderServicesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private InsiderServer server;

    /** The device's geocoder (Robolectric's knows no places): every point lies in Kabul. */
    @Implements(Geocoder.class)
    public static class KabulGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAdminArea("Kabul");
            address.setCountryName("Afghanistan");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void device() {
        server = Device.cleanInsiderServer();
    }

    @After
    public void hostDefaults() {
        // Config.locationEnabled is static, so it is set back after each test to keep it from
        // carrying over into the next one.
        Config.locationEnabled = false;
    }

    /** A GPS fix; hours apart, as the fused updates come once an hour by default. */
    private static Location at(double latitude, double longitude, int hour) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Wall time and elapsed time both follow the hour: hour 3 gives 10,800,000 ms and
        // 10,800,000,000,000 ns.
        location.setTime(hour * 3600000L);
        location.setElapsedRealtimeNanos(hour * 3600000000000L);
        return location;
    }

    @Test
    @org.robolectric.annotation.Config(shadows = KabulGeocoder.class)
    public void withLocationOnTheSessionSendsWhereTheDeviceIsFetchesGeofencesAndReportsEnteringAndLeavingThem() {
        Config.locationEnabled = true; // the host app's setting
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Seeds the starting fix in town; it is the one sent with the geofence request.
        shadowOf(device).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(34.5553, 69.2075, 1));
        // One fence with a 500 m radius around the airport point.
        server.set("geofences", "[{\"identifier\":\"kbl-airport\",\"radius\":500,\"latitude\":34.5659,\"longitude\":69.2123}]");

        ActivityController<HomeMainActivity> launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Waits until the fix has been stored in the SDK's location database.
        Device.waitUntil(() -> new LocationDatabaseHelper(app).getAllLocations().size() == 1);
        assertEquals("{\"latitude\":\"34.5553\",\"longitude\":\"69.2075\"}",
                server.received("/geofences").get(0).get("user_location").toString());
        // The SDK starts the poll service itself; the test then creates it and delivers its first
        // start command.
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InsiderPollService.class.getName(), poll.getComponent().getClassName());
        Robolectric.buildService(InsiderPollService.class, poll).create().startCommand(0, 1);
        // Exactly one listener must be registered before any fix is simulated.
        Device.waitUntil(() -> shadowOf(device).getLocationUpdateListeners().size() == 1);

        // About 50 m from the fence centre, well inside 500 m.
        shadowOf(device).simulateLocation(at(34.5655, 69.2120, 3)); // at the airport
        Device.waitUntil(() -> server.received("/geofences/notify").size() == 1);
        // About 1.3 km from the centre, outside the fence.
        shadowOf(device).simulateLocation(at(34.5553, 69.2075, 5)); // back in town
        Device.waitUntil(() -> server.received("/geofences/notify").size() == 2);
        assertEquals("enter exit", server.received("/geofences/notify").get(0).get("status").getAsString() + " "
                + server.received("/geofences/notify").get(1).get("status").getAsString());
        // The notify body names the partner, the device, the fence, the status and
        // eligible_for_push.
        assertEquals("{\"partner_name\":\"valretor\",\"udid\":\"device-1\",\"identifier\":\"kbl-airport\",\"status\":\"enter\",\"eligible_for_push\":true}",
                server.received("/geofences/notify").get(0).toString());

        launcher.pause().stop();
        Device.waitUntil(() -> server.received("/session/stop").size() == 1);
        // The stop's user_location adds the geocoder's country and city to the stored coordinates.
        assertEquals("{\"country\":\"Afghanistan\",\"city\":\"Kabul\",\"latitude\":\"34.5553\",\"longitude\":\"69.2075\"}",
                server.received("/session/stop").get(0).get("user_location").toString());
    }

    @Test
    public void theOpenUdidServiceAnswersAnotherAppsTransactionWithThisAppsId() throws Exception {
        // Stores the id that the service is expected to hand back.
        app.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE).edit().putString("openudid", "5f2c9a0e7b1d").commit();
        Intent lookup = new Intent("org.OpenUDID.GETUDID"); // what another app's OpenUDID asks the system for
        // The first service matching the OpenUDID action must be exported so that other apps can
        // bind to it.
        ServiceInfo found = app.getPackageManager().queryIntentServices(lookup, 0).get(0).serviceInfo;
        assertTrue(found.exported);
        Intent bind = lookup.setClassName(found.packageName, found.name);
        // onBind is called directly on the created service with the resolved intent.
        IBinder binder = Robolectric.buildService(OpenUDID_service.class, bind).create().get().onBind(bind);

        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The caller's number is written first and must come back first in the reply, followed by
        // the id string.
        request.writeInt(4711);
        // Transaction code 1 with flags 0, so the call returns only after the reply is filled.
        binder.transact(1, request, reply, 0);
        assertEquals(4711, reply.readInt());
        assertEquals("5f2c9a0e7b1d", reply.readString());
    }
}
