package com.valretor.biletsatis.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

import standin.booking.BookingServer;
import standin.insider.InsiderServer;

/**
 * Test helpers: the booking stand-in on this machine (started once, the app pointed at it through
 * the booking.url setting), waiting for the app's background requests, and following the screens
 * the app starts.
 */
public final class Device {
    private static BookingServer bookingServer;
    private static InsiderServer insiderServer;

    private Device() {
    }

    public static synchronized BookingServer bookingServer() {
        if (bookingServer == null) {
            try {
                bookingServer = BookingServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("booking.url", bookingServer.baseUrl()); // each sandbox has its own stand-in
        return bookingServer;
    }

    /** The SDK servers' stand-in, started once per sandbox; the insider.url setting points the SDK at it. */
    public static synchronized InsiderServer insiderServer() {
        if (insiderServer == null) {
            try {
                insiderServer = InsiderServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("insider.url", insiderServer.baseUrl()); // each sandbox has its own stand-in
        System.setProperty("images.url", insiderServer.baseUrl()); // it serves the campaigns' pictures too
        return insiderServer;
    }

    /** The set-up of the SDK's tests: a clean SDK stand-in, the booking stand-in and a fixed device id. */
    public static InsiderServer cleanInsiderServer() {
        InsiderServer server = insiderServer();
        server.reset();
        bookingServer();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        return server;
    }

    /** Runs the main looper's tasks that are due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                Boolean done = condition.call();
                if (done != null && done) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the next screen the app starts, of this type, once it has started one. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return intent;
    }

    /** The next screen the app starts, created and resumed. */
    public static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /**
     * Recreates the screen as the system relaunches it on a configuration change: with its saved
     * state and the intent it holds now (Robolectric's own recreate keeps the launch intent).
     */
    public static <T extends Activity> T recreate(ActivityController<T> screen, Class<T> type) {
        Bundle state = new Bundle();
        screen.saveInstanceState(state).pause().stop().destroy();
        return Robolectric.buildActivity(type, screen.get().getIntent()).setup(state).get();
    }

    /** Text of the snackbar shown on the activity's screen, or null. */
    public static String snackbarText(Activity activity) {
        idle();
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The text of a TextView, or the texts of the TextViews in a group, one a line (trimmed). */
    public static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : texts(view).trim();
    }

    /** The text of the view with this id under root (see text(View)). */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the view with this id on the activity's screen (see text(View)). */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of a TextView, or the texts of the TextViews in a group, each followed by a line break. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
