/*
 * Tests the SDK's core jobs as the app runs them from HomeMainActivity, each against a cleaned
 * server. open builds and resumes the activity and waits until the model counts one session_start.
 * leave stops the activity and waits for the n-th /session/stop payload, so a test that opens
 * twice passes 1 and then 2. In between, tests tag events, set attributes and consent, or ask for
 * recommendations. They then check the JSON the server received: session start and stop with
 * duration and attributes, errors, the Firebase token, analytics reports, GDPR consent and
 * predictive answers.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.valretor.biletsatis.ValreTorFirebaseInstanceIDService;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.insider.InsiderServer;

/** The SDK's jobs from the program's start (HomeMainActivity), against its servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsiderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private InsiderServer server;

    @Before
    public void device() {
        server = Device.cleanInsiderServer();
    }

    /** Opens the app and waits until the session-start answer is handled (it tags session_start). */
    private ActivityController<HomeMainActivity> open() {
        ActivityController<HomeMainActivity> launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Device.waitUntil(() -> model().getEventCount(Constants.SESSION_START) == 1);
        return launcher;
    }

    private static InsiderModel model() {
        return Insider.Instance.getCore().getModel();
    }

    /** Leaves the app (its only activity stops) and returns the n-th stop payload. */
    private JsonObject leave(ActivityController<HomeMainActivity> launcher, int n) {
        launcher.pause().stop();
        Device.waitUntil(() -> server.received("/session/stop").size() == n);
        // n counts from 1, so the n-th payload sits at index n - 1.
        return server.received("/session/stop").get(n - 1);
    }

    @Test
    public void eachSessionSendsItsStartAndItsStopWithDurationEventsAndDeviceAttributes() {
        ActivityController<HomeMainActivity> launcher = open();
        // The first session on a fresh device carries first_run.
        assertEquals("{\"udid\":\"device-1\",\"first_run\":true,\"partner_name\":\"valretor\"}",
                server.received("/session/start").get(0).toString());
        // Seven seconds of main-looper time pass before leaving, and the stop reports them as a
        // duration of 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        JsonObject first = leave(launcher, 1);
        assertEquals(7, first.getAsJsonObject("session").get("session_duration").getAsInt());
        // Only the session start was counted in that session.
        assertEquals("{\"session_start\":1}", first.getAsJsonObject("events").toString());

        // Restarting the stopped activity begins a second session, with session_start counted
        // anew.
        launcher.restart().resume();
        Device.waitUntil(() -> model().getEventCount(Constants.SESSION_START) == 1);
        // The second start no longer carries first_run.
        assertFalse(server.received("/session/start").get(1).has("first_run"));
        // One hour plus two seconds: 3600 + 2 = 3602 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1).plusSeconds(2));
        JsonObject second = leave(launcher, 2);
        assertEquals(3602, second.getAsJsonObject("session").get("session_duration").getAsInt());
        JsonObject attributes = second.getAsJsonObject("attributes");
        assertEquals("Android device-1 com.valretor.biletsatis 7.3.3", attributes.get("platform").getAsString() + " "
                + attributes.get("udid").getAsString() + " " + attributes.get("package_name").getAsString() + " "
                + attributes.get("sdk_version").getAsString());
        // Without any in-apps or leads, the stop carries neither log.
        assertFalse(second.has("inapp_logs") || second.has("lead_logs"));
    }

    @Test
    public void taggedEventsAndUserAttributesReachTheStopAndErrorsTheErrorLog() {
        ActivityController<HomeMainActivity> launcher = open();
        Insider.Instance.tagEvent(launcher.get(), "Search Flight");
        Insider.Instance.setUserAttributes(Collections.singletonMap("member_tier", "gold"));
        Insider.Instance.putErrorLog(new IllegalStateException("probe failure"));
        JsonObject stop = leave(launcher, 1);
        // "Search Flight" is reported as search_flight: lower case, with the space turned into an
        // underscore.
        assertEquals(1, stop.getAsJsonObject("events").get("search_flight").getAsInt());
        assertEquals("gold", stop.getAsJsonObject("attributes").get("member_tier").getAsString());
        // another error of the SDK's may reach the error log first; the probe's is the one checked
        Device.waitUntil(() -> server.received("/error").toString().contains("probe failure"));
        JsonObject error = server.received("/error").stream()
                .filter(e -> e.get("error").getAsString().contains("probe failure")).findFirst().get();
        assertTrue(error.get("error").getAsString().contains("probe failure"));
        // Each error entry names the device and the app.
        assertEquals("device-1 valretor", error.get("udid").getAsString() + " " + error.get("app_name").getAsString());
    }

    @Test
    public void theFirebaseTokenIsSavedAndPosted() {
        // Creating the host's instance-id service before opening gives the app a token to send.
        Robolectric.buildService(ValreTorFirebaseInstanceIDService.class).create(); // Firebase issues the token
        String token = FirebaseInstanceId.getInstance().getToken();
        ActivityController<HomeMainActivity> launcher = open();
        Device.waitUntil(() -> server.received("/device/token").size() == 1);
        assertEquals(token, server.received("/device/token").get(0).get("device_token").getAsString());
        // The token is kept in the deviceToken preferences under device_token.
        assertEquals(token, app.getSharedPreferences("deviceToken", Context.MODE_PRIVATE).getString("device_token", null));
        // The same token also reaches the session stop as an attribute.
        assertEquals(token, leave(launcher, 1).getAsJsonObject("attributes").get("device_token").getAsString());
    }

    @Test
    public void theStartAnswersAppsAndTheAdvertisingIdBecomeAttributes() throws Exception {
        ActivityController<HomeMainActivity> launcher = open();
        // Reads the device's advertising id to compare with what the stop reports.
        String idfa = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        // Waits until idfa is in the model's pending payload, so the stop is sure to carry it.
        Device.waitUntil(() -> model().getPostPayload().getJSONObject("attributes").has("idfa"));
        JsonObject attributes = leave(launcher, 1).getAsJsonObject("attributes");
        // apps must hold this app's package name.
        assertEquals("com.valretor.biletsatis", attributes.get("apps").getAsString());
        assertEquals(idfa, attributes.get("idfa").getAsString());
    }

    @Test
    public void analyticsEnabledByTheStartAnswerRecordsSessionsAndEvents() {
        // The start answer turns analytics on.
        server.set("analytics_status", "true");
        ActivityController<HomeMainActivity> launcher = open();
        Insider.Instance.tagEvent(launcher.get(), "Search Flight");
        leave(launcher, 1);
        // Waits until a report carrying end_session arrives after the stop.
        Device.waitUntil(() -> server.received("/analytics").toString().contains("end_session"));
        List<JsonObject> reports = server.received("/analytics");
        // The first report opens the session under the partner's app key.
        assertEquals("valretor", reports.get(0).get("app_key").getAsString());
        assertTrue(reports.get(0).has("begin_session"));
        // The tagged event is reported under the same snake-case key as in the session stop.
        assertTrue(reports.toString().contains("\"key\":\"search_flight\""));
    }

    @Test
    public void aGivenGdprConsentReachesTheServersWithThisDevice() {
        open();
        // A refused consent is still sent; false reaches /gdpr/consent.
        Insider.Instance.setGDPRConsent(false);
        Device.waitUntil(() -> server.received("/gdpr/consent").size() == 1);
        JsonObject consent = server.received("/gdpr/consent").get(0);
        // The consent body names the partner, the device under target, and the consent value.
        assertEquals("valretor device-1 false", consent.get("partner_name").getAsString() + " "
                + consent.getAsJsonObject("target").get("udid").getAsString() + " " + consent.get("gdpr_consent").getAsBoolean());
    }

    @Test
    public void aProductsRecommendationsReachTheCallerAndAProductWithoutAnyGetsAnEmptyList() {
        open();
        // A copy-on-write list lets the callback add answers while the test thread polls its size.
        List<JSONArray> answers = new CopyOnWriteArrayList<>();
        // The product id goes into the request path: /predictive/KBL-DXB.
        Insider.Instance.getRecommendationData("KBL-DXB", answers::add);
        Device.waitUntil(() -> answers.size() == 1);
        assertEquals("[{\"product_id\":\"KBL-IST\",\"name\":\"Kabul - Istanbul\"},{\"product_id\":\"KBL-MHD\",\"name\":\"Kabul - Mashhad\"}]",
                answers.get(0).toString());
        assertEquals("valretor", server.received("/predictive/KBL-DXB").get(0).get("partner_name").getAsString());
        // A product with no recommendations on the server must give an empty array, not null.
        Insider.Instance.getRecommendationData("KBL-HEA", answers::add);
        Device.waitUntil(() -> answers.size() == 2);
        assertEquals(0, answers.get(1).length());
    }
}
