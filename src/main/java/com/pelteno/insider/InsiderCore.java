/*
 * The session engine that Insider builds and InsiderApplicationCallback drives. It owns the SDK's
 * parts (model, requests, in-apps, experiments, analytics, location). The first started activity
 * opens a session: the device attributes are filled again, queued stop payloads are resent, the
 * push token is saved (and posted when it changed), and the session-start request is sent; its
 * answer feeds the in-apps, experiments, installed-app check and analytics, unless it disables the
 * SDK. When the last activity stops (not for a configuration change) the session closes: the
 * stop payload with the in-app and lead logs and the error log are posted and the session data is
 * cleared. Events tagged before the answer arrives are counted at once and their in-apps shown once
 * it is there; triggers tagged on the splash activity are tagged on the next other activity.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pelteno.insider.apps.Apps;
import com.pelteno.insider.config.RequestType;
import com.pelteno.insider.experiments.ExperimentFactory;
import com.pelteno.insider.experiments.InsiderExperiments;
import com.pelteno.insider.inapps.Inapp;
import com.pelteno.insider.inapps.InappFactory;
import com.pelteno.insider.location.InsiderLocationProvider;
import com.pelteno.insider.models.InappLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields carry no locking; the lifecycle callbacks, onPostExecute, the handler runnables and the
 * test receiver all run on the main thread, while the background start task reaches utils,
 * requestUtils and model through registerDeviceToken.
 */
public class InsiderCore {

    /**
     * Triggers put off while the splash activity is showing; they are tagged once another activity
     * resumes.
     */
    public static ArrayList<String> splashCheckArrayList = new ArrayList<>();

    /**
     * The application context rather than an activity, so it stays valid across activities;
     * Insider reads it directly to build the GDPR payload.
     */
    Context applicationContext;
    private Utils utils;
    private InsiderModel model;
    RequestUtils requestUtils;
    private InappFactory inappFactory;
    private ExperimentFactory experimentFactory;
    private AnalyticsLoader analyticsLoader;
    private InsiderLocationProvider locationProvider;
    private InsiderExperiments experimentPanel;
    /**
     * Bound to the main looper, so delayed in-app shows run on the UI thread whichever thread
     * tagged the event.
     */
    private Handler handler;

    /**
     * Weak so the core never keeps a stopped activity alive; get() may return null, which both the
     * start answer and the test receiver check.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Triggers tagged after session start but before the start answer; they are already counted in
     * the model and only wait for their in-app check, and the list is emptied on session start,
     * session end and disable.
     */
    private ArrayList<String> pendingTriggers = new ArrayList<>();
    /**
     * Started minus stopped activities, clamped at zero; reaching zero is what ends a session.
     */
    private int startedActivities = 0;
    /**
     * Incremented by each startSession; the start task captures its own number, so an answer that
     * arrives after its session ended is dropped, e.g. the answer of session 1 seen while
     * sessionNumber is already 2.
     */
    private int sessionNumber = 0;
    private boolean sessionActive = false;
    /**
     * True only between a usable start answer and the session end; it decides whether triggers are
     * shown at once or queued.
     */
    private boolean sessionReady = false;
    /**
     * Set by an sdk_disabled answer and reset by the next startSession, so a disabled session does
     * not keep the SDK off for later sessions.
     */
    private boolean sdkDisabled = false;
    /**
     * Set by InsiderActivity on a push open and consumed by the first PUSH_INAPP tag.
     */
    private boolean startedFromPush = false;

    /**
     * Construction order matters: the model needs utils and the location provider needs the model;
     * the test receiver is registered last and lives as long as the application context.
     */
    InsiderCore(Application application) {
        applicationContext = application.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        utils = new Utils(applicationContext);
        model = new InsiderModel(utils);
        requestUtils = new RequestUtils(applicationContext);
        inappFactory = new InappFactory();
        experimentFactory = new ExperimentFactory(applicationContext);
        analyticsLoader = new AnalyticsLoader();
        locationProvider = new InsiderLocationProvider(model);
        registerTestInappReceiver();
    }

    InsiderModel getModel() {
        return model;
    }

    /**
     * Compares classes exactly, so a subclass of the splash activity does not count; with no
     * splash activity configured it is always false.
     */
    public static boolean isCurrentActivitySplash(Activity activity) {
        return Config.splashActivity != null && activity != null && activity.getClass() == Config.splashActivity;
    }

