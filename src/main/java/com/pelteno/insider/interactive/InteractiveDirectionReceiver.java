/*
 * Rebuilds the interactive notification for the page in the intent, and is the target of the
 * broadcasts that createArrow sends on arrow or thumbnail taps. It builds a base notification with
 * a title, a message and a delete intent that clears the campaign's image folder. It then lets
 * InteractiveManager fill the expanded view and posts the result under the intent's
 * notificationId, which replaces the notification already shown.
 */
package com.pelteno.insider.interactive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.pelteno.insider.Insider;

public class InteractiveDirectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {


            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder;
            // Android O and later need a channel id on the builder; the channel itself is created
            // before build.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mBuilder = new NotificationCompat.Builder(context, "InteractivePush");
            } else
                mBuilder = new NotificationCompat.Builder(context);

            int icon = InteractiveUtils.getIcon(context);

            mBuilder.setSmallIcon(icon)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("message"))
                    .setTicker(intent.getStringExtra("message"))
                    .setDeleteIntent(InteractiveUtils.getInteractiveDeletePendingIntent(context, intent.getStringExtra("camp_id")))
                    .setAutoCancel(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("InteractivePush",
                        "InteractivePush", NotificationManager.IMPORTANCE_LOW);
                mBuilder.setChannelId("InteractivePush");
                // The channel is created on every redraw; a call with an existing id leaves that
                // channel's importance unchanged.
                mNotifyMgr.createNotificationChannel(notificationChannel);
            }

            Notification notification = mBuilder.build();

            boolean showNotification;
            int interactiveType = intent.getIntExtra("interactiveType", 0);

            // A missing interactiveType defaults to 0, the carousel value, so it goes to
            // pushInteractive.
            if (interactiveType == InteractiveUtils.DISCOVERY_PUSH) {
                showNotification = InteractiveManager.pushDiscovery(context, notification, intent, icon);
            } else {
                showNotification = InteractiveManager.pushInteractive(context, notification, intent, icon);
            }

            int notificationId = intent.getIntExtra("notificationId", 0);

            // False means a saved slide image could not be read, so the slot is cleared rather
            // than shown half-built.
            if (showNotification) {
                mNotifyMgr.notify(notificationId, notification);
            } else {
                mNotifyMgr.cancel(notificationId);
            }


        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
}
