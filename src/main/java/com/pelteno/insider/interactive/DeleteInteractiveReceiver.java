/*
 * Deletes the private image folder of one interactive push campaign when a broadcast with a
 * "camp_id" extra arrives, such as the notification's delete intent. It empties the folder and
 * then removes it on a new thread, keeping file work off the receiver's main thread. Any exception
 * on either thread is caught and dropped.
 */
package com.pelteno.insider.interactive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import java.io.File;

public class DeleteInteractiveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e("Insider", "DeleteInteractiveReceiver called");
        try {
            if (intent != null) {
                if (intent.hasExtra("camp_id")) {
                    final String campId = intent.getStringExtra("camp_id");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                File directory;
                                ContextWrapper cw = new ContextWrapper(context);
                                // getDir creates the folder when it is absent, so the isDirectory
                                // check passes even if no images were ever saved.
                                directory = cw.getDir("interactive_push-" + campId, Context.MODE_PRIVATE);
                                if (directory.isDirectory()) {
                                    InteractiveUtils.emptyFolder(directory);
                                    directory.delete();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
        }
    }
}
