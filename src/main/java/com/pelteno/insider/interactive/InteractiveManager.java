/*
 * Renders the expanded views of interactive push notifications from images saved ahead of time.
 * saveFilesInternally downloads each slide image into a per-campaign private folder and replaces
 * the slide's "image_url" with the local path. pushDiscovery and pushInteractive later read those
 * files to fill a RemoteViews layout for the page in "insCurrentPage". A tap on a slide opens
 * InsiderActivity through createDeeplinking, and a tap on an arrow or thumbnail goes through
 * createArrow back to InteractiveDirectionReceiver, which redraws at the new page.
 */
package com.pelteno.insider.interactive;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderActivity;
import com.pelteno.insider.R;
import com.pelteno.insider.StaticUtils;
import com.pelteno.insider.models.InteractivePush;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class InteractiveManager {

    /**
     * One request code per item and arrow: with FLAG_UPDATE_CURRENT, a code given twice would rewrite
     * the extras (the deep link, the page) of the pending intent made first.
     */
    private static final AtomicInteger requestCodes = new AtomicInteger((int) System.currentTimeMillis());

    /**
     * Slide i is saved under the file name i ("0", "1", ...). If any image fails to download or
     * save, the whole slide list is cleared, so the push ends up with no slides rather than a
     * partial set.
     */
    public static void saveFilesInternally(Context context, InteractivePush interactivePush, String campId) {
        try {
            ArrayList<HashMap<String, String>> extras = interactivePush.getMapList();
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir("interactive_push-" + campId, Context.MODE_PRIVATE);
            if (directory.isDirectory()) {
                // Only the contents are removed, so the folder can take the new images, and files
                // left from an older payload with more slides do not survive.
                InteractiveUtils.emptyFolder(directory);
            }

            for (int i = 0, size = extras.size(); i < size; i++) {
                HashMap<String, String> extra = extras.get(i);
                Bitmap bitmap = InteractiveUtils.scaleToFill(context, extra.get("image_url"), interactivePush.getInteractivePushType());
                if (bitmap != null) {
                    String imagePath = InteractiveUtils.saveToInternalStorage(bitmap, directory, String.valueOf(i));
                    if (!imagePath.equals("")) {
                        extra.put("image_url", imagePath);
                    } else {
                        // This bitmap was scaled but not written, so its pixels are freed before
                        // giving up.
                        bitmap.recycle();
                        extras.clear();
                        break;
                    }
                } else {
                    extras.clear();
                    break;
                }
            }
            // The list now holds local paths or, after any failure, no slides.
            interactivePush.setMapList(extras);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Shows the current page as a large image with a headline and a button that share one deep
     * link, above a row of thumbnails; each thumbnail redraws the notification at its own page.
     * Colors are taken from the details map only for keys it contains. Returns false when any
     * slide image cannot be read; an exception is logged and leaves the result true.
     */
    public static boolean pushDiscovery(Context context, Notification notification, Intent intent, int iconResId) {
        boolean showNotification = true;
        try {

            InteractivePush interactivePush = (InteractivePush) intent.getSerializableExtra("interactivePush");
            // The page is used as an index without wrapping, so a value outside 0 to page_count -
            // 1 leaves the main image, title and click actions unset.
            int currentPage = intent.getIntExtra("insCurrentPage", 0);
            ArrayList<HashMap<String, String>> mapList = interactivePush.getMapList();
            int page_count = mapList.size();

            notification.bigContentView = new RemoteViews(context.getPackageName(), StaticUtils.getLayoutById(context, "ins_lay_xcv_discovery"));

            HashMap<String, String> details = interactivePush.getDetails();

            notification.bigContentView.setTextViewText(StaticUtils.getIdByName(context, "ins_direction_bt"), details.get("button_text"));

            InteractiveUtils.setInt(context, notification, details, "setBackgroundColor", "ins_discovery_background", "background_color");
            InteractiveUtils.setInt(context, notification, details, "setBackgroundColor", "ins_direction_bt", "button_background_color");
            InteractiveUtils.setInt(context, notification, details, "setTextColor", "ins_direction_bt", "button_color");
            InteractiveUtils.setInt(context, notification, details, "setTextColor", "ins_dis_title", "text_color");

            for (int i = 0; i < page_count; i++) {
                // The slide is copied so that the remove calls below leave the push's own map
                // unchanged; the push travels on in every pending intent built from this intent.
                HashMap<String, String> slide = new HashMap<>(mapList.get(i));
                Bitmap bitmap = InteractiveUtils.loadImageForCarousel(slide.remove("image_url"));
                if (bitmap != null) {

                    // Every thumbnail frame first takes the background color; the current page's
                    // frame is then repainted with highlight_color to mark it.
                    InteractiveUtils.setInt(context, notification, details, "setBackgroundColor", String.format("bord_%d", i), "background_color");
                    InteractiveUtils.setInt(context, notification, details, "setBackgroundColor", String.format("inner_color_%d", i), "background_color");

                    if (currentPage == i) {
                        notification.bigContentView.setImageViewBitmap(StaticUtils.getIdByName(context, "img_main"), bitmap);
                        notification.bigContentView.setTextViewText(StaticUtils.getIdByName(context, "ins_dis_title"), slide.remove("headline"));
                        PendingIntent deeplinking = createDeeplinking(context, intent, slide, "discovery");
                        notification.bigContentView.setOnClickPendingIntent(StaticUtils.getIdByName(context, "img_main"), deeplinking);
                        notification.bigContentView.setOnClickPendingIntent(StaticUtils.getIdByName(context, "ins_direction_bt"), deeplinking);
                        InteractiveUtils.setInt(context, notification, details, "setBackgroundColor", String.format("bord_%d", i), "highlight_color");
                    }
                    notification.bigContentView.setImageViewBitmap(StaticUtils.getIdByName(context, String.format("img_%d", i)), bitmap);
                    notification.bigContentView.setOnClickPendingIntent(StaticUtils.getIdByName(context, String.format("img_%d", i)), createArrow(context, intent, i));

                    notification.bigContentView.setImageViewResource(R.id.discoveryIconIv, iconResId);

                } else {
                    showNotification = false;
                    break;
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return showNotification;
    }

    /**
     * Fills every slot of the carousel or slider layout, rotated so that slot 0 shows the current
     * page. Example: with 3 slides and currentPage 2, slots 0, 1 and 2 show slides 2, 0 and 1. The
     * arrows send the previous and next page, wrapping at both ends.
     */
    public static boolean pushInteractive(Context context, Notification notification, Intent intent, int iconResId) {
        boolean showNotification = true;
        try {

            InteractivePush interactivePush = (InteractivePush) intent.getSerializableExtra("interactivePush");

            ArrayList<HashMap<String, String>> mapList = interactivePush.getMapList();
            int page_count = mapList.size();

            int currentPage = intent.getIntExtra("insCurrentPage", 0);
            // The right arrow can send page_count, which wraps to 0 here; with 3 slides, going
            // right from page 2 sends 3, and the next draw uses page 0.
            int newPage = currentPage % page_count;

            // moving left from the first page wraps around to the last one
            int previousBase = newPage;
            // Example: with 3 slides, page 0 gives previousBase 3, so the left arrow sends page 2;
            // page 1 sends 0.
            if (previousBase == 0) {
                previousBase = page_count;
            }

            String pushName;
            if (interactivePush.getInteractivePushType() == InteractiveUtils.CAROUSEL_PUSH) {
                pushName = "carousel";
            } else {
                pushName = "slider";
            }

            notification.bigContentView = new RemoteViews(context.getPackageName(), StaticUtils.getLayoutById(context, String.format("ins_lay_xcv_%s", pushName)));

            for (int i = 0; i < page_count; i++) {
                int j = (i + currentPage) % page_count;
                HashMap<String, String> slide = new HashMap<>(mapList.get(j));
                Bitmap bitmap = InteractiveUtils.loadImageForCarousel(slide.remove("image_url"));
                if (bitmap != null) {
                    int layoutId = StaticUtils.getIdByName(context, String.format("layout_%d", i));
                    notification.bigContentView.setViewVisibility(layoutId, View.VISIBLE);

                    notification.bigContentView.setImageViewBitmap(StaticUtils.getIdByName(context, String.format("img_%d", i)), bitmap);
                    notification.bigContentView.setTextViewText(StaticUtils.getIdByName(context, String.format("title_%d", i)), slide.remove("headline"));
                    notification.bigContentView.setTextViewText(StaticUtils.getIdByName(context, String.format("content_%d", i)), slide.remove("description"));
                    notification.bigContentView.setOnClickPendingIntent(layoutId, createDeeplinking(context, intent, slide, pushName));

                } else {
                    showNotification = false;
                    break;
                }
            }

            // A single slide has no other page to move to, so both arrows are hidden.
            if (page_count == 1) {
                notification.bigContentView.setViewVisibility(R.id.leftBt, View.GONE);
                notification.bigContentView.setViewVisibility(R.id.rightBt, View.GONE);
            } else {
                notification.bigContentView.setOnClickPendingIntent(R.id.leftBt, createArrow(context, intent, previousBase - 1));
                notification.bigContentView.setOnClickPendingIntent(R.id.rightBt, createArrow(context, intent, newPage + 1));
            }

            notification.bigContentView.setImageViewResource(R.id.carouselIconIv, iconResId);


        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return showNotification;
    }

    /**
     * Makes the InsiderActivity intent for a tapped slide: the slide's "id" under the push name,
     * then every extra of the incoming intent, then each remaining slide key such as deep link
     * values. A later put replaces an earlier one with the same key. It removes "id" from the
     * given map, so callers pass a copy. Returns null if building fails.
     */
    private static PendingIntent createDeeplinking(Context context, Intent intent, HashMap<String, String> slide, String name) {

        PendingIntent pendingIntent = null;
        try {

            Intent clickIntent = new Intent(context, InsiderActivity.class);
            String itemId = slide.remove("id");
            clickIntent.putExtra(name, itemId);
            clickIntent.putExtras(intent);

            if (slide.size() > 0) {
                for (String key : slide.keySet()) {
                    clickIntent.putExtra(key, slide.get(key));
                }
            }

            pendingIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return pendingIntent;
    }

    /**
     * Copies every extra of the current intent and replaces only insCurrentPage, so the receiver
     * rebuilds the same notification at the new page; setClass, not the action string, selects the
     * receiver.
     */
    private static PendingIntent createArrow(Context context, Intent intent, int page) {

        PendingIntent pendingIntent = null;
        try {
            Intent arrowIntent = new Intent("direction_clicked");
            arrowIntent.setClass(context, InteractiveDirectionReceiver.class);
            arrowIntent.putExtras(intent);
            arrowIntent.putExtra("insCurrentPage", page);

            pendingIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), arrowIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }

        return pendingIntent;
    }


}
