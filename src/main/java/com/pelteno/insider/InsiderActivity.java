/*
 * The activity behind every push click (standard, interactive item and GIF pushes). It shows
 * nothing: it records the open (camp_id in the push log, the interactive item in the interactive
 * log), copies the push data into the deep-link data (so inapp_test reaches
 * InsiderApplicationCallback), marks the session as started from a push, cancels the notification
 * and removes its files, then opens the landing activity (or the launcher activity) with the same
 * extras and finishes. Its simple name must stay "InsiderActivity" (Constants.INSIDER_ACTIVITY).
 */
package com.pelteno.insider;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelteno.insider.interactive.InteractiveUtils;

import java.util.Arrays;
import java.util.List;

public class InsiderActivity extends Activity {

    /**
     * Extras that only drive the notification itself and are no deep-link data.
     */
    private static final List<String> NOTIFICATION_EXTRAS = Arrays.asList("notificationId", "notification_id",
            "interactivePush", "interactiveType", "insCurrentPage");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                recordOpen(intent, extras);
                cleanUp(intent, extras);
            }
            Intent landingIntent = Config.landingActivity != null
                    ? new Intent(this, Config.landingActivity)
                    : getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (landingIntent != null) {
                if (extras != null) {
                    landingIntent.putExtras(extras);
                }
                startActivity(landingIntent);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        finish();
    }

    private void recordOpen(Intent intent, Bundle extras) {
        InsiderCore core = Insider.Instance.getCore();
        if (core == null) {
            return;
        }
        InsiderModel model = core.getModel();
        String campId = extras.getString("camp_id");
        if (campId != null) {
            model.putPushLog("camp_id", campId);
        }
        if (extras.containsKey("carousel") || extras.containsKey("slider") || extras.containsKey("discovery")) {
            if (campId != null) {
                model.putInteractiveLog(intent, "camp_id");
            } else {
                model.putInteractiveLog(intent);
            }
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !NOTIFICATION_EXTRAS.contains(key)) {
                model.putDeepLinkingData(key, value);
            }
        }
        core.markStartedFromPush();
    }

    private void cleanUp(Intent intent, Bundle extras) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (extras.containsKey("notificationId")) {
            // An interactive push: its notification does not cancel itself on an item click.
            notificationManager.cancel(extras.getInt("notificationId"));
            if (extras.containsKey("camp_id")) {
                sendBroadcast(InteractiveUtils.deleteIntent(this, extras.getString("camp_id")));
            }
        }
        if (extras.containsKey("notification_id")) {
            // A GIF push: stop its animation if GifPlayService plays it, and delete the GIF file.
            int notificationId = extras.getInt("notification_id");
            sendBroadcast(new Intent("delete_gif_broadcast").putExtra("notification_id", notificationId));
            StaticUtils.deleteGifBitmap(this, notificationId);
            notificationManager.cancel(notificationId);
        }
    }
}