    /**
     * A session opens only on the first start while none is active; because startSession clears
     * sdkDisabled, experiments and analytics start for the new session until its answer says
     * otherwise.
     */
    public void tickStart(Activity activity) {
        try {
            startedActivities++;
            currentActivity = new WeakReference<>(activity);
            if (!sessionActive) {
                startSession();
            }
            if (!sdkDisabled) {
                experimentFactory.startExperimenting(activity);
                analyticsLoader.onStart(activity);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * The count drops before the check, so the stop of the last activity closes the session; a
     * rotation, where isChangingConfigurations is true, keeps it open because the recreated
     * activity starts again.
     */
    public void tickStop(Activity activity) {
        try {
            if (startedActivities > 0) {
                startedActivities--;
            }
            if (!sdkDisabled) {
                analyticsLoader.onStop();
            }
            if (startedActivities == 0 && sessionActive && !activity.isChangingConfigurations()) {
                endSession();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Recorded before the disabled check so the test receiver and the start answer still see the
     * latest activity.
     */
    public void setCurrentActivity(Activity activity) {
        try {
            currentActivity = new WeakReference<>(activity);
            if (sdkDisabled) {
                return;
            }
            inappFactory.check(activity);
            showToExperimentPanel(activity);
            // Returning here leaves deferred splash triggers and pending in-apps for the next
            // non-splash activity.
            if (isCurrentActivitySplash(activity)) {
                return;
            }
            if (!splashCheckArrayList.isEmpty()) {
                // Copied and cleared first so each deferred trigger is retagged once and tagEvent
                // never writes into the list being iterated.
                ArrayList<String> triggers = new ArrayList<>(splashCheckArrayList);
                splashCheckArrayList.clear();
                for (String trigger : triggers) {
                    tagEvent(activity, trigger);
                }
            }
            // Before the answer, pendingTriggers is left for handleStartResponse to replay.
            if (sessionReady) {
                showPendingInapps(activity);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * The live experiment panel: a push opened through InsiderActivity hands its websocket address
     * on as the deep-link data "socket_address" (as "inapp_test" hands on a test in-app); from then
     * on each shown activity is sent to the panel until the session ends.
     */
    private void showToExperimentPanel(Activity activity) {
        // Whenever a non-empty address is present the old panel is stopped before a new one opens,
        // so this method keeps at most one panel open.
        Object socketAddress = model.getDeepLink("socket_address");
        if (socketAddress != null && socketAddress.toString().length() > 0) {
            if (experimentPanel != null) {
                experimentPanel.stopExperiment();
            }
            experimentPanel = new InsiderExperiments(socketAddress.toString(), activity);
        }
        if (experimentPanel != null) {
            experimentPanel.sendActivityScreenshot(activity);
        }
    }

    public void directInapp(String json, Activity activity) {
        inappFactory.directInapp(json, activity);
    }

    void markStartedFromPush() {
        startedFromPush = true;
    }

    /**
     * Order: drop when disabled or null, normalise the name, defer on splash, gate the push in-app
     * trigger, then count and record at once and show or queue the in-app; e.g. "cart" tagged
     * before the answer is counted now and its in-app checked when the answer arrives.
     */
    void tagEvent(Activity activity, String eventName) {
        if (sdkDisabled || eventName == null) {
            return;
        }
        String name = StaticUtils.replaceEventName(eventName);
        if (isCurrentActivitySplash(activity)) {
            splashCheckArrayList.add(name);
            return;
        }
        if (name.equals(Constants.PUSH_INAPP)) {
            // Counts only on the first resume after the user opened a push.
            if (!startedFromPush) {
                return;
            }
            // Cleared here so further PUSH_INAPP tags are dropped until another push open sets the
            // flag again.
            startedFromPush = false;
        }
        model.putEvent(name);
        analyticsLoader.recordEvent(name);
        if (sessionReady) {
            showInapp(activity, name);
        } else {
            pendingTriggers.add(name);
        }
    }

    /**
     * The model keeps the raw values while analytics receives String.valueOf of each, so a null
     * value is sent as "null"; a null map is ignored.
     */
    void setUserAttributes(Map<String, Object> attributes) {
        if (attributes == null) {
            return;
        }
        HashMap<String, String> analyticsData = new HashMap<>();
        for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
            model.putDetails(attribute.getKey(), attribute.getValue());
            analyticsData.put(attribute.getKey(), String.valueOf(attribute.getValue()));
        }
        analyticsLoader.setCustomUserData(analyticsData);
    }

    /**
     * The factory picks the in-app by trigger; with a trigger count of 3 and the event counted
     * twice nothing shows, the third tag reaches 3 and shows it, and a count of 0 shows on the
     * first tag; the show waits getShowAfter milliseconds on the main handler.
     */
    private void showInapp(final Activity activity, final String trigger) {
        Inapp inapp = inappFactory.sortAndGetAvailableInapps(trigger);
        if (inapp == null || activity == null) {
            return;
        }
        if (inapp.getTriggerCount() > 0 && model.getEventCount(trigger) < inapp.getTriggerCount()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inappFactory.startInapp(trigger, activity);
            }
        }, inapp.getShowAfter());
    }

    /**
     * Copied and cleared before the replay so each queued trigger is checked exactly once.
     */
    private void showPendingInapps(Activity activity) {
        ArrayList<String> triggers = new ArrayList<>(pendingTriggers);
        pendingTriggers.clear();
        for (String trigger : triggers) {
            showInapp(activity, trigger);
        }
    }

    /**
     * Flags are reset before the task starts so events tagged meanwhile are queued, not shown; the
     * advertising id and location start without waiting for the answer.
     */
    private void startSession() {
        sessionActive = true;
        sessionReady = false;
        sdkDisabled = false;
        pendingTriggers.clear();
        final int session = ++sessionNumber;
        model.setCreatedAt(SystemClock.elapsedRealtime());
        model.initDetails(applicationContext);

        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... voids) {
                // Runs off the main thread: payloads queued by earlier sessions go out before the
                // token and the session-start request.
                StaticUtils.popQueue(applicationContext);
                registerDeviceToken();
                String response = StaticUtils.startRequest(StaticUtils.getSessionUrl(applicationContext,
                        "insider_custom_endpoint", "insider_session_custom_start", "insider_session_start"),
                        StaticUtils.setPayloadForGetInApp(applicationContext, StaticUtils.isFirstRun(applicationContext)),
                        applicationContext, false, RequestType.START);
                return StaticUtils.validateJson(response);
            }

            @Override
            protected void onPostExecute(JSONObject response) {
                // Dropped when the session ended, or another began, while the request was running.
                if (session == sessionNumber && sessionActive) {
                    handleStartResponse(response);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        requestUtils.getAdvertisingID();
        if (Config.locationEnabled) {
            locationProvider.startGeofencing();
            locationProvider.startConnection();
        }
    }

    /**
     * Runs inside the start task; the new token is posted only when non-empty and different from
     * the saved one, so a saved "A" and a new "A" post nothing.
     */
    private void registerDeviceToken() {
        String savedToken = utils.getToken();
        String token = StaticUtils.setDeviceToken(applicationContext);
        if (token != null && token.length() > 0 && !token.equals(savedToken)) {
            requestUtils.postDeviceToken(model.getDeviceTokenPayload(token, Config.partnerName,
                    StaticUtils.getAndroidId(applicationContext)));
        }
    }

    /**
     * A null response (no valid JSON) leaves sessionReady false, so triggers keep queuing until
     * the session ends.
     */
    private void handleStartResponse(JSONObject response) {
        try {
            if (response == null) {
                return;
            }
            // sdkDisabled makes tagEvent, setCurrentActivity and tickStart skip their work for the
            // rest of the session, and queued triggers are dropped.
            if (response.optBoolean("sdk_disabled")) {
                sdkDisabled = true;
                pendingTriggers.clear();
                return;
            }
            JSONArray inapps = response.optJSONArray("inapps");
            // An absent inapps array is passed on as an empty one.
            inappFactory.addInapps(inapps != null ? inapps : new JSONArray());
            experimentFactory.loadExperiments(response, applicationContext);
            JSONArray apps = response.optJSONArray("apps");
            if (apps != null) {
                Apps.checkForApps(model, apps);
            }
            // Set before the replay and the SESSION_START tag so these show in-apps instead of
            // queuing again.
            sessionReady = true;

            Activity activity = currentActivity.get();
            if (activity != null) {
                analyticsLoader.init(activity, response.optBoolean("analytics_status"));
                // On splash the queue is kept for setCurrentActivity of the next activity, and
                // tagEvent defers SESSION_START too.
                if (!isCurrentActivitySplash(activity)) {
                    showPendingInapps(activity);
                }
                tagEvent(activity, Constants.SESSION_START);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * The in-app log is taken and the stop payload built before clearData, so the payload still
     * holds this session's data; a disabled session sends nothing but is still cleared.
     */
    private void endSession() {
        sessionActive = false;
        sessionReady = false;
        pendingTriggers.clear();
        InappLog inappLog = inappFactory.stopInapp();
        if (!sdkDisabled) {
            model.sessionStop();
            model.setInAppLogData(inappLog);
            requestUtils.postStopData(model.getPostPayload(), model.getExceptionPayload(applicationContext));
        }
        model.clearData();
        experimentFactory.stopExperiment();
        if (experimentPanel != null) {
            experimentPanel.stopExperiment();
            experimentPanel = null;
        }
        analyticsLoader.saveUserData();
        locationProvider.stopConnection();
    }

    private void registerTestInappReceiver() {
        try {
            BroadcastReceiver testInappReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The activity is read when the broadcast arrives, so the test in-app appears
                    // on whichever activity was last started or shown.
                    Activity activity = currentActivity.get();
                    String inappJson = intent.getStringExtra(Constants.TEST_INAPP);
                    if (activity != null && inappJson != null) {
                        directInapp(inappJson, activity);
                    }
                }
            };
            // Android 13 and later require an explicit export flag; as not exported, the receiver
            // gets no broadcasts from other apps.
            IntentFilter filter = new IntentFilter(Constants.TEST_INAPP);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(testInappReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                applicationContext.registerReceiver(testInappReceiver, filter);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
}
