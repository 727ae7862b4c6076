/*
 * The SDK's public facade, Insider.Instance. Insider.init is the start: it takes the partner name
 * and the landing activity from the host app, builds the InsiderCore session engine and registers
 * it for the app's activity lifecycle. Every other call hands on to the core. putErrorLog works at
 * any time and never throws: until the core's model exists, errors wait here (at most 10) and move
 * to the model's error log once it is there. Loading this class touches no Android API.
 */
package com.pelteno.insider;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Map;

public enum Insider {
    Instance;

    /**
     * Theme resource id for the views the SDK creates in code (the in-app terms CheckBox); 0 keeps
     * the default.
     */
    public static int activityTheme = 0;

    private volatile InsiderCore core;

    private final ArrayList<Exception> earlyErrors = new ArrayList<>();

    /**
     * Starts the SDK for the host app; call it once, from Application.onCreate.
     *
     * @param application     the host application
     * @param partnerName     the partner name the servers know the app by
     * @param landingActivity the activity that push clicks and in-app deep links open
     */
    public static void init(Application application, String partnerName, Class landingActivity) {
        Config.partnerName = partnerName;
        Config.landingActivity = landingActivity;
        InsiderCore insiderCore = new InsiderCore(application);
        Instance.core = insiderCore;
        Instance.moveEarlyErrors(insiderCore.getModel());
        application.registerActivityLifecycleCallbacks(new InsiderApplicationCallback(insiderCore));
    }

    InsiderCore getCore() {
        return core;
    }

    public void putErrorLog(Exception e) {
        try {
            if (e == null) {
                return;
            }
            InsiderModel model = core != null ? core.getModel() : null;
            if (model != null) {
                model.putErrorLog(e);
            } else {
                synchronized (earlyErrors) {
                    if (earlyErrors.size() < 10) {
                        earlyErrors.add(e);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void moveEarlyErrors(InsiderModel model) {
        synchronized (earlyErrors) {
            if (model != null) {
                for (Exception e : earlyErrors) {
                    model.putErrorLog(e);
                }
                earlyErrors.clear();
            }
        }
    }

    public void tagEvent(Activity activity, String eventName) {
        try {
            if (core != null) {
                core.tagEvent(activity, eventName);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public void setUserAttributes(Map<String, Object> attributes) {
        try {
            if (core != null) {
                core.setUserAttributes(attributes);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /** Sends the user's GDPR consent (or its refusal) for this device to the SDK's servers. */
    public void setGDPRConsent(boolean consentStatus) {
        try {
            if (core != null) {
                core.requestUtils.postGDPRData(core.getModel().generateGDPRJSON(core.applicationContext, consentStatus));
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    /** Asks the recommendation engine for the products it recommends with this one; the answer reaches the callback. */
    public void getRecommendationData(String productID, RequestUtils.Recommendation recommendation) {
        try {
            if (core != null) {
                core.requestUtils.getRecommendationData(productID, recommendation);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }

    public Object getDeepLinkData(String key) {
        try {
            if (core != null) {
                return core.getModel().getDeepLink(key);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
        return null;
    }

    public void putDeepLinkingData(String key, Object value) {
        try {
            if (core != null) {
                core.getModel().putDeepLinkingData(key, value);
            }
        } catch (Exception e) {
            putErrorLog(e);
        }
    }
}
