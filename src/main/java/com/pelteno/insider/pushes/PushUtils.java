/*
 * Notification helpers, each of which catches its own exceptions, logs them through
 * Insider.Instance.putErrorLog and returns a fallback. initChannel turns a JSON channel
 * description into a NotificationChannel, registers it and points a builder at it. getSound
 * resolves a sound name to a URI, checking the app's raw resources first. getLargeIcon and
 * getColor look up resources by fixed names. The fallback is an empty channel name, null or 0.
 */
package com.pelteno.insider.pushes;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

import org.json.JSONObject;

public class PushUtils {

  /**
   * NotificationChannel only exists from API 26, the lint warning is suppressed, and nothing here
   * checks the API level.
   */
  @SuppressLint("NewApi")
  public static String initChannel(Context iApplicationContext, NotificationCompat.Builder iNotificationBuilder,
      NotificationManager iNotificationManager, String iChannelData) {
    // The name is returned even on failure. It is empty if parsing fails before channel_name is
    // read. If the failure comes later, the name is returned even though the channel may never
    // have been created.
    String cChannelName = "";
    try {
      JSONObject cChannelObject = new JSONObject(iChannelData);
      cChannelName = cChannelObject.getString("channel_name");
      // The channel name is also used as its id, so descriptions sharing a name map to one
      // channel. A missing importance throws, which skips channel creation entirely.
      NotificationChannel cNotificationChannel = new NotificationChannel(cChannelName, cChannelName,
          cChannelObject.getInt("importance"));

      if (iNotificationBuilder != null) {
        iNotificationBuilder.setChannelId(cChannelName);
      }

      boolean cLedEnabled = false;

      // Only a positive led_color turns lights on. The hex colour below is applied only when
      // cLedEnabled is set. Example: led_color 1 with "#FF0000" gives red lights, while led_color
      // 0 with the same hex gives none.
      if (cChannelObject.has("led_color")) {
        int cLedColor = cChannelObject.getInt("led_color");
        if (cLedColor > 0) {
          cNotificationChannel.enableLights(true);
          cLedEnabled = true;
        }
      }

      if (cChannelObject.has("led_color_hex")) {
        String cLedColorHex = cChannelObject.getString("led_color_hex");
        if (!cLedColorHex.equals("") && !cChannelObject.isNull("led_color_hex") && cLedEnabled) {
          cNotificationChannel.setLightColor(Color.parseColor(cChannelObject.getString("led_color_hex")));
        }
      }

      if (cChannelObject.has("is_badge_enabled")) {
        cNotificationChannel.setShowBadge(cChannelObject.getInt("is_badge_enabled") == 1);
      }

      if (cChannelObject.has("sound")) {
        int cSoundConstant = cChannelObject.getInt("sound");
        // Sound codes: 0 silences the channel and 2 uses the custom sound_name. Any other value,
        // such as 1, leaves the system default sound.
        if (cSoundConstant == 0) {
          cNotificationChannel.setSound(null, null);
        } else if (cSoundConstant == 2) {
          if (cChannelObject.has("sound_name")) {
            String cSoundName = cChannelObject.getString("sound_name");
            if (!cSoundName.equals("") && !cChannelObject.isNull("sound_name")) {
              Uri cNotificationSound = getSound(iApplicationContext, cChannelObject.getString("sound_name"));
              cNotificationChannel.setSound(cNotificationSound, null);
            }
          }
        }
      }

      if (cChannelObject.has("is_vibration_enabled")) {
        int cVibrationEnabled = cChannelObject.getInt("is_vibration_enabled");
        cNotificationChannel.enableVibration(cVibrationEnabled == 1);
      }

      if (cChannelObject.has("is_visible_on_lock_screen")) {
        int cVisibilityEnabled = cChannelObject.getInt("is_visible_on_lock_screen");
        if (cVisibilityEnabled == 1) {
          cNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        } else {
          cNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        }
      }

      // Creation comes last so every setting above is included. Android keeps most settings of a
      // channel fixed once it exists.
      iNotificationManager.createNotificationChannel(cNotificationChannel);

    } catch (Exception exc) {
      Insider.Instance.putErrorLog(exc);
    }
    return cChannelName;
  }

  public static Uri getSound(Context iApplicationContext, String iNotificationSound) {
    Uri cSoundUri = null;

    try {
      if (iNotificationSound != null) {
        boolean cRawSound = StaticUtils.hasRawResource(iApplicationContext, iNotificationSound);
        if (cRawSound) {
          cSoundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
              + iApplicationContext.getPackageName() + "/raw/" + iNotificationSound);
        } else {
          cSoundUri = StaticUtils.checkSound(iApplicationContext, iNotificationSound);
        }
      } else {
        cSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
      }
    } catch (Exception exc) {
      Insider.Instance.putErrorLog(exc);
    }

    return cSoundUri;
  }

  public static Bitmap getLargeIcon(Context iApplicationContext) {
    Bitmap cLargeIcon = null;
    try {
      int cLargeIconResourceId = StaticUtils.getDrawableById(iApplicationContext,
          "insider_notification_large_icon");
      // An id of 0 means no such drawable exists, and the method then returns null.
      if (cLargeIconResourceId != 0) {
        cLargeIcon = BitmapFactory.decodeResource(iApplicationContext.getResources(),
            cLargeIconResourceId);
      }
    } catch (Exception exc) {
      Insider.Instance.putErrorLog(exc);
    }
    return cLargeIcon;
  }

  public static int getColor(Context iApplicationContext) {
    int cColor = 0;

    try {
      int cColorResourceId = StaticUtils.getColorById(iApplicationContext, "insider_notification_circle_color");
      // The resource id is stored first, so a missing colour resource (id 0) makes the method
      // return 0. Otherwise the id is resolved to the actual colour value.
      cColor = cColorResourceId;
      if (cColorResourceId != 0) {
        cColor = StaticUtils.getColorWrapper(iApplicationContext, cColorResourceId);
      }
    } catch (Exception exc) {
      Insider.Instance.putErrorLog(exc);
    }
    return cColor;
  }
}
