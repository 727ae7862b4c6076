/*
 * Runs the SDK's network calls off the caller's thread on a shared pool of five workers. Each
 * public method queues one task that builds a URL from string resources and sends it through
 * StaticUtils.startRequest. Exceptions go to Insider.Instance.putErrorLog instead of being thrown.
 * Callers therefore get neither a result nor a failure back directly.
 */
package com.pelteno.insider;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.pelteno.insider.config.RequestType;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestUtils {

    private Context mApplicationContext;
    private ExecutorService mExecutorService;

    RequestUtils(Context applicationContext) {
        mApplicationContext = applicationContext;
        // Tasks beyond five wait in the pool's queue, and tasks queued together may finish in any
        // order.
        mExecutorService = Executors.newFixedThreadPool(5);
    }

    /**
     * The Recommendation callback runs on a pool thread, not on the caller's thread.
     */
    public void getRecommendationData(final String productID, final Recommendation recommendation) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The resource string is a format template, filled with productID first and
                    // then the partner name.
                    String requestURL = String.format(StaticUtils.getStringById(mApplicationContext, "insider_rec_engine"),
                            productID, Config.partnerName);
                    String response = StaticUtils.startRequest(requestURL,
                            new JSONObject(), mApplicationContext, false, RequestType.RECOMMENDATION);
                    // A response that isn't a JSON array throws here, and the callback is not
                    // called.
                    JSONArray responseJson = new JSONArray(response);
                    recommendation.loadRecommendationData(responseJson);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        });
    }

    /**
     * The session stop is sent first. The error report follows in the same task only after that
     * startRequest returns without throwing. An empty exceptionPayload, which getExceptionPayload
     * returns when no traces were captured, skips the second request.
     */
    public void postStopData(final JSONObject payload, final JSONObject exceptionPayload) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StaticUtils.startRequest(StaticUtils.getSessionUrl(mApplicationContext,
                            "insider_custom_endpoint", "insider_session_custom_stop",
                            "insider_session_stop"), payload, mApplicationContext, true, RequestType.STOP);

                    if (exceptionPayload.length() == 0)
                        return;

                    StaticUtils.startRequest(StaticUtils.getStringById(mApplicationContext, "insider_error_log"),
                            exceptionPayload, mApplicationContext, false, RequestType.EXCEPTION);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        });
    }


    public void postGDPRData(final JSONObject payload) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StaticUtils.startRequest(StaticUtils.getSessionUrl(mApplicationContext,
                            "insider_custom_endpoint", "insider_custom_gdpr_consent_set",
                            "insider_gdpr_consent_set"), payload, mApplicationContext, true, RequestType.GDPR_SET);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        });
    }

    public void postDeviceToken(final JSONObject payload) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StaticUtils.startRequest(StaticUtils.getSessionUrl(mApplicationContext,
                            "insider_custom_endpoint", "insider_custom_device_token",
                            "insider_device_token"), payload, mApplicationContext, false, RequestType.DEVICE_TOKEN);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        });
    }

    /**
     * Looks up the advertising ID only when checkPlayServices passes, and stores it as the "idfa"
     * user attribute. A null info or null id ends the task quietly.
     */
    public void getAdvertisingID() {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!StaticUtils.checkPlayServices(mApplicationContext))
                        return;

                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mApplicationContext);
                    if (adInfo == null)
                        return;

                    String advertisingId = adInfo.getId();
                    if (advertisingId == null)
                        return;

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("idfa", advertisingId);
                    Insider.Instance.setUserAttributes(map);
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException ignored) {
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        });
    }

    /**
     * Callback for getRecommendationData, given the parsed response array.
     */
    public interface Recommendation {
        void loadRecommendationData(JSONArray responseJson);
    }
}
