/*
 * The analytics client that AnalyticsLoader drives when the session-start answer enables analytics.
 * One shared instance is initialised with the analytics server URL and an app key (the partner
 * name). It begins an analytics session when the first activity starts and ends it, with its
 * duration, when the last one stops; it sends each recorded event, keeps custom user data until
 * save(), and once crash reporting is on it reports uncaught exceptions before the previous handler
 * runs. Every report is one JSON POST to the server URL with app_key, device_id, timestamp and one
 * of begin_session, end_session (+ session_duration), events, user_details or crash. Nothing is
 * sent before init.
 */
package com.pelteno.insider.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class Analytics {

    private static final Analytics sharedInstance = new Analytics();

    public final UserData userData = new UserData();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Context context;
    private String serverUrl;
    private String appKey;
    private int activityCount = 0;
    private long sessionStart;
    private boolean crashReportingEnabled = false;

    public static Analytics sharedInstance() {
        return sharedInstance;
    }

    public synchronized Analytics init(Context context, String serverUrl, String appKey) {
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        return this;
    }

    public synchronized Analytics enableCrashReporting() {
        if (crashReportingEnabled) {
            return this;
        }
        crashReportingEnabled = true;
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    StringWriter trace = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(trace));
                    Future<?> report = send("crash", new JSONObject().put("error", trace.toString()));
                    // The process is about to die: wait briefly so that the report leaves first.
                    if (report != null) {
                        report.get(2, TimeUnit.SECONDS);
                    }
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
                if (previousHandler != null) {
                    previousHandler.uncaughtException(thread, throwable);
                }
            }
        });
        return this;
    }

    public synchronized void onStart(Activity activity) {
        activityCount++;
        if (activityCount == 1) {
            sessionStart = SystemClock.elapsedRealtime();
            send("begin_session", 1);
        }
    }

    public synchronized void onStop() {
        if (activityCount == 0) {
            return;
        }
        activityCount--;
        if (activityCount == 0) {
            try {
                JSONObject end = new JSONObject();
                end.put("end_session", 1);
                end.put("session_duration", (SystemClock.elapsedRealtime() - sessionStart) / 1000);
                send(end);
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            }
        }
    }

    public void recordEvent(String key) {
        recordEvent(key, null, 1, 0);
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
        try {
            JSONObject event = new JSONObject();
            event.put("key", key);
            event.put("count", count);
            event.put("sum", sum);
            if (segmentation != null) {
                event.put("segmentation", new JSONObject(segmentation));
            }
            send("events", new JSONArray().put(event));
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Custom user data, gathered until save() sends it as user_details.
     */
    public class UserData {

        private final Map<String, String> custom = new HashMap<>();

        public synchronized void setCustomUserData(Map<String, String> customUserData) {
            if (customUserData != null) {
                custom.putAll(customUserData);
            }
        }

        public synchronized void save() {
            try {
                if (custom.isEmpty()) {
                    return;
                }
                send("user_details", new JSONObject().put("custom", new JSONObject(custom)));
                custom.clear();
            } catch (Exception e) {
                Insider.Instance.putErrorLog(e);
            }
        }
    }

    private Future<?> send(String key, Object value) {
        try {
            return send(new JSONObject().put(key, value));
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return null;
        }
    }

    private synchronized Future<?> send(final JSONObject request) {
        try {
            if (context == null || TextUtils.isEmpty(serverUrl)) {
                return null;
            }
            request.put("app_key", appKey);
            request.put("device_id", StaticUtils.getAndroidId(context));
            request.put("timestamp", System.currentTimeMillis() / 1000);
            final Context requestContext = context;
            final String url = serverUrl;
            return executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Analytics reports are not retried, so no request type is needed.
                    StaticUtils.startRequest(url, request, requestContext, false, null);
                }
            });
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return null;
        }
    }
}
