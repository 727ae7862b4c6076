/*
 * Wraps a Context to read device and app facts for the session attributes: stored push token,
 * carrier name, app version, display metrics, notification permission and package name.
 * getCarrier, getAppVersion and isNotificationEnabled return a fallback ("", "1.0", true) instead
 * of throwing. getToken, getDisplayMetrics and getPackageName pass exceptions through.
 */
package com.pelteno.insider;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Utils {

    private Context mContext;

    public Utils(Context context) {
        mContext = context;
    }

    public String getToken() {
        SharedPreferences pushTokenPref = mContext.getSharedPreferences("deviceToken", Context.MODE_PRIVATE);
        // Returns "" when no token has been stored yet.
        return pushTokenPref.getString("device_token", "");
    }

    public String getCarrier() {
        String carrier = "";

        try {
            TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                carrier = manager.getNetworkOperatorName();
            }
            // A missing telephony service and a null or empty operator name all end as "".
            if (carrier == null || carrier.length() == 0) {
                carrier = "";
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return carrier;
    }

    public String getAppVersion() {
        String appVersion = "1.0";

        try {
            // If the lookup throws, the "1.0" default is returned unchanged.
            appVersion = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }

        return appVersion;
    }

    public DisplayMetrics getDisplayMetrics() {
        return mContext.getResources().getDisplayMetrics();
    }

    /**
     * Is notifications enabled boolean.
     *
     * @return true if enabled
     */
    public boolean isNotificationEnabled() {
        // Starts as true, so if both checks fail the app is treated as allowed to post
        // notifications.
        boolean enabled = true;
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
            enabled = notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            // The reflective path is tried only when NotificationManagerCompat throws, and only on
            // API 19 and above, where AppOpsManager exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Fall back to querying the notification app-op via reflection
                Class appOpsClass = null;
                try {
                    AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
                    ApplicationInfo appInfo = mContext.getApplicationInfo();
                    String pkg = mContext.getApplicationContext().getPackageName();
                    int uid = appInfo.uid;
                    appOpsClass = Class.forName(AppOpsManager.class.getName());
                    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                    // The field is static, so the object passed to get is ignored.
                    int value = (int) opPostNotificationValue.get(Integer.class);
                    // Enabled only when the op check returns MODE_ALLOWED. Any reflection failure
                    // is swallowed, keeping the default true.
                    enabled = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                } catch (Exception ignored) {
                }
            }
        }
        return enabled;
    }

    /**
     * Gets package name.
     *
     * @return container package name
     */
    public String getPackageName() {
        return mContext.getPackageName();
    }

    /**
     * Gets context.
     *
     * @return the wrapped context
     */
    public Context getContext() {
        return mContext;
    }
}
