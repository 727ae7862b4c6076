/*
 * Receives "delete_seperate_gif_broadcast" when the first, still GIF notification is dismissed: it
 * deletes the stored GIF file on a background thread and cancels the notification.
 */
package com.pelteno.insider.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

public class DeleteGifReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            final int notificationId = intent.getIntExtra("notification_id", 0);
            final Context applicationContext = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StaticUtils.deleteGifBitmap(applicationContext, notificationId);
                }
            }).start();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
}
