/*
 * Reports which package names from a supplied JSON list have a launcher activity on the device.
 * checkForApps turns the array into a lookup map, asks the package manager for launcher
 * activities, joins matching package names with commas, trims the trailing comma and stores the
 * result on the model. Errors go to the shared error log instead of propagating.
 */
package com.pelteno.insider.apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class Apps {

    /**
     * Only the keys matter, and the values are placeholders. If getString fails partway, the
     * entries read so far are still returned.
     */
    private static HashMap<String, Integer> jsonArrayToMap(final JSONArray jsonAppArray) {
        HashMap<String, Integer> appMap = new HashMap<>();
        try {
            for (int i = 0; i < jsonAppArray.length(); i++) {
                appMap.put(jsonAppArray.getString(i), 0);
            }
        } catch (final Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return appMap;
    }

    public static void checkForApps(final InsiderModel insiderModel, final JSONArray jsonAppArray) {
        try {
            String appString = "";
            HashMap<String, Integer> appMap = jsonArrayToMap(jsonAppArray);

            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            final PackageManager pm = insiderModel.getContext().getPackageManager();

            final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);

            final Set<ResolveInfo> appSet = new HashSet<>();
            appSet.addAll(apps);
            for (ResolveInfo itemInfo : appSet) {
                final String packageName = itemInfo.activityInfo.packageName;
                if (appMap.containsKey(packageName)) {
                    appString += packageName + ",";
                    // Removing the match means a package with several launcher activities is
                    // appended only once.
                    appMap.remove(packageName);
                }
            }
            insiderModel.putApps(removeLastComma(appString));
        } catch (final Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * For example, "a,b," becomes "a,b", while "" or "a" is returned unchanged.
     */
    public static String removeLastComma(String str) {
        if (str.length() > 0 && str.charAt(str.length() - 1)==',') {
            str = str.substring(0, str.length()-1);
        }
        return str;
    }
}
