/*
 * Tests push handling after the app has been opened, its session stopped, and its process reported
 * as cached, so that pushes arrive while the app is in the background. Each test builds a data map
 * with push and delivers it through post. post first advances the main looper by a second so that
 * notification ids differ, then returns the notification with the highest id through latest.
 * Expanded views are inflated from the notification's big RemoteViews and inspected by id name.
 * Taps go through land, which runs InsiderActivity and opens the HomeMainActivity it starts.
 * Finally, session stop payloads on the server show what the SDK logged.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.pelteno.insider.services.GifPlayService;
import com.pelteno.insider.services.InsiderFirebaseMessagingService;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import standin.insider.InsiderServer;

/**
 * Pushes as the Firebase Messaging stand-in hands them to the SDK's declared service, after the app was
 * opened from its start (HomeMainActivity) and left; images come from the SDK servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InsiderPushTest {
    /** A centred slim in-app without buttons, as the panel sends it for a test. */
    private static final String TEST_INAPP = "{\"type\":1,\"inappType\":1,\"layoutStyle\":0,\"buttonLayout\":3,\"backgroundColor\":\"#FFFFFF\"}";

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * Replaced by a cleaned server before each test, so received lists start empty.
     */
    private InsiderServer server;

    @Before
    public void device() {
        server = Device.cleanInsiderServer();
    }

    /** Opens the app, waits for its session to start, leaves it and puts its process in the background. */
    private void openAndLeave() {
        ActivityController<HomeMainActivity> launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        launcher.pause().stop();
        // The first session stop must reach the server before the process is reported as
        // backgrounded.
        Device.waitUntil(() -> server.received("/session/stop").size() == 1);
        // Reporting the app's only process as IMPORTANCE_CACHED makes it look not in the
        // foreground to any code that asks ActivityManager for running processes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** A push of the SDK's source with title, message and channel, plus the given keys and values. */
    private static Map<String, String> push(String campId, String... more) {
        Map<String, String> data = new HashMap<>();
        data.put("source", "Insider");
        data.put("title", "Fly to Dubai");
        data.put("message", "Fares from 99");
        data.put("camp_id", campId);
        // The channel is given as JSON: the name Offers with importance 3, the value of
        // NotificationManager.IMPORTANCE_DEFAULT.
        data.put("channel", "{\"channel_name\":\"Offers\",\"importance\":3}");
        // Extra arguments are read as key, value pairs, so they must come in pairs; with an odd
        // count, more[i + 1] runs past the end of the array.
        for (int i = 0; i < more.length; i += 2) {
            data.put(more[i], more[i + 1]);
        }
        return data;
    }

    private String image(String name) {
        // Images are served by the test server under /images/.
        return server.baseUrl() + "/images/" + name;
    }

    /** Delivers the push a second after the last one (ids are seconds) and returns the newest notification. */
    private StatusBarNotification post(Map<String, String> data) {
        // Moving the clock one second before each delivery gives every push a new id; otherwise
        // two posts within the same second could share an id, and the second would replace the
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Robolectric.setupService(InsiderFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        return latest();
    }

    private StatusBarNotification latest() {
        // Picks the active notification with the largest id, which is the one posted last; it
        // throws NoSuchElementException when none is active.
        return Collections.max(Arrays.asList(notifications.getActiveNotifications()),
                Comparator.comparingInt(StatusBarNotification::getId));
    }

    /** The expanded view of the notification, as the notification shade draws it. */
    private View expanded(StatusBarNotification posted) {
        // Inflates the big content view into a throwaway parent, as the shade would, so that its
        // child views can be found by id.
        return posted.getNotification().bigContentView.apply(app, new FrameLayout(app));
    }

    private View find(View view, String idName) {
        // Resolves the id name in the app package at run time; getIdentifier gives 0 for an
        // unknown name.
        return view.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    private String text(View view, String idName) {
        return ((TextView) find(view, idName)).getText().toString();
    }

    private static Bitmap bitmap(View image) {
        // Expects the image view to hold a BitmapDrawable; any other drawable type fails the cast.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private void click(View view, String idName) {
        find(view, idName).performClick();
        // Idles the device after the click so that the click's effects can be checked right away.
        Device.idle();
    }

    /** Runs InsiderActivity from the started intent (it finishes in onCreate) and opens the activity it lands in. */
    private ActivityController<HomeMainActivity> land() {
        Intent click = Device.nextStarted(InsiderActivity.class);
        // InsiderActivity must already be finishing after onCreate; the HomeMainActivity intent it
        // started is used next to open the landing screen.
        assertTrue(Robolectric.buildActivity(InsiderActivity.class, click).create().get().isFinishing());
        return Robolectric.buildActivity(HomeMainActivity.class, Device.nextStarted(HomeMainActivity.class)).setup();
    }

    private JsonObject leave(ActivityController<HomeMainActivity> landing) {
        landing.pause().stop();
        // The landing session is the app's second one, so its stop is the payload at index 1.
        Device.waitUntil(() -> server.received("/session/stop").size() == 2);
        return server.received("/session/stop").get(1);
    }

    @Test
    public void aPushPostsItsPictureNotificationAndItsTapLogsTheOpenLandsInTheAppAndShowsItsTestInapp() throws Exception {
        openAndLeave();
        // Push 41 carries both a picture URL and a test in-app.
        Notification notification = post(push("41", "image_url", image("red-square.png"), "inapp_test", TEST_INAPP)).getNotification();
        assertEquals("Offers", notification.getChannelId());
        assertEquals(R.drawable.ic_insider_notification, notification.getSmallIcon().getResId());
        assertEquals(app.getColor(R.color.colorPrimary), notification.color);
        assertEquals("Fly to Dubai: Fares from 99", notification.extras.getString(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getString(Notification.EXTRA_TEXT));
        // The big picture must be a bitmap 64 pixels wide, loaded from the image URL.
        assertEquals(64, ((Bitmap) notification.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

        // Sends the tap's pending intent, as the shade does on a tap.
        notification.contentIntent.send();
        ActivityController<HomeMainActivity> landing = land();
        assertEquals("41", landing.get().getIntent().getStringExtra("camp_id"));
        // The landed session must count one session_start of its own.
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        // Advances the main looper 1200 ms so that the delayed in-app gets added to the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200)); // the test in-app shows 1 s + 200 ms later
        assertNotNull(landing.get().getWindow().getDecorView().findViewById(R.id.insiderLayout));
        JsonObject stop = leave(landing);
        // The push open is logged with the campaign id as given in the push.
        assertEquals("{\"camp_id\":\"41\"}", stop.getAsJsonObject("push_log").toString());
        // The in-app shown from the push counts once under PUSH_INAPP.
        assertEquals(1, stop.getAsJsonObject("events").get(Constants.PUSH_INAPP).getAsInt());

        Map<String, String> withoutChannel = push("48");
        withoutChannel.remove("channel");
        // A push without a channel key is still posted, on a channel that NotificationManager
        // knows.
        assertNotNull(notifications.getNotificationChannel(post(withoutChannel).getNotification().getChannelId()));
    }

    @Test
    public void aTestInappPushWhileTheAppIsOpenShowsTheInappAtOncePostingNoNotification() {
        ActivityController<HomeMainActivity> launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        // Delivered while the activity is still in the foreground; openAndLeave is not called
        // here.
        Robolectric.setupService(InsiderFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push("47", "inapp_test", TEST_INAPP)));
        // 200 ms of looper time is enough when no tap comes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(launcher.get().getWindow().getDecorView().findViewById(R.id.insiderLayout));
        // Nothing is posted to the notification shade.
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    private String interactive(int type) {
        // Slide i takes the i-th city, airport and image; slide ids run 7, 8 and 9, so Istanbul's
        // id is 8.
        String[] cities = {"Dubai", "Istanbul", "Mashhad"};
        String[] airports = {"DXB", "IST", "MHD"};
        String[] images = {"red-square.png", "blue-circle.png", "green-triangle.png"};
        StringBuilder slides = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            slides.append(i > 0 ? "," : "").append("{\"image_url\":\"").append(image(images[i]))
                    .append("\",\"headline\":\"").append(cities[i]).append("\",\"description\":\"From Kabul\",\"id\":\"")
                    .append(7 + i).append("\",\"deep_links\":{\"route\":\"KBL-").append(airports[i]).append("\"}}");
        }
        // type picks the layout; the test below uses 0 as a carousel, 1 as a slider and 2 as
        // discovery.
        return "{\"type\":" + type + ",\"slides\":[" + slides + "],\"details\":{\"button_text\":\"Book\"}}";
    }

    private File interactiveFiles(String campId) {
        // Slide images of a push are expected in app_interactive_push-<campId> under the app's
        // data directory.
        return new File(app.getApplicationInfo().dataDir, "app_interactive_push-" + campId);
    }

    @Test
    public void interactivePushesShowTheirImagesTurnWithTheArrowsOpenTheClickedItemAndDeleteTheirFilesWhenDismissed() throws Exception {
        openAndLeave();
        View carousel = expanded(post(push("42", "insider_int_push", interactive(0))));
        // One file for each of the three slides.
        assertEquals(3, interactiveFiles("42").list().length);
        assertEquals("Dubai Istanbul Mashhad", text(carousel, "title_0") + " " + text(carousel, "title_1") + " " + text(carousel, "title_2"));
        assertNotNull(bitmap(find(carousel, "img_2")));
        // rightBt turns the carousel one step so that Istanbul comes first; the notification is
        // updated, so the view is inflated again from latest.
        click(carousel, "rightBt");
        carousel = expanded(latest());
        assertEquals("Istanbul", text(carousel, "title_0"));
        // Tapping the first visible item opens Istanbul, whose deep link gives route KBL-IST.
        click(carousel, "layout_0");
        ActivityController<HomeMainActivity> landing = land();
        assertEquals("KBL-IST", landing.get().getIntent().getStringExtra("route"));
        // Opening an item deletes that push's files.
        Device.waitUntil(() -> !interactiveFiles("42").exists());

        View slider = expanded(post(push("43", "insider_int_push", interactive(1))));
        assertEquals("Dubai", text(slider, "title_0"));
        // leftBt turns back from Dubai to the last slide, Mashhad.
        click(slider, "leftBt");
        assertEquals("Mashhad", text(expanded(latest()), "title_0"));

        StatusBarNotification posted = post(push("44", "insider_int_push", interactive(2)));
        View discovery = expanded(posted);
        // Discovery shows one headline together with the button text from details.
        assertEquals("Dubai Book", text(discovery, "ins_dis_title") + " " + text(discovery, "ins_direction_bt"));
        // Tapping the third thumbnail makes Mashhad the headline.
        click(discovery, "img_2");
        assertEquals("Mashhad", text(expanded(latest()), "ins_dis_title"));
        // Dismissal sends the delete intent, which must remove push 44's files.
        latest().getNotification().deleteIntent.send();
        Device.waitUntil(() -> !interactiveFiles("44").exists());

        // Only the opened item is logged: campaign 42 as a number, and interactive id 8 for
        // Istanbul.
        assertEquals("{\"camp_id\":42,\"interactive_id\":8}", leave(landing).get("interactive_log").toString());
    }

    @Test
    public void aGifPushShowsItsFrameWithAPlayButtonPlaysThroughTheServiceAndCleansUp() throws Exception {
        openAndLeave();
        StatusBarNotification posted = post(push("45", "image_url", image("orange-square-moving.gif")));
        // The GIF is stored in the app's insider_direct directory under the notification id.
        File gif = new File(app.getDir("insider_direct", Context.MODE_PRIVATE), String.valueOf(posted.getId()));
        assertTrue(gif.length() > 0);
        View view = expanded(posted);
        assertEquals("Fly to Dubai: Fares from 99", text(view, "notTitleTv") + ": " + text(view, "notDescTv"));
        // The still frame shows a visible play button.
        assertEquals(View.VISIBLE, find(view, "playGifBt").getVisibility());

        click(view, "playGifBt");
        // The click starts the GIF service with the notification id as an extra.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(posted.getId(), play.getIntExtra("notification_id", 0));
        // The service is created and given one start command, with start id 1.
        GifPlayService player = Robolectric.buildService(GifPlayService.class, play).create().startCommand(0, 1).get();
        // Robolectric decodes no android.graphics.Movie, so no frames follow (README, Known limits).
        posted.getNotification().contentIntent.send();
        land();
        // Tapping the notification must stop the player, delete the file and clear the
        // notification.
        assertTrue(shadowOf(player).isStoppedBySelf());
        assertFalse(gif.exists());
        assertEquals(0, notifications.getActiveNotifications().length);

        // A second GIF push that is dismissed without a tap must also lose its file and its
        // notification.
        StatusBarNotification dismissed = post(push("46", "image_url", image("orange-square-moving.gif")));
        File second = new File(app.getDir("insider_direct", Context.MODE_PRIVATE), String.valueOf(dismissed.getId()));
        dismissed.getNotification().deleteIntent.send();
        Device.waitUntil(() -> !second.exists());
        assertEquals(0, notifications.getActiveNotifications().length);
    }
}
