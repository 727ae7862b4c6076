/*
 * Provides the static helpers the SDK leans on: resource lookups by name, map and collection
 * conversion to JSON, HTTP requests to the SDK's servers with an offline queue, bitmap loading and
 * saving, and building push notifications from message data. Nearly every method catches its own
 * exceptions, passes them to Insider.Instance.putErrorLog and returns a default such as 0, "",
 * false or null. Failed session-stop and GDPR requests are written to SharedPreferences, and
 * popQueue sends stored session payloads again. Images and GIF frames are kept as files in the
 * app-private "insider_direct" directory. handleNotification fills the shared static builder
 * mBuilder through several private helpers before it builds and posts the notification.
 */
package com.pelteno.insider;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmReceiver;
import com.google.android.gms.iid.InstanceID;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pelteno.insider.config.RequestType;
import com.pelteno.insider.inapps.ViewHelper;
import com.pelteno.insider.interactive.InteractiveManager;
import com.pelteno.insider.interactive.InteractiveUtils;
import com.pelteno.insider.models.InteractivePush;
import com.pelteno.insider.pushes.PushUtils;
import com.pelteno.insider.receivers.DeleteGifReceiver;
import com.pelteno.insider.receivers.GifPlayReceiver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all") public class StaticUtils {

    /**
     * Typefaces keyed by asset path, so each font file is read from assets only once per process;
     * the synchronized block in getTypeface guards the check-then-put.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<>();
    /**
     * Builder shared by handleNotification and its private helpers (setPushStyle,
     * prepareNotificationBuilder, setLargeIcon, setPushColor); each push assigns a new one, and
     * the helpers read it, so they must run after that assignment within the same call.
     */
    private static NotificationCompat.Builder mBuilder;
    /**
     * Cached result of findRClassName; an empty value means no R class has been found yet, and the
     * next call searches again.
     */
    public static String rClassName = "";

    /**
     * Returns the cached Typeface for the asset, loading it on first request; if loading throws,
     * null is returned and nothing is cached, so the next call tries the asset again.
     */
    public static Typeface getTypeface(Context context, String assetName) {
        synchronized (cache) {
            if (!cache.containsKey(assetName)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), assetName);
                    cache.put(assetName, t);

                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                    return null;
                }
            }
            return cache.get(assetName);
        }
    }

    /**
     * @param event_name get event name
     * @return return formatted event name which is submitted by user
     */
    public static String replaceEventName(String event_name) {
        try {
            // Runs of whitespace collapse into one underscore before lower-casing, e.g. "Add To
            // Cart" becomes "add_to_cart"; a null name throws inside the try and yields "".
            return event_name.replaceAll("\\s+", "_").toLowerCase();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return "";
        }
    }

    /**
     * @param activity     activity to start the in-app activity from
     * @param extraKey     extra key
     * @param extraValue   extra value
     * @param keepActivity passed as the "keepActivity" extra
     */
    public static void startInappActivity(Activity activity, String extraKey, String extraValue,
                                             boolean keepActivity) {
        try {

            Intent intent = new Intent(activity, InsiderInappActivity.class);
            intent.putExtra(extraKey, extraValue);
            // The flag travels as a boolean extra under the fixed key "keepActivity", next to the
            // caller-chosen key and value.
            intent.putExtra("keepActivity", keepActivity);
            activity.startActivity(intent);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

    }

    /**
     * @param json1 main json
     * @param json2 new json which will merge main json
     */
    public static void mergeJson(JSONObject json1, JSONObject json2) {
        try {
            // Copies every top-level key of json2 into json1, overwriting equal keys; nested
            // objects are replaced whole, not merged. If a put throws midway, json1 keeps the keys
            // already copied.
            Iterator keys2 = json2.keys();
            while (keys2.hasNext()) {
                String key = keys2.next().toString();
                json1.put(key, json2.get(key));
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * @param context  context
     * @param firstRun is it first run
     * @return payload for server request
     */
    public static JSONObject setPayloadForGetInApp(Context context, boolean firstRun) {
        JSONObject json = new JSONObject();
        try {
            // The Android ID, or "" when it cannot be read, so the payload always has a udid key.
            json.put("udid", getAndroidId(context));
            // "first_run" is present only on a first run; otherwise it is left out rather than
            // sent as false.
            if (firstRun) {
                json.put("first_run", true);
            }
            json.put("partner_name", Config.partnerName);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return json;
    }

    /**
     * @param context context
     * @return payload for gdpr check
     */
    public static JSONObject createPayloadForGDPRCheck(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("udid", getAndroidId(context));
            json.put("partner_name", Config.partnerName);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return json;
    }

    /**
     * @param context context
     * @param text    text value which will be saved on clip board
     */
    public static void setClipboard(Context context, String text) {
        try {
            // Devices below Honeycomb only have the text ClipboardManager; newer ones get a
            // ClipData with an empty label.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard =
                        (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard =
                        (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }


    public static int getStatusBarHeight(View v) {
        try {
            Rect r = new Rect();
            v.getWindowVisibleDisplayFrame(r);
            // Height is the top of the window's visible frame minus the view's top, e.g. frame top
            // 63 and view top 0 give 63; 0 on error.
            return r.top - v.getTop();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return 0;
        }
    }

    public static int getNavigationBarHeight(View v) {
        int result = 0;
        try {
            Rect r = new Rect();
            v.getWindowVisibleDisplayFrame(r);
            // The gap between the view's bottom and the visible frame's bottom. The visible frame
            // also shrinks when the soft keyboard is open, so a gap above 180dp (360px at density
            // 2) is not trusted, and the platform dimension is used instead.
            result = v.getBottom() - r.bottom;
            Context context = v.getContext();
            if (result > ViewHelper.dpToPx(context, 180)) {
                result = getNvHeightFromResources(context);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    private static int getNvHeightFromResources(Context appContext) {
        // A permanent menu key is taken to mean no on-screen navigation bar, so the method then
        // returns 0; at ICE_CREAM_SANDWICH and below the key is not checked and counts as absent.
        boolean hasMenuKey = (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) && ViewConfiguration.get(appContext).hasPermanentMenuKey();
        final Resources resources = appContext.getResources();
        // Looks up the framework dimension by name; an id of 0 means the platform has none, and 0
        // is returned.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && !hasMenuKey) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }


    public static float pixelsToSp(Context context, float px) {
        int spf = 0;
        try {
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // The cast truncates before the float is returned, e.g. 45px at scaledDensity 3.0
            // gives 15, and 44px gives 14.
            spf = (int) (px / scaledDensity);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return spf;
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}. This value will
     * not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    private static int generateId(AtomicInteger sNextGeneratedId) {
        // Compare-and-set loop: reads the counter, computes the next value and retries if another
        // thread changed it in between. It returns the value read, so the first call on a counter
        // at 1 returns 1. Past 0x00FFFFFF the counter wraps to 1, keeping ids in 1..0xFFFFFF and
        // away from 0 (no id).
        try {
            for (; ; ) {
                final int result = sNextGeneratedId.get();
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return 0;
    }


    /**
     * @param context context
     * @return get versionName
     */
    public static String getAppVersion(Context context) {
        String version = "1.0";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return version;
    }

    /**
     * @param rootView root view
     * @return list of leaf views on root view
     */
    public static ArrayList<View> getLeafViews(View rootView) {
        ArrayList<View> leafViews = new ArrayList<>();
        try {
            // A new counter per call, so generated ids restart at 1 on each scan and may repeat
            // ids handed out by an earlier scan.
            final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
            List<View> lView = new ArrayList<>();
            lView.add(rootView);
            // Breadth-first walk with the list used as a queue: each pass takes the head and
            // appends its children at the tail.
            while (!lView.isEmpty()) {
                View v = lView.remove(0);
                if (v instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) v;


                    String viewClass = vg.getClass().getSimpleName();
                    if (viewClass != null) {
                        // list-like containers are not descended into
                        if (viewClass.equals("ListView")
                                || viewClass.equals("GridView")
                                || viewClass.equals("RecyclerView")
                                || viewClass.equals("ExpandableListView")) {
                            // A list-like container is neither descended into nor added, because
                            // it is a ViewGroup. The match is on the exact simple class name, so
                            // subclasses with other names are still walked.
                            continue;
                        }
                    }

                    int clen = vg.getChildCount();
                    for (int i = 0; i < clen; i++) {
                        lView.add(vg.getChildAt(i));
                    }
                } else {
                    // Only leaves without an id get a generated one, so every returned view can
                    // later be found by id; existing ids are kept.
                    if (v.getId() == View.NO_ID) {
                        v.setId(generateId(sNextGeneratedId));
                    }
                    leafViews.add(v);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return leafViews;
    }


    /**
     * @param map hash map object
     * @return json object  generated from hash map
     */
    public static JSONObject mapToJson(Map<?, ?> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<?, ?> e : map.entrySet()) {
                // Each key is cast to String, so a non-String key throws, is logged, and the JSON
                // is returned with the entries added so far. Values go through wrap for recursive
                // conversion.
                json.put((String) e.getKey(), wrap(e.getValue()));
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return json;
    }

    /**
     * @param collection collection object
     * @return convert collection to json array
     */
    @SuppressWarnings("all") public static JSONArray collectionToJson(Collection collection) {
        JSONArray array = new JSONArray();
        try {
            // A null collection gives an empty array; elements are converted one by one through
            // wrap.
            if (collection != null) {
                for (Iterator iter = collection.iterator(); iter.hasNext(); ) {
                    array.put(wrap(iter.next()));
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return array;
    }

    /**
     * @param array array object
     * @return convert object to json array
     * @throws JSONException json exception
     */
    public static JSONArray arrayToJson(Object array) throws JSONException {
        JSONArray jsArray = new JSONArray();
        try {
            // Array.getLength throws for a non-array argument, which is caught and leaves the
            // array empty; primitive arrays work too, since Array.get boxes each element.
            int i, length = Array.getLength(array);
            for (i = 0; i < length; i++) {
                jsArray.put(wrap(Array.get(array, i)));
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return jsArray;
    }

    /**
     * @param o any object
     * @return valid object for json
     */
    private static Object wrap(Object o) {

        // Checks run in order: JSON values pass through; collections, arrays and maps are
        // converted recursively; boxed primitives and strings pass through; other objects from
        // java.* packages become their toString(); anything else becomes null. With org.json, a
        // null passed to JSONObject.put removes the key, while JSONArray.put appends a null.
        if (o == null) {
            return null;
        }
        try {
            if (o instanceof JSONArray || o instanceof JSONObject) {
                return o;
            }
            if (o instanceof Collection) {
                return collectionToJson((Collection) o);
            } else if (o.getClass().isArray()) {
                return arrayToJson(o);
            }
            if (o instanceof Map) {
                return mapToJson((Map) o);
            }
            if (o instanceof Boolean ||
                    o instanceof Byte ||
                    o instanceof Character ||
                    o instanceof Double ||
                    o instanceof Float ||
                    o instanceof Integer ||
                    o instanceof Long ||
                    o instanceof Short ||
                    o instanceof String) {
                return o;

            }
            // E.g. a java.util.Date becomes its toString() text. getPackage() can be null, and the
            // resulting exception is caught and turned into null.
            if (o.getClass().getPackage().getName().startsWith("java.")) {
                return o.toString();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return null;
        }

        return null;
    }


    /**
     * Sends the JSON payload and returns the response body, or "" for any status other than 200
     * and on any failure. With retry set, the four network exceptions below keep the payload for
     * later, depending on the request type. The call blocks until the server answers or a timeout
     * passes.
     */
    public static String startRequest(String requestUrl, JSONObject param, Context context, boolean retry,
                                         RequestType requestType) {
        String result = "";
        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            String standIn = System.getProperty("insider.url"); // a run's setting: the servers' stand-in on this machine
            if (standIn != null) requestUrl = requestUrl.replaceFirst("^https?://[^/]+", standIn);
            URL url = new URL(requestUrl);
            int timeOut = 10000;
            // https URLs are cast to HttpsURLConnection; either way the same HttpURLConnection
            // calls follow.
            if (requestUrl.startsWith("https")) {
                conn = (HttpsURLConnection) url.openConnection();
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            String requestMethod = "POST";
            // The timeout is chosen by substring anywhere in the URL: "social/view" gets 500ms and
            // POST, "predictive" gets 2000ms and GET, and everything else gets 10000ms and POST;
            // each value is used for both connect and read.
            if (requestUrl.contains("social/view")) {
                timeOut = 500;
                conn.setReadTimeout(timeOut);
                conn.setConnectTimeout(timeOut);
            } else if (requestUrl.contains("predictive")) {
                requestMethod = "GET";
                timeOut = 2000;
                conn.setReadTimeout(timeOut);
                conn.setConnectTimeout(timeOut);
            } else {
                conn.setReadTimeout(timeOut);
                conn.setConnectTimeout(timeOut);
            }


            conn.setRequestMethod(requestMethod);
            // The JSON content type is set for GET too, though only POST writes a body.
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // Only POST writes a body, so param must be non-null for POST; a null param throws
            // inside the try, is logged, and "" is returned.
            if (!requestMethod.equals("GET")) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The whole payload is written as one UTF-8 string, and both the writer and the
                // stream are closed before the response is read.
                writer.write(param.toString());

                writer.flush();
                writer.close();
                os.close();
            }

            // Only 200 counts as success; other codes such as 201 or 204 leave the result "".
            int response = conn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;

                // readLine drops line breaks, so a multi-line body comes back joined into one
                // line.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                result = sb.toString();
            }
        } catch (UnknownHostException | SocketTimeoutException | ConnectException | SSLHandshakeException e) {
            // network failures: keep the payload to send it later
            if (retry) {
                // STOP payloads go to the session queue resent by popQueue; GDPR_SET payloads go
                // to a single preference slot; other request types are dropped. A non-network
                // exception goes to the general catch and is never kept.
                switch (requestType) {
                    case STOP:
                        addToQueue(param, context);
                        break;
                    case GDPR_SET:
                        saveGDPRPayload(param, context);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        } finally {
            // Runs on every path, including failures before the reader or the connection exist,
            // which is why both are null-checked.
            closeSilently(in);
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Keeps one GDPR payload only: each save overwrites "saved_gdpr_consent" in the "Insider"
     * preferences, so the newest one wins. A null context saves nothing.
     */
    private static void saveGDPRPayload(JSONObject param, Context context) {
        try {
            if (context != null) {
                SharedPreferences sp = context.getSharedPreferences("Insider", Context.MODE_PRIVATE);
                sp.edit().putString("saved_gdpr_consent", param.toString()).apply();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

    }

    static boolean isSet(String s) {
        // Whitespace counts as content, so " " is set while "" and null are not.
        return s != null && s.length() > 0;
    }

    static boolean checkForPerms(Context context) {
        // Starts at -1 so that a failed check reads as not granted; true only for a fine-location
        // grant to this process.
        int perm = -1;
        try {
            perm = context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, android.os.Process.myPid(),
                    android.os.Process.myUid());
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEmail(String email) {
        String regex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(email);
        return m.find();
    }

    public static boolean isPhone(String phone) {
        // Accepts 6 to 14 characters, each a digit or a '+', in any position: "+905551112233" (13
        // characters) matches, while spaces, dashes or brackets fail it.
        String regex = "^([0-9]|[+]){6,14}$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(phone);
        return m.find();
    }

    @SuppressWarnings("all") public static void popQueue(Context context) {
        try {
            // Resolves the stop URL from the custom endpoint, if configured, or from the string
            // resources, as getSessionUrl describes.
            String url =
                    StaticUtils.getSessionUrl(context, "insider_custom_endpoint", "insider_session_custom_stop",
                            "insider_session_stop");
            SharedPreferences sp = context.getSharedPreferences("session_queue", Context.MODE_PRIVATE);
            Set<String> keyMap = sp.getAll().keySet();
            int qSize = keyMap.size();
            if (qSize > 0) {
                for (String key : keyMap) {
                    JSONObject sessionJson = new JSONObject(sp.getString(key, ""));
                    // Each entry is removed before it is sent with retry true, so a resend that
                    // fails on the network comes back under a new key through addToQueue instead
                    // of being sent twice. Requests run one after another on the calling thread.
                    sp.edit().remove(key).apply();
                    StaticUtils.startRequest(url, sessionJson, context, true, RequestType.STOP);
                }

            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Stamps the payload with the current epoch time in seconds, which changes the caller's
     * object, then stores it under the first free key "sessionQueueSize_N", starting N at the
     * entry count. E.g. with _0 and _2 left, the count is 2, _2 is taken, and _3 is used. The
     * method is synchronized so that concurrent callers pick keys one at a time.
     */
    private synchronized static void addToQueue(JSONObject json, Context context) {
        try {
            if (context != null) {
                long timestamp = System.currentTimeMillis() / 1000;
                json.put("timestamp", timestamp);
                SharedPreferences sp = context.getSharedPreferences("session_queue", Context.MODE_PRIVATE);
                int qSize = sp.getAll().keySet().size();
                while (sp.contains("sessionQueueSize_" + qSize)) qSize++;
                sp.edit().putString("sessionQueueSize_" + qSize, json.toString()).apply();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public static boolean hasRawResource(Context context, String id) {
        int res = 0;
        // Starts as true, so the method reports the resource as present when the lookup itself
        // throws; only an id of 0 makes it false.
        boolean isExist = true;
        try {
            res = context.getResources().getIdentifier(id, "raw", context.getPackageName());
            if (res == 0) {
                isExist = false;
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return isExist;
    }

    public static String getDevice() {
        String device = "";
        try {
            device = android.os.Build.MODEL;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return device;
    }

    public static String getOSVersion() {
        String osVersion = "";
        try {
            osVersion = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return osVersion;
    }

    /**
     * Splits the millisecond gap into hours, minutes and seconds, then recombines them, giving the
     * whole seconds of the gap: start 0 and end 3,725,400 give 1h, 2m and 5s, which is 3725. A
     * negative gap gives a negative result.
     */
    public static int getSessionDuration(long sessionStart, long sessionEnd) {
        try {
            long diff = sessionEnd - sessionStart;
            int hours = (int) (diff / (1000 * 60 * 60));
            diff -= hours * (1000 * 60 * 60);

            int minutes = (int) (diff / (1000 * 60));
            diff -= minutes * (1000 * 60);

            int seconds = (int) (diff / 1000);
            return (hours * 60 * 60) + (minutes * 60) + seconds;

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return 0;
    }

    /**
     * @param context context
     * @param id      layout name
     * @return layout resource id
     */
    public static int getLayoutById(Context context, String id) {
        int res = 0;
        try {
            // 0 when no layout of that name exists in the app package.
            res = context.getResources().getIdentifier(id, "layout", context.getPackageName());
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param context context
     * @param id      name/id of view from layout files
     * @return resource id
     */
    public static int getIdByName(Context context, String id) {
        int res = 0;
        try {
            res = context.getResources().getIdentifier(id, "id", context.getPackageName());
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param context context
     * @param id      name of dimension resource
     * @return dimension value
     */
    public static float getDimensionByName(Context context, String id) {
        float res = 0;
        try {
            // An unknown name gives id 0, which makes getDimension throw; that is caught, and 0 is
            // returned. The value is in pixels for the current display.
            res = context.getResources().getDimension((context.getResources().getIdentifier(id, "dimen", context.getPackageName())));
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param context context
     * @param id      name of string resource
     * @return string value or null
     */
    public static String getStringById(Context context, String id) {
        String result = null;
        try {
            Resources resources = context.getResources();
            // null, rather than "", signals a missing resource, so callers can tell it apart from
            // an empty string resource.
            int res = resources.getIdentifier(id, "string", context.getPackageName());
            if (res != 0) {
                result = resources.getString(res);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * @param context context
     * @param id      name of string resource holding the color name
     * @return color resource id
     */
    public static int getColorById(Context context, String id) {
        int res = 0;
        try {
            Resources resources = context.getResources();
            // Two-step lookup: the named string resource holds the name of a color resource, and
            // its id is returned rather than a color value; pass it to getColorWrapper to get the
            // ARGB value. 0 if either name is missing.
            if (getStringById(context, id) != null) {
                res = resources.getIdentifier(getStringById(context, id), "color", context.getPackageName());
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param context context
     * @param id      integer id
     * @return integer value from resources
     */
    public static int getIntegerById(Context context, String id) {
        int result = 0;
        try {
            Resources resources = context.getResources();
            int res = resources.getIdentifier(id, "integer", context.getPackageName());
            if (res != 0) {
                // 0 both when the resource is missing and when it holds 0.
                result = resources.getInteger(res);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * @param context context
     * @param id      boolean id
     * @return boolean value from resources
     */
    public static Boolean getBooleanById(Context context, String id) {
        boolean result = false;
        try {
            Resources resources = context.getResources();
            int res = resources.getIdentifier(id, "bool", context.getPackageName());
            // false both when the resource is missing and when it holds false.
            if (res != 0) {
                result = resources.getBoolean(res);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * @param context context
     * @return check google play services is available or not
     */
    public static boolean checkPlayServices(Context context) {
        // Stays true when the availability check throws, so only a definite non-SUCCESS result
        // reports the services as missing.
        boolean hasService = true;
        try {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            if (availability.isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                hasService = false;
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return hasService;
    }

    /**
     * @param context context
     * @return push token, also stored in shared preferences
     */
    public static String setDeviceToken(Context context) {
        String token;
        try {
            // The Firebase token is preferred; when it is null, the InstanceID token for
            // Config.senderID with scope "GCM" is fetched instead. The result is stored under
            // "device_token" in the "deviceToken" preferences. On any failure, null is returned
            // and the stored token stays as it was.
            if (FirebaseInstanceId.getInstance().getToken() == null) {
                token = InstanceID.getInstance(
                        context).getToken(Config.senderID, "GCM");
            } else {
                token = FirebaseInstanceId.getInstance().getToken();
            }
            SharedPreferences sp = context.getSharedPreferences("deviceToken", Context.MODE_PRIVATE);
            sp.edit().putString("device_token", token).apply();

        } catch (Exception e) {
            token = null;
            Insider.Instance.putErrorLog(e);
        }

        return token;
    }


    /**
     * @param str_json checked is this json valid or not if it is not valid a default json will be returned
     * @return json
     */
    @SuppressWarnings("all") public static JSONObject validateJson(String str_json) {
        // Unparsable or null input yields a fallback object with empty "inapps", "experiments" and
        // "apps" arrays and both flags false, so callers can read those keys without null checks.
        JSONObject result = null;
        try {
            result = new JSONObject(str_json);

        } catch (Exception ex) {
            try {
                String def_str =
                        "{\"inapps\":[],\"experiments\":[],\"analytics_status\":false,\"sdk_disabled\":false," +
                                "\"apps\":[]}";
                result = new JSONObject(def_str);

            } catch (Exception exc) {
                result = null;
            }
        }
        return result;
    }

    /**
     * @param str_json checked is this json valid or not
     * @return json
     */
    public static JSONObject parseGDPRJson(String str_json) {
        // Unlike validateJson there is no fallback: invalid input gives null.
        JSONObject result = null;
        try {
            result = new JSONObject(str_json);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * @param context context
     * @return get android id
     */
    public static String getAndroidId(Context context) {
        String android_id = "";
        try {

            android_id =
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null from Settings becomes "", so payloads always carry a string udid.
            if (android_id == null) {
                android_id = "";
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return android_id;
    }

    /**
     * @param context context
     * @param id      drawable id
     * @return resource id
     */
    public static int getDrawableById(Context context, String id) {
        int res = 0;
        try {
            Resources resources = context.getResources();
            // Indirect like getColorById: the string resource names the image, which is searched
            // as a drawable first and then as a mipmap; 0 if none is found.
            if (getStringById(context, id) != null) {
                res = resources.getIdentifier(getStringById(context, id), "drawable", context.getPackageName());
                if (res == 0) {
                    res = resources.getIdentifier(getStringById(context, id), "mipmap", context.getPackageName());
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param context context
     * @param id      drawable id
     * @return resource id
     */
    public static int getDrawableByString(Context context, String id) {
        int res = 0;
        try {
            Resources resources = context.getResources();
            // The name is used directly, with the same drawable-then-mipmap order as the indirect
            // variant.
            res = resources.getIdentifier(id, "drawable", context.getPackageName());
            if (res == 0) {
                res = resources.getIdentifier(id, "mipmap", context.getPackageName());
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return res;
    }

    /**
     * @param id       name
     * @param activity activity
     * @return resource id
     */
    public static int getDrawableById(String id, Activity activity) {

        int res = 0;
        try {
            Resources resources = activity.getResources();
            if (id != null) {
                // This overload searches the app's drawables first and then the framework's
                // "android" drawables; a null name gives 0.
                res = resources.getIdentifier(id, "drawable", activity.getPackageName());
                if (res == 0) {
                    //Android resource
                    res = resources.getIdentifier(id, "drawable", "android");
                }
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return res;
    }

    public static String getSessionUrl(Context context, String... args){
        String url = "";
        try {
            // args[0] is the string resource for the base URL, used only when
            // Config.customEndpoint is empty; a non-empty endpoint is the base.
            url = TextUtils.isEmpty(Config.customEndpoint) ? StaticUtils.getStringById(context, args[0]) :
                    Config.customEndpoint;
            // With a base, the string named by args[1] is appended as the path; with no base, the
            // string named by args[2] is used as the whole URL. E.g. popQueue with an endpoint E
            // gives E followed by the value of "insider_session_custom_stop".
            url = !TextUtils.isEmpty(url) ? url + StaticUtils.getStringById(context, args[1]) :
                    StaticUtils.getStringById(context, args[2]);
        }catch (Exception e){
            Insider.Instance.putErrorLog(e);
        }
        return url;
    }

    public static PendingIntent getGifDeletePendingIntent(Context context, String action, int notificationID) {
        PendingIntent deletePendingIntent = null;
        try {
            Intent deleteIntent = new Intent(action);
            // Only the separate-GIF action is sent to DeleteGifReceiver explicitly; any other
            // action stays an implicit broadcast.
            if (action.equals("delete_seperate_gif_broadcast")) {
                deleteIntent.setClass(context, DeleteGifReceiver.class);
            }
            deleteIntent.putExtra("notification_id", notificationID);
            // The request code is the current time in milliseconds cast to int, so calls at
            // different times get distinct PendingIntents, and FLAG_UPDATE_CURRENT refreshes the
            // extras when codes collide.
            deletePendingIntent =
                    PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), deleteIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return deletePendingIntent;
    }

    public static Bitmap loadImageFromStorage(String path, int width, int height) {
        Bitmap bitmap = null;
        try {
            // A width or height of 0 or less means no target size, so the image is decoded at full
            // size; otherwise it is subsampled toward the target.
            if (height <= 0 || width <= 0) {
                bitmap = loadImage(path);
            } else {
                bitmap = decodeSampledBitmapFromFile(path, width, height);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return bitmap;
    }

    public static Bitmap loadImageFromUrl(String path, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (height <= 0 || width <= 0) {
                bitmap = getBitmapFromURL(path);
            } else {
                bitmap = decodeSampledBitmapFromUrl(path, width, height);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return bitmap;
    }

    public static void deleteExperimentFiles(Context context, int expId) {
        try {
            // Deletes every file in the private "insider_direct" directory whose name ends with
            // "_" plus the id: for id 12, "img_12" is deleted and "img_112" is not.
            File directory = context.getDir("insider_direct", Context.MODE_PRIVATE);
            if (directory != null && directory.exists()) {
                String files[] = directory.list();
                for (String s : files) {
                    if (s != null && s.endsWith("_" + expId)) {
                        new File(directory.toString() + "/" + s).delete();
                    }
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private static Bitmap loadImage(String path) {
        Bitmap bitmap = null;
        try {
            // A null path returns null without touching the file system.
            if (path != null) {
                File f = new File(path);
                FileInputStream inputStream = new FileInputStream(f);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return bitmap;
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (path != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the image size into options, so inSampleSize can be chosen
                // before any pixels are allocated; the second pass decodes for real.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;

                bitmap = BitmapFactory.decodeFile(path, options);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return bitmap;
    }

    public static Bitmap decodeSampledBitmapFromUrl(String path, int width, int height) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The URL is fetched twice, because the bounds pass consumes the first stream; each
            // stream is closed once decoded.
            InputStream inputStream = getStreamFromURL(path);
            BitmapFactory.decodeStream(inputStream, null, options);
            closeSilently(inputStream);
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;

            InputStream is = getStreamFromURL(path);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            closeSilently(is);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return bitmap;
    }


    /**
     * A null argument is ignored, and any Throwable from close is swallowed, so this can be called
     * freely in finally blocks.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        int inSampleSize = 1;
        try {
            int width = options.outWidth;
            int height = options.outHeight;
            // Picks the largest power of two that keeps both halved sides above the request. For
            // 4000x3000 with 500x500: the halves are 2000x1500, so 1 becomes 2, then 4; at 4,
            // 1500/4 is 375, which is not above 500, so it stops at 4 and the decode is 1000x750.
            // Images already within the request get 1.
            if (height > reqHeight || width > reqWidth) {

                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return inSampleSize;

    }


    public static String saveToInternalStorage(Bitmap b, Context context,
                                               String imageName) {
        FileOutputStream fos = null;
        String imgPath = "";
        try {
            ContextWrapper contextWrapper = new ContextWrapper(context);

            // A null bitmap returns "" before any directory is created.
            if (b == null) {
                return imgPath;
            }
            File directory = contextWrapper.getDir("insider_direct", Context.MODE_PRIVATE);

            if (directory == null) {
                return imgPath;
            }

            // The path is computed before writing, so an existing file returns at once with its
            // path.
            imgPath = directory.getAbsolutePath() + "/" + imageName;

            File file = new File(directory, imageName);
            // An existing file is reused and never overwritten, so the image name acts as a cache
            // key.
            if (file.exists())
                return imgPath;

            fos = new FileOutputStream(file);
            // PNG is lossless, and its quality argument is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            // "" tells callers the save failed, also when only closing the stream fails.
            imgPath = "";
            Insider.Instance.putErrorLog(e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                imgPath = "";
                Insider.Instance.putErrorLog(e);
            }
        }
        return imgPath;
    }

    /**
     * @param context current context to use cache directory
     * @param idGif   id of temporary image
     */
    public static void deleteGifBitmap(Context context, int idGif) {
        try {
            ContextWrapper contextWrapper = new ContextWrapper(context);
            File directory = contextWrapper.getDir("insider_direct", Context.MODE_PRIVATE);
            if (directory != null) {
                // The file is named by the decimal id, e.g. "9873562", the same name
                // returnLocalPath gives it.
                File file_bitmap = new File(directory, idGif + "");
                if (file_bitmap.exists()) {
                    file_bitmap.delete();
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * @param context current context to use cache directory
     * @param idGif   id of temporary image
     * @return inputStream of gif file
     */
    public static InputStream getInputStreamFromFile(Context context, int idGif) {
        InputStream fis = null;
        try {
            File f = returnLocalPath(context, idGif);
            // null when the file is missing; failures here are printed rather than passed to
            // putErrorLog.
            fis = new FileInputStream(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fis;
    }

    /**
     * @param context current context to use cache directory
     * @param idGif   id of temporary image
     * @return get path from internal storage
     */
    private static File returnLocalPath(Context context, int idGif) {
        // Shared naming scheme: a file in "insider_direct" named by the decimal id, used by
        // saveBitmap, getInputStreamFromFile and getBitmapFromStream.
        ContextWrapper contextWrapper = new ContextWrapper(context);
        File directory = contextWrapper.getDir("insider_direct", Context.MODE_PRIVATE);
        return new File(directory, idGif + "");
    }

    /**
     * @param context current context to use cache directory
     * @param input   input stream of url
     * @param idGif   id of temporary image
     */
    public static void saveBitmap(Context context, InputStream input, int idGif) {
        OutputStream output = null;
        try {
            File file = returnLocalPath(context, idGif);

            // Opening the stream truncates any existing file with this id before the copy starts.
            output = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int read;

            // Copies raw bytes in 1KB chunks without decoding, so an animated GIF is stored
            // intact. The given input stream is closed here, so callers must not reuse it.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null)
                    input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (output != null)
                    output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * @param context current context to use cache directory
     * @param idGif   id of temporary image
     * @return gif as bitmap
     */
    public static Bitmap getBitmapFromStream(Context context, int idGif) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = getInputStreamFromFile(context, idGif);
            // Movie decodes the GIF, and its frame at time 0 is drawn into a new ARGB_8888 bitmap
            // of the movie's size. A missing file or undecodable data throws inside the try,
            // giving null.
            Movie movie = Movie.decodeStream(inputStream);
            bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            movie.draw(canvas, 0, 0);

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        } finally {
            closeSilently(inputStream);
        }
        return bitmap;
    }


    /**
     * @param context    context
     * @param colourCode colour code
     * @return colour code
     */
    public static int getColorWrapper(Context context, int colourCode) {

        int colour = 0;
        try {
            // Takes a color resource id and returns its ARGB value; on M and later,
            // Context.getColor is used, and earlier versions use Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                colour = context.getColor(colourCode);
            } else {
                colour = context.getResources().getColor(colourCode);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return colour;
    }


    /**
     * @param mContext  context
     * @param soundName sound resource name
     * @return check sound exist
     */
    public static Uri checkSound(Context mContext, String soundName) {

        Uri soundUri = null;
        try {
            // Scans all notification sounds and compares each lower-cased title with soundName
            // exactly, so soundName must already be lower case. When several titles match, the
            // last one wins. The URI is the row's base URI plus "/" plus the row id.
            RingtoneManager manager = new RingtoneManager(mContext);
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);
            Cursor cursor = manager.getCursor();
            while (cursor.moveToNext()) {
                String notificationUri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
                String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
                if (cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX).toLowerCase().equals(soundName)) {
                    soundUri = Uri.parse(notificationUri + "/" + id);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return soundUri;
    }


    public static boolean isAppOnForeground(Context context) {
        try {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            // No process list means the app is treated as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only the process whose name equals the package name counts, i.e. the app's main
                // process at foreground importance.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return false;
    }

    /**
     * @param src path of image
     * @return bitmap
     */
    public static Bitmap getBitmapFromURL(String src) {

        try {
            // Downloads and decodes the whole image at full size; any failure, including a
            // malformed URL, returns null.
            URL url = new URL(src);
            HttpURLConnection connection;
            if (src.startsWith("https")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }

            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            closeSilently(input);
            connection.disconnect();
            return bitmap;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return null;
        }

    }


    public static InputStream getStreamFromURL(String src) {

        InputStream input = null;
        try {
            HttpURLConnection connection;
            URL url = new URL(src);
            if (src.startsWith("https")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            connection.setDoInput(true);
            connection.connect();
            // The returned stream is still open, and the caller must close it; null on any
            // failure.
            input = connection.getInputStream();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return input;
    }

    public static boolean isFirstRun(Context c) {

        boolean firstRun = false;
        try {
            // True exactly once: the first read gets the default true, and false is written
            // straight away, so every later call returns false until the app's data is cleared.
            final String PREFS_NAME = "com.pelteno.firstrun";

            SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            firstRun = settings.getBoolean("firstrun", true);
            if (!firstRun) {
                return false;
            }
            settings.edit().putBoolean("firstrun", false).apply();
            firstRun = true;

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return firstRun;
    }

    /**
     * Looks for an R class under the prefixes of the app and activity packages
     * and caches the first one found.
     *
     * @return class name
     */
    public static String findRClassName(Activity currentActivity) {
        try {
            // The search runs only while nothing is cached; after the first hit, the cached name
            // is returned at once.
            if (TextUtils.isEmpty(rClassName)) {
                String activityPackage = currentActivity.getClass().getPackage().getName();
                String appPackage = currentActivity.getPackageName();
                HashSet<String> packageNames = new HashSet<>();
                packageNames.add(appPackage);
                //if not contains then add
                if (!activityPackage.contains(appPackage)) {
                    packageNames.add(activityPackage);
                }
                for (String pkg : packageNames) {
                    String[] sArray = pkg.split("\\.");
                    String nextClass = "";
                    // Tries prefixes from shortest to longest: "com.a.b" gives "com.R", then
                    // "com.a.R", then "com.a.b.R", and the first class that loads wins. HashSet
                    // order decides which package is tried first.
                    for (String aSArray : sArray) {
                        nextClass = nextClass + aSArray + ".";
                        try {
                            Class.forName(nextClass + "R");
                            rClassName = nextClass + "R";
                            return rClassName;

                        } catch (ClassNotFoundException e) {
                            //do nothing
                        }
                    }
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return rClassName;
    }

    /**
     * Collect drawables to search from it.
     *
     * @param currentActivity current activity
     * @return map list with integer and Constant state
     */
    public static Map<Drawable.ConstantState, Integer> getDrawablesList(Activity currentActivity) {
        Map<Drawable.ConstantState, Integer> drawables = new HashMap<>();
        try {

            // Unlike findRClassName, this always uses the app package's own R class.
            String classNameOfR = currentActivity.getPackageName() + ".R";


            Class rClass = Class.forName(classNameOfR);
            List<Class> classes = new ArrayList<>(Arrays.asList(rClass.getClasses()));

            final Method getStateDrawable =
                    StateListDrawable.class.getMethod("getStateDrawable", int.class);
            final Method getStateCount = StateListDrawable.class.getMethod("getStateCount");

            for (Class cls : classes) {
                // Only nested R classes whose name contains "drawable", such as R$drawable, are
                // scanned.
                if (cls != null && cls.getName().contains("drawable")) {

                    for (Field f : cls.getDeclaredFields()) {
                        try {

                            Drawable d;
                            // Each static int field is treated as a drawable id; a field that is
                            // not an int, or an id that fails to load, is logged and skipped
                            // without stopping the scan.
                            int id = f.getInt(null);
                            d = ContextCompat.getDrawable(currentActivity, id);

                            if (d != null) {

                                if (d instanceof StateListDrawable) {
                                    final StateListDrawable stateListDrawable = (StateListDrawable) d;

                                    // StateListDrawable states are read by reflection, so each
                                    // state image maps back to the selector's id.
                                    final int numStates = (int) getStateCount.invoke(stateListDrawable);

                                    for (int i = 0; i < numStates; ++i) {
                                        d = (Drawable) getStateDrawable.invoke(stateListDrawable, i);
                                        // Keyed by ConstantState, so a drawable seen on screen can
                                        // be mapped back to its resource id; when two ids share a
                                        // state, the later one overwrites the earlier.
                                        drawables.put(d.getConstantState(), id);
                                    }
                                }
                                else {
                                    drawables.put(d.getConstantState(), id);

                                }
                            }

                        } catch (Exception ignored) {
                            Insider.Instance.putErrorLog(ignored);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return drawables;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 10dp at density 2.625 gives 26px.
        return (int) (dp * density);
    }

    public static void handleNotification(Context context, RemoteMessage remoteMessage) {


        if (remoteMessage == null) {
            return;
        }
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Map<String, String> messageData = remoteMessage.getData();
            // A test in-app message is handled only while the app is in the foreground; in the
            // background it falls through to the checks below.
            if (messageData.containsKey("inapp_test") && isAppOnForeground(context)) {
                handleTestInapp(context, messageData);
            } else if (messageData.containsKey("source") && messageData.get("source").equals("Insider")) {
                int notificationID = getNotificationID();
                // Cancels any notification with the same id first, so a collapsing push fully
                // replaces the previous one.
                mNotificationManager.cancel(notificationID);

                Intent resultIntent = prepareIntent(context, messageData);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // On Android 8 and later the builder starts with an empty channel id, which is
                    // replaced below by the message's channel or by the SDK's own channel.
                    mBuilder = new NotificationCompat.Builder(context, "");
                } else {
                    mBuilder = new NotificationCompat.Builder(context);
                }

                // Downloads the big picture synchronously, so this call blocks for the download.
                setPushStyle(messageData);

                {
                    int icon = InteractiveUtils.getIcon(context);
                    // prepareNotificationBuilder sets the icon, texts, sound defaults and content
                    // intent on mBuilder; it must run before build().
                    prepareNotificationBuilder(context, messageData, resultIntent, notificationID, icon);
                    setLargeIcon(context);
                    setPushColor(context);

                    if (messageData.containsKey("channel") && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        PushUtils.initChannel(context, mBuilder, mNotificationManager, messageData.get("channel"));
                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // A push without a channel goes to the SDK's own channel, since Android 8
                        // shows no notification without one.
                        mNotificationManager.createNotificationChannel(new NotificationChannel("Insider", "Insider",
                                NotificationManager.IMPORTANCE_DEFAULT));
                        mBuilder.setChannelId("Insider");
                    }

                    // Builds once all builder setters have run; the interactive and GIF steps
                    // below change this Notification object directly.
                    Notification notification = mBuilder.build();

                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        if (messageData.containsKey("insider_int_push")) {
                            // The interactive layout is applied to the built notification before
                            // notify; on failure, a delete broadcast cleans up.
                            generateInteractivePush(context, messageData, notification, notificationID, resultIntent, icon);
                        }
                    }

                    // A GIF URL takes the custom expanded layout path; other images were handled
                    // as a big picture in setPushStyle.
                    if (messageData.get("image_url") != null && messageData.get("image_url").contains(".gif") && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        generateGif(context, messageData, notificationID, resultIntent, notification, icon);
                    }
                    // Posted once, after every change, under the id from getNotificationID.
                    mNotificationManager.notify(notificationID, notification);
                }
            } else if (messageData.containsKey("channel") && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // A null builder means only the channel is set up here; no notification is shown.
                PushUtils.initChannel(context, null, mNotificationManager, messageData.get("channel"));
            } else {
                handleEuroGCMMessage(context, messageData);
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

    }

    private static void prepareNotificationBuilder(Context context, Map<String, String> messageData, Intent intent, int notificationID, int icon) {
        // Interactive pushes take precedence over GIFs for the delete intent. The id goes under
        // "notificationId" for interactive pushes and under "notification_id" for GIFs.
        if (messageData.containsKey("insider_int_push")) {
            intent.putExtra("notificationId", notificationID);
            mBuilder.setDeleteIntent(InteractiveUtils.getInteractiveDeletePendingIntent(context,
                    messageData.get("camp_id")));
        } else if (messageData.containsKey("image_url") &&
                messageData.get("image_url").contains(".gif")) {
            intent.putExtra("notification_id", notificationID);
            mBuilder.setDeleteIntent(StaticUtils.getGifDeletePendingIntent(context, "delete_seperate_gif_broadcast", notificationID));
        }
        // The request code comes from the current milliseconds, so each push gets its own content
        // intent rather than reusing an older one.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With a custom sound, DEFAULT_SOUND is left out of the defaults, because that flag would
        // override the sound set by setSound.
        if (messageData.containsKey("sound")) {
            mBuilder.setSound(PushUtils.getSound(context, messageData.get("sound"))).setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        }

        mBuilder.setSmallIcon(icon).setContentTitle(messageData.get("title")).setContentText(messageData.get("message")).setTicker(messageData.get("message")).setContentIntent(resultPendingIntent).setAutoCancel(true);

    }

    private static Intent prepareIntent(Context context, Map<String, String> messageData) {
        Intent intent = new Intent(context, InsiderActivity.class);
        // These keys are not copied into the activity's extras; the image and buttons are consumed
        // while the notification is built.
        List<String> blackList = Arrays.asList("from", "collapse_key", "image_url", "buttons");
        for (String key : messageData.keySet()) {
            Object value = messageData.get(key);

            if (value != null && key != null && !blackList.contains(key)) {
                intent.putExtra(key, String.valueOf(value));
            }
        }
        return intent;
    }

    private static int getNotificationID() {
        int notificationID;
        if (!Config.pushCollapse) {
            // Seconds since the epoch cast to int, so pushes in different seconds get different
            // ids; two in the same second share one, and the cancel in handleNotification replaces
            // the first. With pushCollapse, a fixed id makes each push replace the previous one.
            notificationID = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        } else {
            notificationID = 9873562;
        }
        return notificationID;
    }

    private static void setPushStyle(Map<String, String> messageData) {
        Bitmap image = null;
        // GIF URLs are skipped here because generateGif handles them; a failed download leaves
        // image null and falls back to BigTextStyle.
        if (messageData.containsKey("image_url") && messageData.get("image_url") != null && !messageData.get("image_url").contains(".gif")) {
            image = StaticUtils.getBitmapFromURL(messageData.get("image_url"));
        }
        if (image != null) {
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setBigContentTitle(messageData.get("title")).setSummaryText(messageData.get("message")));
        } else {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(messageData.get("message")));

        }
    }

    private static void setPushColor(Context context) {
        int color = PushUtils.getColor(context);

        // 0 means no color is configured, so the platform default is kept.
        if (color != 0) {
            mBuilder.setColor(color);
        }
    }

    private static void setLargeIcon(Context context) {

        Bitmap b = PushUtils.getLargeIcon(context);

        // The large icon is set only when PushUtils returns a bitmap.
        if (b != null) {
            mBuilder.setLargeIcon(b);
        }
    }

    private static void generateInteractivePush(Context context, Map<String, String> messageData, Notification notification, int notificationID, Intent resultIntent, int icon) {
        boolean result = false;
        // Files are saved first, and the notification is changed only when the payload has map
        // entries. Discovery pushes are tagged with "interactiveType"; other types use
        // pushInteractive.
        InteractivePush interactivePush = InteractiveUtils.getInteractivePayload(messageData.get("insider_int_push"));

        InteractiveManager.saveFilesInternally(context, interactivePush, messageData.get("camp_id"));
        if (interactivePush.getMapList().size() > 0) {
            resultIntent.putExtra("interactivePush", interactivePush);

            if (interactivePush.getInteractivePushType() != InteractiveUtils.DISCOVERY_PUSH) {
                result = InteractiveManager.pushInteractive(context, notification, resultIntent, icon);
            } else {
                resultIntent.putExtra("interactiveType", InteractiveUtils.DISCOVERY_PUSH);
                result = InteractiveManager.pushDiscovery(context, notification, resultIntent, icon);
            }
        }
        // When no interactive layout was applied, a delete broadcast for the campaign is sent.
        if (!result) {
            context.sendBroadcast(InteractiveUtils.deleteIntent(context, messageData.get("camp_id")));
        }
    }

    private static void generateGif(Context context, Map<String, String> messageData, int notificationID, Intent resultIntent, Notification notification, int icon) {

        InputStream is = StaticUtils.getStreamFromURL(messageData.get("image_url"));
        // Removes any file from an earlier push with the same id, then stores the downloaded GIF
        // under that id and decodes its first frame as the still image.
        StaticUtils.deleteGifBitmap(context, notificationID);
        StaticUtils.saveBitmap(context, is, notificationID);
        Bitmap image = StaticUtils.getBitmapFromStream(context, notificationID);

        Intent playIntent = new Intent("gif_play_clicked");
        playIntent.setClass(context, GifPlayReceiver.class);
        playIntent.putExtra("notification_id", notificationID);
        playIntent.putExtra("title", messageData.get("title"));
        playIntent.putExtra("message", messageData.get("message"));
        // Copies all extras of the content intent, so the play receiver gets the same payload as a
        // tap on the notification.
        playIntent.putExtras(resultIntent);
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), playIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Replaces the expanded view with the SDK layout that shows the first frame, the icon, the
        // title, the text and a play button.
        notification.bigContentView = new RemoteViews(context.getPackageName(), R.layout.ins_lay_xcv_expanded);
        notification.bigContentView.setImageViewBitmap(R.id.gifIv, image);
        notification.bigContentView.setImageViewResource(R.id.notify_icon, icon);
        notification.bigContentView.setOnClickPendingIntent(R.id.playGifBt, playPendingIntent);
        notification.bigContentView.setTextViewText(R.id.notTitleTv, messageData.get("title"));
        notification.bigContentView.setTextViewText(R.id.notDescTv, messageData.get("message"));
    }

    private static void handleEuroGCMMessage(Context context, Map<String, String> messageData) {
        Bundle msgData = new Bundle();
        // Every data entry is copied as a string extra, unlike prepareIntent, which drops some
        // keys.
        for (Map.Entry<String, String> entry : messageData.entrySet()) {
            msgData.putString(entry.getKey(), entry.getValue());
        }
        Intent intent = new Intent();
        intent.putExtras(msgData);
        intent.setAction("com.google.android.c2dm.intent.RECEIVE");
        // The RECEIVE intent is addressed by explicit component name to a listener service class,
        // and startWakefulService keeps the device awake while the service starts.
        intent.setComponent(new ComponentName(context.getPackageName(), "euromsg.com.euromobileandroid.service.EuroGcmListenerService"));
        GcmReceiver.startWakefulService(context, intent);
    }

    private static void handleTestInapp(Context context, Map<String, String> messageData) {
        Intent testInapp = new Intent(Constants.TEST_INAPP);
        // The same constant serves as both the broadcast action and the extra key for the test
        // payload.
        testInapp.putExtra(Constants.TEST_INAPP, messageData.get("inapp_test"));
        context.sendBroadcast(testInapp);
    }
}
