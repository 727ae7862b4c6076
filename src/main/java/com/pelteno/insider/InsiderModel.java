/*
 * Collects one app session's state into a single nested map and turns it into JSON payloads. The
 * constructor links the attribute, sales, event, push-log, session and location maps into the
 * top-level map by reference. Later puts into those maps therefore show up in the payload without
 * being registered again. getPostPayload adds the remaining pieces (experiment logs, purchased
 * items, cart changes) just before conversion. clearData empties the linked maps in place rather
 * than replacing them, so those links hold. Exceptions in any method are caught and kept by
 * putErrorLog, up to ten, and getExceptionPayload drains them into a separate payload.
 */
package com.pelteno.insider;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.pelteno.insider.experiments.ExperimentUtils;
import com.pelteno.insider.models.InappLog;
import com.pelteno.insider.models.Sales;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsiderModel {

    /**
     * Top-level map that becomes the post payload. It holds the sub-maps below by reference, plus
     * keys that other methods add and remove (inapp_logs, lead_logs, experiment_log,
     * interactive_log, abandoned_items, removed_items, purchased_items).
     */
    private Map<String, Object> main = new HashMap<>();
    private Map<String, Object> details = new HashMap<>();
    private Map<String, Object> deepLinkData = new HashMap<>();
    private Map<String, Integer> sales = new HashMap<>();
    /**
     * Unlike the maps, clearData replaces this array instead of emptying it, so it is not linked
     * in the constructor; getPostPayload puts the current array into main each time.
     */
    private JSONArray salesArray = new JSONArray();
    /**
     * Cart items keyed by title; a title already present keeps the price, currency and image it
     * was first added with.
     */
    private Map<String, Map<String, Object>> abandonedItemMaps = new HashMap<>();
    /**
     * Titles removed while absent from abandonedItemMaps; only the key set is sent, and the values
     * are always true.
     */
    private Map<String, Boolean> removedItemMaps = new HashMap<>();
    private Map<String, Integer> events = new HashMap<>();
    private Map<String, String> pushLog = new HashMap<>();
    private Map<String, String> userLocation = new HashMap<>();
    private Map<String, Long> session = new HashMap<>();
    private Map<Integer, Map<String, Integer>> inappLog = new HashMap<>();
    /**
     * Stack traces captured by putErrorLog, capped at ten and emptied by getExceptionPayload.
     */
    private ArrayList<String> exceptions = new ArrayList<>();
    private long createdAt;
    private Utils mUtils;


    public InsiderModel(Utils utils) {
        try {
            mUtils = utils;
            main.put("attributes", details);
            main.put("sales", sales);
            main.put("events", events);
            main.put("push_log", pushLog);
            main.put("session", session);
            main.put("user_location", userLocation);
            main.put("partner_name", Config.partnerName);

            // Attributes are filled only after the links are in place; if a getter throws partway,
            // the keys already put stay and the exception is recorded.
            initDetails(mUtils.getContext());
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public void initDetails(Context context) {
        try {
            // platform and sdk_version are read from string resources by name, so the app's
            // resources decide these values.
            details.put("platform", StaticUtils.getStringById(mUtils.getContext(), "insider_platform"));
            details.put("udid", StaticUtils.getAndroidId(context));
            details.put("carrier", mUtils.getCarrier());
            details.put("model", StaticUtils.getDevice());
            details.put("app_version", mUtils.getAppVersion());
            details.put("os_version", StaticUtils.getOSVersion());
            details.put("screen_width", String.valueOf(mUtils.getDisplayMetrics().widthPixels));
            details.put("screen_height", String.valueOf(mUtils.getDisplayMetrics().heightPixels));
            // The null checks fall back to an empty string, so the key is always present.
            details.put("device_language", Locale.getDefault() != null && Locale.getDefault().getLanguage() != null ? Locale.getDefault().getLanguage() : "");
            details.put("timezone", TimeZone.getDefault() != null && TimeZone.getDefault().getID() != null ? TimeZone.getDefault().getID() : "");
            details.put("sdk_version", StaticUtils.getStringById(mUtils.getContext(), "insider_sdk_version"));
            details.put("package_name", mUtils.getPackageName());
            // Sent as the strings "1" or "0", like the screen sizes, rather than as a boolean or
            // number.
            details.put("push_enabled", mUtils.isNotificationEnabled() ? "1" : "0");
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Builds a standalone consent payload that is independent of main. It holds partner_name, a
     * nested target object with only udid, and gdpr_consent as a boolean. If anything throws, the
     * empty object created up front is returned.
     */
    public JSONObject generateGDPRJSON(Context context, boolean consentStatus) {
        JSONObject resultJSON = new JSONObject();
        Map<String, Object> resultMap = new HashMap<>();
        Map<String, Object> targetMap = new HashMap<>();

        try {
            resultMap.put("partner_name", Config.partnerName);
            targetMap.put("udid", StaticUtils.getAndroidId(context));
            resultMap.put("target", StaticUtils.mapToJson(targetMap));
            resultMap.put("gdpr_consent", consentStatus);
            resultJSON = StaticUtils.mapToJson(resultMap);
        } catch (Exception e) {
            putErrorLog(e);
        }

        return resultJSON;
    }

    /**
     * Resets per-session data while keeping main's links. Maps are cleared in place, salesArray is
     * swapped for a new array, and keys added on demand are removed from main. userLocation,
     * exceptions and createdAt are left as they are. Because details is cleared too, the device
     * attributes are gone until initDetails runs again.
     */
    public void clearData() {
        try {
            sales.clear();
            salesArray = new JSONArray();
            events.clear();
            details.clear();
            session.clear();
            pushLog.clear();
            inappLog.clear();
            deepLinkData.clear();
            main.remove("inapp_logs");
            main.remove("lead_logs");
            main.remove("experiment_log");
            main.remove("interactive_log");
            cartCleared();
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public int getLocationSize() {
        int locationSize = 0;

        try {
            if (userLocation != null)
                locationSize = userLocation.size();
        } catch (Exception e) {
            putErrorLog(e);
        }

        return locationSize;
    }

    public Context getContext() {
        return mUtils.getContext();
    }

    /**
     * Adding a title cancels any earlier pending removal of it. Example: removeAbandonedItem("A")
     * with "A" absent marks it removed; a later putAbandonedItem("A", ...) stores the item and
     * drops that mark.
     */
    public void putAbandonedItem(String title, float price, String currency, String imageUrl) {
        try {
            if (!abandonedItemMaps.containsKey(title)) {
                Map<String, Object> items = new HashMap<>();
                items.put("title", title);
                items.put("price", price);
                items.put("currency", currency);
                items.put("image_url", imageUrl);

                abandonedItemMaps.put(title, items);
            }
            removedItemMaps.remove(title);
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Removing a known title just forgets it. An unknown title is recorded in removedItemMaps
     * instead and is sent as removed_items.
     */
    public void removeAbandonedItem(String title) {
        try {
            if (abandonedItemMaps.containsKey(title))
                abandonedItemMaps.remove(title);
            else
                removedItemMaps.put(title, true);
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * The values and the key set are put as live views of the two maps, not as copies. An empty
     * map is not put at all.
     */
    private void setAbandonedItems() {
        try {
            if (!abandonedItemMaps.isEmpty())
                main.put("abandoned_items", abandonedItemMaps.values());

            if (!removedItemMaps.isEmpty())
                main.put("removed_items", removedItemMaps.keySet());
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Also removes both keys from main, so an emptied cart sends neither list.
     */
    public void cartCleared() {
        try {
            abandonedItemMaps.clear();
            removedItemMaps.clear();
            main.remove("abandoned_items");
            main.remove("removed_items");
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public void putLocation(String latitude, String longitude, String city, String country) {
        try {
            userLocation.put("latitude", latitude);
            userLocation.put("longitude", longitude);
            userLocation.put("city", city);
            userLocation.put("country", country);
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Returns "" when no location has been set. putLocation always writes all four keys together,
     * so latitude and longitude are either both present or both absent.
     */
    public String getLatitude() {
        String latitude = "";

        try {
            if (userLocation != null && userLocation.containsKey("latitude"))
                latitude = userLocation.get("latitude");
        } catch (Exception e) {
            putErrorLog(e);
        }

        return latitude;
    }

    public String getLongitude() {
        String longitude = "";

        try {
            if (userLocation != null && userLocation.containsKey("longitude"))
                longitude = userLocation.get("longitude");
        } catch (Exception e) {
            putErrorLog(e);
        }

        return longitude;
    }

    /**
     * Each key is handed out once: the value is removed as it is read, so a second call with the
     * same key returns null.
     */
    public Object getDeepLink(String key) {
        Object link = null;

        try {
            if (deepLinkData != null && deepLinkData.size() > 0) {
                link = deepLinkData.get(key);
                deepLinkData.remove(key);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }

        return link;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Replaces any earlier quantity for the same product rather than adding to it.
     */
    public void putSales(String productID, int quantity) {
        sales.put(productID, quantity);
    }

    public void addSales(Sales sales) {
        salesArray.put(sales.getSalesJsonObject());
    }

    public void putDetails(String key, Object obj) {
        details.put(key, obj);
    }

    /**
     * Counts occurrences per key: the first putEvent("open") stores 1, the second stores 2.
     * getEventCount reads the same map and returns 0 for a key never seen.
     */
    public void putEvent(String key) {
        try {
            Integer value = events.get(key);
            if (value == null) {
                events.put(key, 1);
            } else {
                events.put(key, value + 1);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public int getEventCount(String key) {
        int count = 0;
        try {
            if (events.containsKey(key)) {
                count = events.get(key);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
        return count;
    }

    public void putPushLog(String key, String value) {
        pushLog.put(key, value);
    }

    /**
     * Picks the interactive type by checking the carousel extra first, then slider, then
     * discovery, and reads that extra as interactive_id. The type extra and each named extra key
     * must hold an integer string. If any is missing or not numeric, parseInt throws, the error is
     * recorded and interactive_log keeps its previous value. A successful call replaces the whole
     * previous interactive_log.
     */
    public void putInteractiveLog(Intent receiverIntent, String... extraKeys) {
        try {
            String currentType;
            if (receiverIntent.hasExtra("carousel")) {
                currentType = "carousel";
            } else if (receiverIntent.hasExtra("slider")) {
                currentType = "slider";
            } else if (receiverIntent.hasExtra("discovery")) {
                currentType = "discovery";
            } else
                currentType = "";

            JSONObject interactiveEvent = new JSONObject();
            for (String s : extraKeys) {
                interactiveEvent.put(s, Integer.parseInt(receiverIntent.getStringExtra(s)));
            }
            interactiveEvent.put("interactive_id", Integer.parseInt(receiverIntent.getStringExtra(currentType)));
            main.put("interactive_log", interactiveEvent);
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public void putDeepLinkingData(String key, Object value) {
        deepLinkData.put(key, value);
    }

    /**
     * createdAt is paired with SystemClock.elapsedRealtime(), so it needs to come from that same
     * clock. The device token is read at stop time, so a token stored during the session is
     * included.
     */
    public void sessionStop() {
        try {
            long duration = StaticUtils.getSessionDuration(createdAt,
                    SystemClock.elapsedRealtime());
            session.put("session_duration", duration);
            details.put("device_token", mUtils.getToken());
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Adds the parts not linked in the constructor just before conversion: experiment logs, the
     * current salesArray and the cart lists. They stay in main afterwards until clearData or
     * cartCleared removes them.
     */
    public JSONObject getPostPayload() {
        JSONObject postState = new JSONObject();

        try {
            main.put("experiment_log", ExperimentUtils.getLogs());
            main.put("purchased_items", salesArray);
            setAbandonedItems();
            postState = StaticUtils.mapToJson(main);
        } catch (Exception e) {
            putErrorLog(e);
        }

        return postState;
    }

    public JSONObject getDeviceTokenPayload(String deviceToken, String partnerName, String udid) {
        JSONObject deviceTokenPayload = new JSONObject();

        try {
            deviceTokenPayload.put("device_token", deviceToken);
            deviceTokenPayload.put("partner_name", partnerName);
            deviceTokenPayload.put("udid", udid);
        } catch (Exception e) {
            putErrorLog(e);
        }

        return deviceTokenPayload;
    }

    /**
     * An empty string is ignored, and any earlier apps value is kept.
     */
    public void putApps(String allAppsString) {
        try {
            if (allAppsString.length() == 0)
                return;
            details.put("apps", allAppsString);
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Drains the captured traces. The list is cleared whether or not anything was added, so each
     * trace goes out at most once. With no traces the returned object is empty, which postStopData
     * in RequestUtils checks to skip the error request. The error field holds the list's toString
     * form: the traces joined inside brackets.
     */
    public JSONObject getExceptionPayload(Context context) {
        JSONObject exceptionPayload = new JSONObject();

        try {
            if (exceptions.size() > 0) {
                exceptionPayload.put("udid", StaticUtils.getAndroidId(context));
                exceptionPayload.put("error", exceptions.toString());
                exceptionPayload.put("sdk_version",
                        StaticUtils.getStringById(context, "insider_sdk_version"));
                exceptionPayload.put("platform", "Android");
                exceptionPayload.put("app_name", Config.partnerName);
            }
            exceptions.clear();
        } catch (Exception e) {
            putErrorLog(e);
        }

        return exceptionPayload;
    }

    /**
     * Empty arrays are not put, so an earlier inapp_logs or lead_logs value stays until clearData
     * removes it.
     */
    public void setInAppLogData(InappLog inAppLog) {
        try {
            if (inAppLog.getInappLogArray().length() > 0)
                main.put("inapp_logs", inAppLog.getInappLogArray());

            if (inAppLog.getLeadLogArray().length() > 0)
                main.put("lead_logs", inAppLog.getLeadLogArray());
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /**
     * Synchronized so that concurrent callers don't add to the ArrayList at the same time. Traces
     * past the tenth are dropped until getExceptionPayload empties the list.
     */
    public synchronized void putErrorLog(Exception e) {
        try {
            if (exceptions.size() < 10) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                exceptions.add(sw.toString());
            }
        } catch (Exception e2) {
            putErrorLog(e2);
        }
    }
}
