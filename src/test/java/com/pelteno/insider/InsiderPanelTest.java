/*
 * Checks the live experiment panel end to end. The app is opened and its first session awaited. A
 * push carrying the panel's socket address is then handed to the messaging service, and the
 * notification's saved intent is run through InsiderActivity, which starts the landing
 * HomeMainActivity. The test polls the server's /panel messages until a screen with the guest
 * button text and a drawables list arrive, and checks that screen's controller, platform, version
 * and JPEG screenshot. It then sends a change back, waits for the changed screen, and finally lets
 * the screen change by itself and waits for that screen to be reported too.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelteno.insider.services.InsiderFirebaseMessagingService;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import standin.insider.InsiderServer;

/** The live experiment panel, opened on the device by a push, sees the screen and changes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screenshot is drawn
public class InsiderPanelTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The newest screen the device sent to the panel that shows a view with this text, or null. */
    private static JsonObject screenWith(InsiderServer server, String text) {
        // Keeps overwriting on each match, so the last matching message in the received list wins;
        // with two matching screens the second is returned.
        JsonObject found = null;
        for (JsonObject message : server.received("/panel")) {
            // A message without views is walked as an empty array, so it can never match.
            for (JsonElement view : message.has("views") ? message.getAsJsonArray("views") : new com.google.gson.JsonArray()) {
                // Views without a text field are skipped before getAsString is called on them.
                if (view.getAsJsonObject().has("text") && view.getAsJsonObject().get("text").getAsString().equals(text)) {
                    found = message;
                }
            }
        }
        return found;
    }

    @Test
    public void thePanelOpenedFromAPushSeesTheScreenAndChangesIt() {
        InsiderServer server = Device.cleanInsiderServer();
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Waits until the SDK model counts exactly one session_start before the push is delivered.
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        Map<String, String> push = new HashMap<>();
        push.put("source", "Insider");
        push.put("title", "Design session");
        push.put("message", "Tap to show this device to the panel");
        push.put("socket_address", server.panelUrl());
        // The service is created and its onMessageReceived is called directly, as Firebase would
        // on delivery; socket_address carries the panel URL of the test server.
        Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // Only create runs for InsiderActivity; the activity it starts is read next from the
        // application's started-activity queue.
        Robolectric.buildActivity(InsiderActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).create();
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeMainActivity screen = Robolectric.buildActivity(HomeMainActivity.class, landing).setup().get();

        // Both conditions are needed because the guest button screen and a message listing
        // drawables may arrive in different messages.
        Device.waitUntil(() -> screenWith(server, "Continue as guest") != null
                && server.received("/panel").toString().contains("\"drawables\":["));
        // The drawables list must hold these two names next to each other, in this order.
        assertTrue(server.received("/panel").toString().contains("\"ic_sidemenu\",\"ic_warning\""));
        JsonObject shown = screenWith(server, "Continue as guest");
        assertEquals("HomeMainActivity Android 1.0", shown.get("controller").getAsString() + " "
                + shown.get("platform").getAsString() + " " + shown.get("app_version").getAsString());
        byte[] jpeg = Base64.decode(shown.get("ss").getAsString(), Base64.DEFAULT);
        // The decoded screenshot must start with bytes 0xFF 0xD8, the JPEG start marker: (0xFF <<
        // 8) | 0xD8 = 0xFFD8. Masking with 0xFF first turns the signed bytes into 0..255.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));

        int guest = R.id.btn_continue_guest;
        // The change is a JSON array keyed by the button's real resource id and names the new text
        // and colour.
        server.panelSend("[{\"viewId\":" + guest + ",\"viewType\":\"Button\",\"text\":\"Fly as a guest\",\"textColor\":\"#C62828\"}]");
        Device.waitUntil(() -> screenWith(server, "Fly as a guest") != null);
        Button button = screen.findViewById(guest);
        // The colour #C62828 is compared as the opaque ARGB int 0xFFC62828 that
        // getCurrentTextColor returns; both sides print it in decimal.
        assertEquals("Fly as a guest " + 0xFFC62828, button.getText() + " " + button.getCurrentTextColor());

        ((CheckBox) screen.findViewById(R.id.tv_privacy_policy)).setChecked(false); // the screen changes by itself:
        button.performClick();                                                     // its error bar comes up
        // The expected error text is read from the app's string resources.
        String error = screen.getString(R.string.privacy_policy_not_accepted);
        // Passes once a screen carrying the error text reaches the panel, with no request from the
        // panel.
        Device.waitUntil(() -> screenWith(server, error) != null);
    }
}
