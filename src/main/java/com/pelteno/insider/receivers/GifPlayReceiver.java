/*
 * Receives "gif_play_clicked" from the play button of a GIF push and starts GifPlayService with the
 * same extras (notification_id, title, message and the push data), which then animates the GIF.
 */
package com.pelteno.insider.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelteno.insider.Insider;
import com.pelteno.insider.services.GifPlayService;

public class GifPlayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Intent serviceIntent = new Intent(context, GifPlayService.class);
            serviceIntent.putExtras(intent);
            context.startService(serviceIntent);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
}
