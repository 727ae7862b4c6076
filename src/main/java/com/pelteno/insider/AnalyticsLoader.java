package com.pelteno.insider;

import android.app.Activity;

import com.pelteno.insider.analytics.Analytics;
import com.pelteno.insider.models.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AnalyticsLoader
 * Insider SDK
 */

public class AnalyticsLoader {

    /**
     * true if integration activate
     */
    private boolean isAnalyticsEnabled = true;

    /**
     * true once initialization has finished
     */
    private boolean isAnalyticsReady = false;

    /**
     * a queue for user data that is set before initialization
     */
    private List<HashMap<String, String>> userDataQueue;

    /**
     * a queue for events that is set before initialization
     */
    private List<Event> eventsListQueue;

    /**
     * A constructor of AnalyticsLoader
     */
    public AnalyticsLoader() {

        eventsListQueue = new ArrayList<>();
        userDataQueue = new ArrayList<>();
    }

    /**
     * initialization the Insider Analytics SDK
     * @param activity activity
     * @param isAnalyticsEnabled if Insider Analytics needs to be initialized
     */
    public void init(Activity activity, boolean isAnalyticsEnabled) {

        try {
            this.isAnalyticsEnabled = isAnalyticsEnabled;

            if (isAnalyticsEnabled) {

                Analytics.sharedInstance().init(activity.getApplicationContext(),
                        StaticUtils.getStringById(activity, "insider_analytics"), Config.partnerName);
                Analytics.sharedInstance().enableCrashReporting();

                Analytics.sharedInstance().onStart(activity);

                if (eventsListQueue.size() > 0) {
                    for (Event event : eventsListQueue) {
                        if (event.getSegmentation() != null) {
                            Analytics.sharedInstance().recordEvent(event.getEvent(), event.getSegmentation(), event.getCount(), event.getSaleAmount());
                        } else {
                            Analytics.sharedInstance().recordEvent(event.getEvent());
                        }
                    }
                }

                if (userDataQueue.size() > 0) {
                    for (HashMap<String, String> userData : userDataQueue) {
                        Analytics.sharedInstance().userData.setCustomUserData(userData);
                    }
                }
            }

            eventsListQueue.clear();
            userDataQueue.clear();

            isAnalyticsReady = true;
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * starts recording analytics
     * @param activity activity instance
     */
    public void onStart(Activity activity) {

        try {
            if (isAnalyticsEnabled && isAnalyticsReady)
                Analytics.sharedInstance().onStart(activity);
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * stops recording analytics
     */
    public void onStop() {

        try {
            if (isAnalyticsEnabled && isAnalyticsReady)
                Analytics.sharedInstance().onStop();
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * saves the user data and resets the loader state
     */
    public void saveUserData() {

        try {
            if (isAnalyticsEnabled && isAnalyticsReady)
                Analytics.sharedInstance().userData.save();

            isAnalyticsEnabled = true;
            isAnalyticsReady = false;
            eventsListQueue = new ArrayList<>();
            userDataQueue = new ArrayList<>();
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * sets the associated custom user data
     * @param customUserData custom user data
     */
    public void setCustomUserData(HashMap<String, String> customUserData) {

        try {
            if (!isAnalyticsEnabled)
                return;

            if (isAnalyticsReady)
                Analytics.sharedInstance().userData.setCustomUserData(customUserData);
            else
                userDataQueue.add(customUserData);
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * custom event
     * @param event   eventName
     * @param segmentation description
     * @param count   count
     * @param saleAmount sale amount
     */
    public void trackSales(String event, Map<String, String> segmentation, int count, double saleAmount) {

        try {
            if (!isAnalyticsEnabled)
                return;

            if (isAnalyticsReady) {
                Analytics.sharedInstance().recordEvent(event, segmentation, count, saleAmount);
            } else {
                eventsListQueue.add(new Event(event, segmentation, count, saleAmount));
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * custom event
     * @param event   eventName
     */
    public void recordEvent(String event) {

        try {
            if (!isAnalyticsEnabled)
                return;

            if (isAnalyticsReady) {
                Analytics.sharedInstance().recordEvent(event);
            } else {
                eventsListQueue.add(new Event(event));
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }
}
