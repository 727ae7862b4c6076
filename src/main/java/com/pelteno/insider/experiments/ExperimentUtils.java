/*
 * Helpers for the experiment feature. getLogs turns the static shown and click maps of
 * ExperimentFactory into a JSON log, grouped by experiment, and then clears viewMap. The converter
 * methods build models from a JSON variant or from the current database cursor row. The
 * set*Attributes methods copy a model's image, text, colors, size and style onto a Button,
 * TextView or ImageView. Each method catches its own exceptions and passes them to
 * Insider.Instance.putErrorLog. A failure part way through leaves the earlier changes in place,
 * and the method returns what it has so far or null.
 */
package com.pelteno.insider.experiments;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelteno.insider.Insider;
import com.pelteno.insider.StaticUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExperimentUtils {
    /**
     * Example: viewMap {"7":1, "MainActivity+100+7":3, "9":1} with variants 7->2 and 9->5 gives
     * one entry {experiment_id:7, variant_id:2, clicks:[{view_id:100, click_count:3,
     * controller_name:"MainActivity"}]} and one entry {experiment_id:9, variant_id:5}. The order
     * of the entries follows HashMap iteration and is not fixed.
     */
    public static JSONArray getLogs() {
        JSONArray jsonArray = new JSONArray();
        try {
            final HashMap<Integer, JSONArray> clicksByExperiment = new HashMap<>();

            if (ExperimentFactory.viewMap != null && ExperimentFactory.viewMap.size() > 0) {
                for (String key : ExperimentFactory.viewMap.keySet()) {
                    // String.split takes a regex, so "+" is escaped to split on the literal
                    // character.
                    final String[] split = key.split("\\+");
                    if (split.length == 3) {
                        // A three-part key is a click count, filed under the experiment id in its
                        // third part.
                        final int experiment_id = Integer.parseInt(split[2]);
                        JSONObject clickJSONObject = new JSONObject();
                        clickJSONObject.put("view_id", Integer.parseInt(split[1]));
                        clickJSONObject.put("click_count", ExperimentFactory.viewMap.get(key));
                        clickJSONObject.put("controller_name", split[0]);

                        JSONArray clickJSONArray;
                        if (clicksByExperiment.containsKey(experiment_id)) {
                            clickJSONArray = clicksByExperiment.get(experiment_id);
                        } else {
                            clickJSONArray = new JSONArray();
                        }

                        clickJSONArray.put(clickJSONObject);
                        clicksByExperiment.put(experiment_id, clickJSONArray);
                    } else if (split.length == 1) {
                        // A one-part key is a shown marker, and its single part is the experiment
                        // id. It makes the experiment appear even when it has no clicks.
                        int clicks = Integer.parseInt(split[0]);
                        if (!clicksByExperiment.containsKey(clicks))
                            clicksByExperiment.put(clicks, new JSONArray());
                    }
                }
            }

            final JSONArray logs = new JSONArray();
            for (Integer experimentId : clicksByExperiment.keySet()) {
                JSONObject experimentLog = new JSONObject();
                experimentLog.put("experiment_id", experimentId);
                // If variantMatcher has no entry, get returns null, and org.json's put with a null
                // value leaves variant_id out.
                experimentLog.put("variant_id", ExperimentFactory.variantMatcher.get(experimentId));
                JSONArray clickLogs = clicksByExperiment.get(experimentId);
                // The clicks key is only written for experiments that have at least one click
                // entry.
                if (clickLogs != null && clickLogs.length() > 0)
                    experimentLog.put("clicks", clickLogs);
                logs.put(experimentLog);
            }
            jsonArray = logs;

            // The map is cleared only after the log has been built, so each call reports only
            // activity since the last call. An exception earlier skips the clear, keeping the
            // counts, and returns the initial empty array.
            ExperimentFactory.viewMap.clear();
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }

        return jsonArray;
    }

    /**
     * Returns null when viewId is missing or 0, or viewType is missing. Absent optional fields
     * become null, 0 or false. Example: {"viewId":100,"viewType":"Button","bold":true} gives a
     * model with null text and colors, textSize 0, and bold true.
     */
    public static ExperimentModel experimentModelConverter(int experimentId, int variantId, JSONObject variantObject) {
        try {
            final int viewId = variantObject.has("viewId") ? variantObject.getInt("viewId") : 0;
            final String viewType = variantObject.has("viewType") ? variantObject.getString("viewType") : null;
            if (viewId == 0 || viewType == null) {
                return null;
            }
            final ExperimentModel experimentModel = new ExperimentModel();
            experimentModel.setExperimentId(experimentId);
            experimentModel.setVariantId(variantId);
            experimentModel.setViewId(viewId);
            experimentModel.setViewType(viewType);
            experimentModel.setText(variantObject.has("text") ? variantObject.getString("text") : null);
            experimentModel.setTextColor(variantObject.has("textColor") ? variantObject.getString("textColor") : null);
            experimentModel.setBackgroundColor(variantObject.has("backgroundColor") ? variantObject.getString("backgroundColor") : null);
            experimentModel.setImageSource(variantObject.has("imageSource") ? variantObject.getString("imageSource") : null);
            experimentModel.setTextSize(variantObject.has("textSize") ? variantObject.getInt("textSize") : 0);
            experimentModel.setItalic(variantObject.has("italic") && variantObject.getBoolean("italic"));
            experimentModel.setBold(variantObject.has("bold") && variantObject.getBoolean("bold"));
            experimentModel.setTrack(variantObject.has("track") && variantObject.getBoolean("track"));

            return experimentModel;
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
        return null;
    }

    /**
     * Same field mapping as experimentModelConverter, but experiment and variant ids are left
     * unset.
     */
    public static ExperimentModel experimentModelConverterForPanel(JSONObject variantObject) {
        try {
            final int viewId = variantObject.has("viewId") ? variantObject.getInt("viewId") : 0;
            final String viewType = variantObject.has("viewType") ? variantObject.getString("viewType") : null;
            if (viewId == 0 || viewType == null) {
                return null;
            }
            final ExperimentModel experimentModel = new ExperimentModel();
            experimentModel.setViewId(viewId);
            experimentModel.setViewType(viewType);
            experimentModel.setText(variantObject.has("text") ? variantObject.getString("text") : null);
            experimentModel.setTextColor(variantObject.has("textColor") ? variantObject.getString("textColor") : null);
            experimentModel.setBackgroundColor(variantObject.has("backgroundColor") ? variantObject.getString("backgroundColor") : null);
            experimentModel.setImageSource(variantObject.has("imageSource") ? variantObject.getString("imageSource") : null);
            experimentModel.setTextSize(variantObject.has("textSize") ? variantObject.getInt("textSize") : 0);
            experimentModel.setItalic(variantObject.has("italic") && variantObject.getBoolean("italic"));
            experimentModel.setBold(variantObject.has("bold") && variantObject.getBoolean("bold"));
            experimentModel.setTrack(variantObject.has("track") && variantObject.getBoolean("track"));

            return experimentModel;
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
        return null;
    }

    /**
     * Keeps the variant JSON unparsed, as its toString form, together with the id, version and
     * active metadata.
     */
    public static ExperimentLoadModel experimentModelConverterForBulk(String app_version, int experimentId, int variantId, boolean activeExperiment, JSONObject variantObject) {
        try {
            final ExperimentLoadModel experimentLoadModel = new ExperimentLoadModel();
            experimentLoadModel.setVariantId(variantId);
            experimentLoadModel.setAppVersion(app_version);
            experimentLoadModel.setExperimentId(experimentId);
            experimentLoadModel.setActive(activeExperiment);
            experimentLoadModel.setReceivedExperiment(variantObject.toString());

            return experimentLoadModel;
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
        return null;
    }

    /**
     * Reads the row the cursor is currently on; the caller positions it. The active column is
     * stored as an int, where 1 means true and any other value means false.
     */
    public static ExperimentLoadModel experimentModelConverterForBulkCursor(Cursor cursor) {
        try {
            final ExperimentLoadModel experimentLoadModel = new ExperimentLoadModel();
            experimentLoadModel.setVariantId(cursor.getInt(cursor.getColumnIndex("variant_id")));
            experimentLoadModel.setExperimentId(cursor.getInt(cursor.getColumnIndex("experiment_id")));
            experimentLoadModel.setReceivedExperiment(cursor.getString(cursor.getColumnIndex("objects")));

            final int active = cursor.getInt(cursor.getColumnIndex("active"));
            experimentLoadModel.setActive(active == 1);
            experimentLoadModel.setAppVersion(cursor.getString(cursor.getColumnIndex("app_version")));

            return experimentLoadModel;
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
        return null;
    }

    /**
     * The image background is applied first, so a backgroundColor, applied later, replaces it.
     * "Initial" takes the drawable keyed "<ActivitySimpleName>Button<id>" from drawableMap, for
     * example "MainActivityButton100". Any other source name goes through
     * StaticUtils.getDrawableById.
     */
    public static Button setButtonAttributes(Button experimentButton, ExperimentModel experimentModel, final Activity activity, final Map<String, Drawable> drawableMap) {
        try {
            if (experimentModel.getImageSource() != null) {
                if (experimentModel.getImageSource().equals("Initial")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        experimentButton.setBackground(drawableMap.get(activity.getClass().getSimpleName() + "Button" + experimentButton.getId()));
                    } else {
                        experimentButton.setBackgroundDrawable(drawableMap.get(activity.getClass().getSimpleName() + "Button" + experimentButton.getId()));
                    }
                } else {
                    experimentButton.setBackgroundResource(StaticUtils.getDrawableById(experimentModel.getImageSource(), activity));
                }
            }

            if (experimentModel.getText() != null) {
                experimentButton.setText(experimentModel.getText());
            }

            if (experimentModel.getTextColor() != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws on
                // anything else. That jumps to the catch, so size and typeface are then not
                // applied.
                experimentButton.setTextColor(Color.parseColor(experimentModel.getTextColor()));
            }

            if (experimentModel.getBackgroundColor() != null) {
                setBackgroundColorWithPadding(experimentButton, Color.parseColor(experimentModel.getBackgroundColor()));
            }

            // Size is in sp. Zero or a negative value keeps the current size.
            if (experimentModel.getTextSize() > 0) {
                experimentButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, experimentModel.getTextSize());
            }

            // The typeface is reset to NORMAL first, so bold or italic left by an earlier variant
            // is cleared when the model sets neither.
            experimentButton.setTypeface(null, Typeface.NORMAL);
            if (experimentModel.isItalic() && experimentModel.isBold()) {
                experimentButton.setTypeface(null, Typeface.BOLD_ITALIC);
            } else {
                if (experimentModel.isItalic()) {
                    experimentButton.setTypeface(null, Typeface.ITALIC);
                }

                if (experimentModel.isBold()) {
                    experimentButton.setTypeface(null, Typeface.BOLD);
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }

        return experimentButton;
    }

    /**
     * Padding is saved and then restored because replacing the background can reset the view's
     * padding to the padding of the new background.
     */
    public static View setBackgroundColorWithPadding(View view, int color) {
        try {
            final int bottom = view.getPaddingBottom();
            final int top = view.getPaddingTop();
            final int right = view.getPaddingRight();
            final int left = view.getPaddingLeft();

            view.setBackgroundColor(color);
            view.setPadding(left, top, right, bottom);
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
        return view;
    }

    /**
     * setBackground exists from API 16; older versions use the deprecated setBackgroundDrawable.
     */
    private static void drawableSetter(ImageView view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * A null or empty source does nothing. When the view already has a background, the source
     * replaces that background; otherwise it replaces the image content. The check order differs
     * between the two branches: a URL containing "insider_direct" is read from storage in the
     * background branch but loaded over the network in the content branch.
     */
    public static void setImageViewAttributes(final ImageView experimentImageView, ExperimentModel experimentModel, final Activity activity, final Map<String, Drawable> drawableMap) {
        try {
            if (experimentModel.getImageSource() != null && !experimentModel.getImageSource().equals("")) {
                if (experimentImageView.getBackground() != null) {
                    if (experimentModel.getImageSource().equals("Initial")) {
                        drawableSetter(experimentImageView, drawableMap.get(activity.getClass().getSimpleName() + "ImageView" + experimentImageView.getId()));
                    } else if (experimentModel.getImageSource().contains("insider_direct")) {
                        // The bitmap is requested at the view's current width and height.
                        final Bitmap bitmap = StaticUtils.loadImageFromStorage(experimentModel.getImageSource(), experimentImageView.getWidth(), experimentImageView.getHeight());
                        drawableSetter(experimentImageView, new BitmapDrawable(activity.getResources(), bitmap));
                    } else if (experimentModel.getImageSource().startsWith("http")) {
                        // BitmapLoader runs asynchronously, so the background is set in the
                        // callback, after execute() has returned.
                        new BitmapLoader(experimentModel.getImageSource(), experimentImageView.getWidth(), experimentImageView.getHeight(), new BitmapLoader.BitmapListener() {
                            @Override
                            public void bitmapLoaded(Bitmap bitmap) {
                                drawableSetter(experimentImageView, new BitmapDrawable(activity.getResources(), bitmap));
                            }
                        }).execute();
                    } else {
                        experimentImageView.setBackgroundResource(StaticUtils.getDrawableById(experimentModel.getImageSource(), activity));
                    }
                } else {
                    if (experimentModel.getImageSource().equals("Initial")) {
                        experimentImageView.setImageDrawable(drawableMap.get(activity.getClass().getSimpleName() + "ImageView" + experimentImageView.getId()));
                    } else if (experimentModel.getImageSource().startsWith("http")) {
                        new BitmapLoader(experimentModel.getImageSource(), experimentImageView.getWidth(), experimentImageView.getHeight(), new BitmapLoader.BitmapListener() {
                            @Override
                            public void bitmapLoaded(Bitmap bitmap) {
                                experimentImageView.setImageBitmap(bitmap);
                            }
                        }).execute();
                    } else if (experimentModel.getImageSource().contains("insider_direct")) {
                        final Bitmap bitmap = StaticUtils.loadImageFromStorage(experimentModel.getImageSource(), experimentImageView.getWidth(), experimentImageView.getHeight());
                        experimentImageView.setImageBitmap(bitmap);
                    } else {
                        experimentImageView.setImageResource(StaticUtils.getDrawableById(experimentModel.getImageSource(), activity));
                    }
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * Same order and rules as setButtonAttributes, with the "Initial" key built as
     * "<ActivitySimpleName>TextView<id>".
     */
    public static void setTextViewAttributes(TextView experimentTextView, ExperimentModel experimentModel, Activity activity, final Map<String, Drawable> drawableMap) {
        try {
            if (experimentModel.getImageSource() != null) {
                if (experimentModel.getImageSource().equals("Initial")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        experimentTextView.setBackground(drawableMap.get(activity.getClass().getSimpleName() + "TextView" + experimentTextView.getId()));
                    } else {
                        experimentTextView.setBackgroundDrawable(drawableMap.get(activity.getClass().getSimpleName() + "TextView" + experimentTextView.getId()));
                    }
                } else {
                    experimentTextView.setBackgroundResource(StaticUtils.getDrawableById(experimentModel.getImageSource(), activity));
                }
            }

            if (experimentModel.getText() != null) {
                experimentTextView.setText(experimentModel.getText());
            }

            if (experimentModel.getTextColor() != null) {
                experimentTextView.setTextColor(Color.parseColor(experimentModel.getTextColor()));
            }

            if (experimentModel.getBackgroundColor() != null) {
                setBackgroundColorWithPadding(experimentTextView, Color.parseColor(experimentModel.getBackgroundColor()));
            }

            if (experimentModel.getTextSize() > 0) {
                experimentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, experimentModel.getTextSize());
            }

            // The reset to NORMAL comes before the flags, so a model without bold or italic clears
            // any earlier style.
            experimentTextView.setTypeface(null, Typeface.NORMAL);
            if (experimentModel.isItalic() && experimentModel.isBold()) {
                experimentTextView.setTypeface(null, Typeface.BOLD_ITALIC);
            } else {
                if (experimentModel.isItalic()) {
                    experimentTextView.setTypeface(null, Typeface.ITALIC);
                }

                if (experimentModel.isBold()) {
                    experimentTextView.setTypeface(null, Typeface.BOLD);
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }
}
