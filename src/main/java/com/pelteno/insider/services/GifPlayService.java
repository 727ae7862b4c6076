/*
 * Animates a GIF inside a notification's expanded view. onStartCommand takes a notification id and
 * decodes the GIF file stored for it off the main thread. A main-thread Runnable then draws the
 * next frame every 50 ms and reposts the notification. Two maps keyed by notification id hold
 * playback state: the current time in the GIF and the number of completed loops. Playback ends
 * after PLAY_LIMIT loops, when the notification is replaced by a static one with a play button, or
 * when the user deletes it. Either way the id's state is cleared, and the service stops itself
 * once no ids remain.
 */
package com.pelteno.insider.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderActivity;
import com.pelteno.insider.R;
import com.pelteno.insider.StaticUtils;
import com.pelteno.insider.receivers.GifPlayReceiver;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class GifPlayService extends Service {

    /**
     * Set to the application context in onCreate. The frame loop, decoding and PendingIntent
     * creation all use it.
     */
    private android.content.Context context;

    /**
     * Number of full passes through the GIF. When the loop count reaches this value, the static
     * notification with a play button is posted instead.
     */
    private final int PLAY_LIMIT = 5;

    /**
     * frameTimeMap holds the next frame time in ms for each id, and loopCountMap holds the
     * completed loops. Both are created in onCreate. An entry in frameTimeMap marks an id as
     * playing, and losing either entry stops that id's frame Runnable.
     */
    private ConcurrentHashMap<Integer, Integer> frameTimeMap, loopCountMap;

    /**
     * Bound to the main looper, so frame Runnables run on the same thread as onStartCommand and
     * the delete receiver. onDestroy drops all pending frames through this handler.
     */
    private Handler handler;

    private NotificationManager mNotificationManager;

    /**
     * Runs when an animated notification is dismissed, because createNotification sets this action
     * as the delete intent when iSeparate is false. It deletes the stored GIF on a background
     * thread, cancels the notification and clears the id's state. Clearing the state also ends the
     * frame loop at its next tick.
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final int notificationId = intent.getIntExtra("notification_id", 0);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StaticUtils.deleteGifBitmap(getApplicationContext(), notificationId);
                        }catch (Exception exc){
                            Insider.Instance.putErrorLog(exc);
                        }
                    }
                }).start();
                mNotificationManager.cancel(notificationId);
                clearMap(notificationId);
            } catch (Exception exc) {
                Insider.Instance.putErrorLog(exc);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            this.context = getApplicationContext();
            this.frameTimeMap = new ConcurrentHashMap<>();
            this.loopCountMap = new ConcurrentHashMap<>();
            handler = new Handler(getMainLooper());
            // Listens only to "delete_gif_broadcast". The "delete_seperate_gif_broadcast" action
            // set on the final static notification does not reach this receiver. The receiver is
            // unregistered in onDestroy.
            registerReceiver(deleteReceiver, new IntentFilter("delete_gif_broadcast"));
            mNotificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Passing null removes every pending frame Runnable, so no frame runs after the
            // service is destroyed.
            handler.removeCallbacksAndMessages(null);
            unregisterReceiver(deleteReceiver);
            this.loopCountMap.clear();
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    /**
     * Removing both entries makes the id's frame Runnable return at its next run without
     * reposting. The service stops when the last id playing an animation is cleared.
     */
    private void clearMap(int iNotificationId) {
        try {
            this.frameTimeMap.remove(iNotificationId);
            this.loopCountMap.remove(iNotificationId);
            if (this.frameTimeMap.size() == 0) {
                stopSelf();
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }

    @Override
    public int onStartCommand(final Intent iIntent, int flags, int startId) {
        try {
            if (iIntent != null) {
                if (iIntent.hasExtra("notification_id")) {
                    final int notificationId = iIntent.getIntExtra("notification_id", 0);

                    // A repeated start for an id that is already playing is ignored, so each
                    // notification has at most one animation loop.
                    if (frameTimeMap.containsKey(notificationId)) {
                        return super.onStartCommand(iIntent, flags, startId);
                    }

                    // Entries are added before decoding begins, so playback starts at time 0 with
                    // zero loops. The duplicate check above also covers the time the decode is
                    // still running.
                    frameTimeMap.put(notificationId, 0);
                    loopCountMap.put(notificationId, 0);

                    AsyncTask<Void, Void, Movie> movieAsyncTask = new AsyncTask<Void, Void, Movie>() {
                        @Override
                        protected Movie doInBackground(Void... voids) {
                            Movie gifMovie = null;
                            InputStream movieInputStream = null;
                            try {
                                // If reading or decoding fails, gifMovie stays null and
                                // createAndUpdateNotification posts nothing.
                                movieInputStream = StaticUtils.getInputStreamFromFile(context, notificationId);
                                gifMovie = Movie.decodeStream(movieInputStream);
                                StaticUtils.closeSilently(movieInputStream);
                            } catch (Exception exc) {
                                Insider.Instance.putErrorLog(exc);
                            }
                            return gifMovie;
                        }

                        @Override
                        protected void onPostExecute(Movie iMovie) {
                            super.onPostExecute(iMovie);
                            try {
                                // AsyncTask calls onPostExecute on the main thread, where the
                                // handler's frames also run.
                                createAndUpdateNotification(iMovie, iIntent);
                            } catch (Exception exc) {
                                Insider.Instance.putErrorLog(exc);
                            }
                        }
                    };
                    movieAsyncTask.execute();

                }
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
        return super.onStartCommand(iIntent, flags, startId);
    }

    /**
     * Builds the notification for the id in iIntent's "notification_id" extra. With iSeparate
     * false, it is the animated notification: the play button is hidden and dismissing sends
     * "delete_gif_broadcast". With iSeparate true and a bitmap, it shows that static frame with a
     * visible play button that broadcasts "gif_play_clicked" to GifPlayReceiver. Returns null if
     * any step throws.
     */
    private Notification createNotification(Intent iIntent, Bitmap iBitmap, boolean iSeparate) {
        Notification cReturnNotification = null;
        try {
            Intent cNotificationIntent = new Intent(this, InsiderActivity.class);
            // All original extras are copied so that tapping the notification opens
            // InsiderActivity with the push payload.
            cNotificationIntent.putExtras(iIntent);

            int cNotificationId = iIntent.getIntExtra("notification_id", 0);
            PendingIntent cDeletePendingIntent = StaticUtils.getGifDeletePendingIntent(context,
                    iSeparate ? "delete_seperate_gif_broadcast" : "delete_gif_broadcast", cNotificationId);
            // The int-cast current time serves as a request code that differs between calls. This
            // stops FLAG_UPDATE_CURRENT from overwriting the extras of another notification's
            // PendingIntent.
            PendingIntent cPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(),
                    cNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            int cSmallIcon = StaticUtils.getDrawableById(getApplicationContext(), "insider_notification_icon");
            // Falls back to the app's own icon when no insider_notification_icon drawable exists.
            if (cSmallIcon == 0) {
                cSmallIcon = getApplicationInfo().icon;
            }

            NotificationCompat.Builder cNotificationBuilder;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cNotificationBuilder = new NotificationCompat.Builder(context, "InteractivePush");
                cNotificationBuilder.setChannelId("InteractivePush");
            } else {
                cNotificationBuilder = new NotificationCompat.Builder(context);
            }
            cNotificationBuilder
                    .setSmallIcon(cSmallIcon)
                    .setAutoCancel(iSeparate)
                    .setContentTitle(iIntent.getStringExtra("title"))
                    .setContentText(iIntent.getStringExtra("message"))
                    .setTicker(iIntent.getStringExtra("message"))
                    .setDeleteIntent(cDeletePendingIntent)
                    .setContentIntent(cPendingIntent);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance makes the channel silent, so reposting every 50 ms makes no
                // sound.
                NotificationChannel cNotificationChannel = new NotificationChannel("InteractivePush",
                        "InteractivePush",
                        NotificationManager.IMPORTANCE_LOW);

                cNotificationBuilder.setChannelId("InteractivePush");
                mNotificationManager.createNotificationChannel(cNotificationChannel);
            }
            Notification cNotification = cNotificationBuilder.build();
            cReturnNotification = cNotification;
            // The expanded layout is attached after build() and filled with the small icon, title
            // and message. The gif image view is set later.
            cNotification.bigContentView = new RemoteViews(context.getPackageName(),
                    R.layout.ins_lay_xcv_expanded);
            cNotification.bigContentView.setImageViewResource(R.id.notify_icon, cSmallIcon);
            cNotification.bigContentView.setTextViewText(R.id.notTitleTv, iIntent.getStringExtra("title"));
            cNotification.bigContentView.setTextViewText(R.id.notDescTv, iIntent.getStringExtra("message"));
            cNotification.bigContentView.setViewVisibility(R.id.playGifBt, iSeparate ? View.VISIBLE : View.GONE);

            // In the animated case the bitmap is null, and the frame Runnable fills gifIv on every
            // tick instead.
            if (iBitmap != null) {
                cNotification.bigContentView.setImageViewBitmap(R.id.gifIv, iBitmap);
                Intent cGifIntent = new Intent("gif_play_clicked");
                cGifIntent.setClass(this, GifPlayReceiver.class);
                cGifIntent.putExtras(iIntent);
                PendingIntent cGifPendingIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(),
                        cGifIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                cNotification.bigContentView.setOnClickPendingIntent(R.id.playGifBt, cGifPendingIntent);
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
        return cReturnNotification;
    }

    /**
     * Posts a self-repeating frame Runnable. One bitmap sized to the GIF is redrawn for every
     * frame, and the same Notification object is reposted each tick. Trace for a 120 ms GIF:
     * frames are drawn at 0, 50 and 100 ms. At 150 ms the time resets to 0 and the loop count goes
     * up by one. After the fifth loop the count equals PLAY_LIMIT, the state is cleared, and the
     * static notification is posted with the last drawn frame. If the movie is null or the API is
     * below 16, nothing is posted.
     */
    private void createAndUpdateNotification(Movie iMovie, Intent iIntent) {
        try {
            final int notificationId = iIntent.getIntExtra("notification_id", 0);
            if (iMovie != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                final Notification cNotification = createNotification(iIntent, null, false);
                final Bitmap movieBitmap = Bitmap.createBitmap(iMovie.width(), iMovie.height(), Bitmap.Config.ARGB_8888);

                final int movieDuration = iMovie.duration();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Missing entries mean the notification was deleted or playback has
                            // finished. The Runnable then returns without rescheduling, which ends
                            // the loop.
                            if (frameTimeMap.containsKey(notificationId)
                                    && loopCountMap.containsKey(notificationId)) {

                                if (loopCountMap.get(notificationId) < PLAY_LIMIT) {
                                    int frameTime = frameTimeMap.get(notificationId);
                                    if (movieDuration >= frameTime) {
                                        Canvas canvas = new Canvas(movieBitmap);
                                        iMovie.setTime(frameTimeMap.get(notificationId));
                                        iMovie.draw(canvas, 0, 0);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            cNotification.bigContentView.setImageViewBitmap(R.id.gifIv, movieBitmap);
                                        }
                                        frameTimeMap.put(notificationId, frameTime + 50);
                                        mNotificationManager.notify(iIntent.getIntExtra("notification_id", 0), cNotification);
                                    } else {
                                        frameTimeMap.put(notificationId, 0);
                                        loopCountMap.put(notificationId, loopCountMap.get(notificationId) + 1);
                                    }
                                    // Reschedules on every tick, including a tick that only resets
                                    // the time. Each loop boundary therefore costs one 50 ms tick
                                    // with no redraw.
                                    handler.postDelayed(this, 50);
                                } else {
                                    // clearMap runs first and may stop the service if this was its
                                    // last id. The final notify still goes through the
                                    // NotificationManager held in the field.
                                    if(loopCountMap.get(notificationId) == PLAY_LIMIT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                                        clearMap(notificationId);
                                        mNotificationManager.notify(notificationId, createNotification(iIntent, movieBitmap, true));
                                    }
                                }
                            }
                        } catch (Exception exc) {
                            Insider.Instance.putErrorLog(exc);
                        }
                    }
                });
            } else {
                clearMap(notificationId);
            }
        } catch (Exception exc) {
            Insider.Instance.putErrorLog(exc);
        }
    }


}
