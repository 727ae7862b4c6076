/*
 * Helpers for interactive push notifications: parsing the JSON payload into an InteractivePush,
 * downloading and scaling slide images, writing them to and reading them from private storage,
 * building the delete broadcast, applying colors to views of the expanded layout, and picking the
 * notification icon. Most helpers log failures through putErrorLog and return null, an empty
 * string or no change instead of throwing.
 */
package com.pelteno.insider.interactive;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;
import com.pelteno.insider.models.InteractivePush;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class InteractiveUtils {

    /**
     * These values are compared with the payload's "type" field: 0 is carousel, 1 is slider and 2
     * is discovery.
     */
    static final int CAROUSEL_PUSH = 0;
    private static final int SLIDER_PUSH = 1;
    public static final int DISCOVERY_PUSH = 2;

    /**
     * Each child is deleted before its own contents, so a subfolder that held files remains,
     * empty, after the call; the given directory itself is never removed here.
     */
    public static void emptyFolder(File directory) {
        try {
            if (directory.isDirectory()) {
                for (File child : directory.listFiles()) {
                    child.delete();
                    emptyFolder(child);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public static Intent deleteIntent(Context context, String campId) {
        Intent intent = new Intent("delete_interactive_broadcast");
        intent.setClass(context, DeleteInteractiveReceiver.class);
        intent.putExtra("camp_id", campId);
        return intent;
    }

    /**
     * Calls the RemoteViews int setter named by methodName, such as "setBackgroundColor", on the
     * view named viewIdName, using the color stored under colorKey. For example, "#FF0000" sets
     * opaque red. A missing key leaves the layout's own color, and a string Color.parseColor
     * cannot read is logged.
     */
    public static void setInt(Context context, Notification notification, HashMap<String, String> details, String methodName, String viewIdName, String colorKey) {

        try {
            if (details.containsKey(colorKey))
                notification.bigContentView.setInt(StaticUtils.getIdByName(context, viewIdName), methodName, Color.parseColor(details.get(colorKey)));
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

    }

    public static PendingIntent getInteractiveDeletePendingIntent(Context context, String campId) {
        PendingIntent deletePendingIntent = null;
        try {
            // The request code is the current time in milliseconds cut to an int, so delete
            // intents made at different moments get different codes and FLAG_UPDATE_CURRENT does
            // not rewrite another campaign's camp_id.
            deletePendingIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), deleteIntent(context, campId), PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return deletePendingIntent;
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Downloads the image and scales it, keeping its aspect ratio, to fit a box set by push type:
     * a slider uses the screen width by ins_car_im_size, a carousel a square of ins_car_im_size,
     * and discovery half the screen width by ins_car_disc_size. An unknown type or failed download
     * returns null.
     */
    public static Bitmap scaleToFill(Context context, String imageUrl, int pushType) {
        Bitmap scaledBitmap = null;
        try {
            float targetHeight = StaticUtils.getDimensionByName(context, "ins_car_im_size");
            float targetWidth;

            switch (pushType) {
                case SLIDER_PUSH:
                    targetWidth = getMetrics(context).widthPixels;
                    break;
                case CAROUSEL_PUSH:
                    targetWidth = targetHeight;
                    break;
                case DISCOVERY_PUSH:
                    targetWidth = getMetrics(context).widthPixels / 2.0F;
                    targetHeight = StaticUtils.getDimensionByName(context, "ins_car_disc_size");
                    break;
                default:
                    targetWidth = 0;
            }

            Bitmap sourceBitmap = StaticUtils.getBitmapFromURL(imageUrl);

            if (sourceBitmap == null || targetWidth == 0) {
                return null;
            }


            float xScale = targetWidth / sourceBitmap.getWidth();
            float yScale = targetHeight / sourceBitmap.getHeight();
            // The smaller factor keeps both sides inside the box, scaling up or down. Example: a
            // 300x150 box and a 600x600 source give 0.5 and 0.25, so the ratio is 0.25 and the
            // result is 150x150.
            float ratio = yScale > xScale ? xScale : yScale;

            if (ratio != 1) {
                int scaleWidth = (int) (sourceBitmap.getWidth() * ratio);
                int scaleHeight = (int) (sourceBitmap.getHeight() * ratio);
                scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaleWidth, scaleHeight, true);
                // The source is recycled only when a new bitmap was made; at a ratio of exactly 1
                // it is itself the result.
                sourceBitmap.recycle();
            } else {
                scaledBitmap = sourceBitmap;
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return scaledBitmap;
    }

    /**
     * Writes a PNG, for which the quality value has no effect, under a name with no extension. Any
     * failure, including on close, returns an empty string, which saveFilesInternally treats as a
     * failed save.
     */
    public static String saveToInternalStorage(Bitmap bitmapImage, File directory, String name) {

        String returnPath = "";
        try {
            returnPath = directory.getAbsolutePath() + "/" + name;
            File file = new File(directory, name);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                returnPath = "";
                Insider.Instance.putErrorLog(e);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception e) {
                    returnPath = "";
                    Insider.Instance.putErrorLog(e);
                }

            }
        } catch (Exception e) {
            returnPath = "";
            Insider.Instance.putErrorLog(e);
        }
        return returnPath;
    }

    /**
     * Returns null when the file is missing or cannot be decoded as an image.
     */
    public static Bitmap loadImageForCarousel(String path) {
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(fileInputStream);
                StaticUtils.closeSilently(fileInputStream);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return bitmap;
    }

    /**
     * Each entry of "slides" becomes a flat map of strings. Example:
     * {"image_url":"a","deep_links":{"url":"b"}} gives image_url=a and url=b. A missing "slides"
     * returns null, but a push already built is returned even if "type" then fails to parse.
     */
    public static InteractivePush getInteractivePayload(String payload) {
        InteractivePush interactivePush = null;
        try {
            JSONObject payloadObject = new JSONObject(payload);
            JSONArray jsonArray = payloadObject.getJSONArray("slides");

            int length = jsonArray.length();

            ArrayList<HashMap<String, String>> mapList = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                JSONObject carouselTemplateDetails = jsonArray.getJSONObject(i);

                HashMap<String, String> map = new HashMap<>();
                Iterator<String> jsonKeys = carouselTemplateDetails.keys();
                while (jsonKeys.hasNext()) {
                    String key = jsonKeys.next();
                    // Deep link keys share the slide's map, so a deep link key that matches a
                    // slide key is overwritten or overwrites it, depending on iteration order.
                    if (key.equals("deep_links")) {
                        JSONObject json = carouselTemplateDetails.getJSONObject(key);
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            map.put(next, json.getString(next));
                        }
                    } else {
                        map.put(key, carouselTemplateDetails.getString(key));
                    }
                }
                mapList.add(map);
            }

            interactivePush = new InteractivePush(mapList);
            interactivePush.setInteractivePushType(payloadObject.getInt("type"));
            if (payloadObject.has("details")) {
                interactivePush.setDetails(payloadObject.getJSONObject("details"));
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return interactivePush;
    }

    /**
     * An id of 0 means the named drawable was not found, so the app's own icon is used.
     */
    public static int getIcon(Context context) {
        int iconResId;
        iconResId = StaticUtils.getDrawableById(context, "insider_notification_icon");
        if (iconResId == 0) {
            iconResId = context.getApplicationInfo().icon;
        }
        return iconResId;
    }

}
