/*
 * Robolectric test of the SDK's experiments: the server from Device.cleanInsiderServer answers
 * session start with one experiment, the start screen launches, and the test checks the row stored
 * in the SDK's database, the styling applied to two views of HomeActivity, and the click count
 * sent in the session-stop payload. afterSdkTasks must run before the database and view checks,
 * since the experiment is parsed and loaded on AsyncTasks.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import standin.insider.InsiderServer;

/** Experiments from the session-start answer: stored, applied to the screen they name, clicks counted. */
@RunWith(RobolectricTestRunner.class)
public class InsiderExperimentsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private InsiderServer server;

    @Before
    public void device() {
        // A fresh server per test keeps the answers and received payloads of earlier tests out of
        // this one.
        server = Device.cleanInsiderServer();
    }

    /** Waits until the SDK's queued AsyncTasks (the experiment parser and loader) have run and handed on their results. */
    static void afterSdkTasks() {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this countdown runs only after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        Device.waitUntil(() -> done.getCount() == 0);
        // Idling the main looper then delivers those tasks' results, such as their onPostExecute
        // callbacks.
        Device.idle();
    }

    @Test
    public void experimentsOfTheStartAnswerAreStoredAppliedToTheirScreenAndTheirClicksCounted() {
        int buy = com.valretor.biletsatis.R.id.btn_buy_ticket;
        int title = com.valretor.biletsatis.R.id.tv_toolbar_title;
        // View ids are put in as numbers so the SDK can match the real views; single quotes keep
        // the Java string short and are swapped for double quotes at the end. Only the buy button
        // has track set.
        server.set("experiments", ("[{'active':true,'experiment_id':7,'variant_id':3,'app_version':'1.0','objects':{'HomeActivity':["
                + "{'viewId':" + buy + ",'viewType':'Button','text':'Buy now','textColor':'#FFFFFF','backgroundColor':'#C62828',"
                + "'textSize':20,'bold':true,'track':true},"
                + "{'viewId':" + title + ",'viewType':'TextView','text':'Deals','italic':true,'imageSource':'ic_warning'}]}}]")
                .replace('\'', '"'));
        ActivityController<HomeMainActivity> launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        afterSdkTasks();
        // is_shown is expected to be 0 here because HomeActivity, the screen the experiment names,
        // has not been opened yet.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("experimentsDatabase").getPath(), null, 0);
             Cursor row = db.rawQuery("SELECT experiment_id, variant_id, app_version, is_shown FROM experiments", null)) {
            assertTrue(row.moveToFirst());
            assertEquals("7 3 1.0 0", row.getInt(0) + " " + row.getInt(1) + " " + row.getString(2) + " " + row.getInt(3));
        }

        // Robolectric records the started activity instead of launching it, so HomeActivity is
        // built from the recorded intent.
        launcher.get().findViewById(com.valretor.biletsatis.R.id.btn_continue_guest).performClick();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher.get()).getNextStartedActivity()).setup();
        Device.idle();
        Button button = home.get().findViewById(buy);
        assertEquals("Buy now", button.getText().toString());
        assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
        assertEquals(0xFFC62828, ((ColorDrawable) button.getBackground()).getColor());
        // textSize 20 is taken as scaled pixels: at a scaledDensity of 2.0 the expected size would
        // be 40 px.
        assertEquals(20 * app.getResources().getDisplayMetrics().scaledDensity, button.getTextSize(), 0.01);
        assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
        TextView toolbarTitle = home.get().findViewById(title);
        assertEquals("Deals " + Typeface.ITALIC, toolbarTitle.getText() + " " + toolbarTitle.getTypeface().getStyle());
        assertEquals(com.valretor.biletsatis.R.drawable.ic_warning, shadowOf(toolbarTitle.getBackground()).getCreatedFromResId());

        ViewGroup tracked = (ViewGroup) button.getParent(); // the SDK lays a counting button over the tracked one
        View counter = tracked.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A down at (5,5) and an up 50 ms later make one tap on the counter, which is the single
        // click_count expected below.
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        counter.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Stopping both activities leaves the app and ends the session; the wait below then looks
        // for its session-stop payload.
        home.pause().stop();
        launcher.pause().stop();
        Device.waitUntil(() -> server.received("/session/stop").size() == 1);
        JsonObject stop = server.received("/session/stop").get(0);
        // Only the tracked buy button is logged, under the screen name HomeActivity; the title had
        // no track flag.
        assertEquals("[{\"experiment_id\":7,\"variant_id\":3,\"clicks\":[{\"view_id\":" + buy
                + ",\"click_count\":1,\"controller_name\":\"HomeActivity\"}]}]", stop.get("experiment_log").toString());
    }
}
