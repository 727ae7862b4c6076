/*
 * Applies experiment variants to the views of the current activity and records which experiments
 * were shown and how often tracked buttons were clicked. startExperimenting starts a background
 * load of the per-activity experiment map if none is held yet. It also installs a self-removing
 * global layout listener on the decor view, which calls placeViews once the map is present.
 * placeViews finds the experiments for the activity's simple class name, marks each as shown in
 * the static maps and the database, and restyles each matching view; tracked buttons also get a
 * transparent touch overlay that counts releases. The static viewMap and variantMatcher are read
 * by ExperimentUtils.getLogs, which clears viewMap after reading it.
 */
package com.pelteno.insider.experiments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelteno.insider.Insider;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ExperimentFactory {
    /**
     * Holds two kinds of key. "Controller+viewId+experimentId" maps to a click count, for example
     * "MainActivity+100+7" -> 3. A bare experiment id string such as "7" maps to 1 and marks that
     * experiment as shown.
     */
    public static HashMap<String, Integer> viewMap = new HashMap<>();
    /**
     * Maps experiment id to variant id. It is filled in placeViews and read when logs are built.
     */
    public static HashMap<Integer, Integer> variantMatcher = new HashMap<>();

    /**
     * Activity simple class name to its experiments. Null means not loaded yet; both loader
     * callbacks replace it whole.
     */
    private HashMap<String, ArrayList<ExperimentModel>> experimentListMap;
    private ExperimentDatabaseHelper experimentDatabaseHelper;

    public ExperimentFactory(Context context) {
        super();

        experimentDatabaseHelper = new ExperimentDatabaseHelper(context);
    }

    /**
     * Moves the button into a transparent RelativeLayout at the same child index and with the same
     * layout params. A transparent Button is then laid over it to count taps. This only happens
     * when the model has track set.
     */
    private void wrapButtonForClickTracking(final Activity activity, final Button trackedButton, final ExperimentModel experimentModel) {
        try {
            if (experimentModel != null && experimentModel.isTrack()) {
                final ViewGroup parent = (ViewGroup) trackedButton.getParent();
                if (parent != null) {
                    // After a first wrap the button's parent is the tagged wrapper, so a repeated
                    // call on the same button stops here instead of nesting another wrapper.
                    if (parent.getTag() != null && parent.getTag().equals("insider_experiments_attached")) {
                        return;
                    }

                    // The index is read before removal so the wrapper takes the button's old slot
                    // and sibling order is kept.
                    final int index = parent.indexOfChild(trackedButton);
                    parent.removeView(trackedButton);

                    final RelativeLayout relativeLayout = new RelativeLayout(activity);
                    relativeLayout.setLayoutParams(trackedButton.getLayoutParams());
                    relativeLayout.setBackgroundColor(Color.TRANSPARENT);
                    relativeLayout.setTag("insider_experiments_attached");
                    relativeLayout.addView(trackedButton);
                    parent.addView(relativeLayout, index);

                    // The overlay is built in a posted runnable, so it runs later on the UI
                    // thread, after this reparenting call has returned.
                    trackedButton.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Button touchOverlay = new Button(activity);
                                touchOverlay.setLayoutParams(trackedButton.getLayoutParams());
                                touchOverlay.setBackgroundColor(Color.TRANSPARENT);
                                // The experiment id stored as the tag is read back as an int in
                                // the touch listener.
                                touchOverlay.setTag(experimentModel.getExperimentId());
                                touchOverlay.bringToFront();
                                touchOverlay.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        try {
                                            // Only ACTION_UP is counted, so one completed touch
                                            // adds one click. Buttons with an id of 0 or below are
                                            // not counted.
                                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                if (trackedButton.getId() > 0 && touchOverlay.getTag() != null) {
                                                    final String controllerName = activity.getClass().getSimpleName();
                                                    final int viewId = trackedButton.getId();
                                                    final int experimentId = (int) touchOverlay.getTag();
                                                    // Example: activity MainActivity, button id 100 and
                                                    // experiment 7 give the key "MainActivity+100+7".
                                                    String key = controllerName + "+" + viewId + "+" + experimentId;
                                                    if (viewMap.containsKey(key)) {
                                                        viewMap.put(key, viewMap.get(key) + 1);
                                                    } else {
                                                        viewMap.put(key, 1);
                                                    }
                                                    // for marking which experiment shown
                                                    viewMap.put(String.valueOf(experimentId), 1);
                                                }
                                            }
                                            // Every event, counted or not, is passed on to the
                                            // real button so it still reacts to presses. Returning
                                            // true keeps the overlay as the consumer of the
                                            // gesture.
                                            trackedButton.dispatchTouchEvent(motionEvent);
                                        } catch (Exception ex) {
                                            Insider.Instance.putErrorLog(ex);
                                        }
                                        return true;
                                    }
                                });

                                // The overlay is added after the button, so it sits above it in
                                // the wrapper and receives touches first.
                                relativeLayout.addView(touchOverlay);
                            } catch (Exception ex) {
                                Insider.Instance.putErrorLog(ex);
                            }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    /**
     * Runs once per decor-view listener, after the map has loaded.
     */
    private void placeViews(Activity activity, View rootView) {
        try {
            final String controllerName = activity.getClass().getSimpleName();

            if (experimentListMap != null && experimentListMap.containsKey(controllerName)) {
                ArrayList<ExperimentModel> experimentModels = experimentListMap.get(controllerName);

                for (ExperimentModel experimentModel : experimentModels) {
                    if (experimentModel != null && experimentModel.getViewType() != null) {
                        // The experiment is marked as shown here, before its view is looked up, so
                        // it is recorded even if no matching view exists in this layout.
                        viewMap.put(String.valueOf(experimentModel.getExperimentId()), 1);
                        variantMatcher.put(experimentModel.getExperimentId(), experimentModel.getVariantId());
                        experimentDatabaseHelper.updateExperimentAsShown(experimentModel.getExperimentId());

                        View view;
                        // The type string must match exactly. Any other type, or a view of the
                        // wrong class, leaves the layout unchanged.
                        switch (experimentModel.getViewType()) {
                            case "TextView":
                                view = rootView.findViewById(experimentModel.getViewId());
                                if (view != null && view instanceof TextView) {
                                    // No drawable map is passed from this path.
                                    ExperimentUtils.setTextViewAttributes((TextView) view, experimentModel, activity, null);
                                }
                                break;
                            case "ImageView":
                                view = rootView.findViewById(experimentModel.getViewId());
                                if (view != null && view instanceof ImageView) {
                                    ExperimentUtils.setImageViewAttributes((ImageView) view, experimentModel, activity, null);
                                }
                                break;
                            case "Button":
                                view = rootView.findViewById(experimentModel.getViewId());
                                if (view != null && view instanceof Button) {
                                    Button button = (Button) view;
                                    ExperimentUtils.setButtonAttributes(button, experimentModel, activity, null);
                                    wrapButtonForClickTracking(activity, button, experimentModel);
                                }
                                break;
                                default: break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    public void stopExperiment() {
        // Drops the loaded map after calling loadShownExperiments, so the next startExperimenting
        // starts a fresh background load.
        experimentDatabaseHelper.loadShownExperiments();
        experimentListMap = null;
    }

    /**
     * The load and the listener setup are independent. The listener simply returns early on each
     * layout pass until the map arrives.
     */
    public void startExperimenting(final Activity activity) {
        try {
            if (experimentListMap == null) {
                AsyncExperimentLoader task = new AsyncExperimentLoader(experimentDatabaseHelper, new ExperimentLoader() {
                    @Override
                    public void loadedExperiment(HashMap<String, ArrayList<ExperimentModel>> experimentsByActivity) {
                        experimentListMap = experimentsByActivity;
                        // Forces another layout pass, so the listener, which returned early while
                        // the map was null, runs again now that data exists.
                        activity.getWindow().getDecorView().requestLayout();
                    }
                });

                task.execute();
            }

            // Attach a one-shot global layout listener to the decor view;
            // after the first layout the experiments for this activity are applied.
            final View decorView = activity.getWindow().getDecorView();
            // The "attached" tag limits this to one listener per decor view. The tag is never
            // cleared, so once the listener has removed itself a later call on the same window
            // adds no new one.
            if (decorView.getTag() == null) {
                decorView.setTag("attached");
                decorView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {
                                try {
                                    // Wait until the experiments have been loaded.
                                    if (experimentListMap == null) {
                                        return;
                                    }
                                    // Ensure you call it only once :
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    } else {
                                        decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    }

                                    placeViews(activity, decorView);
                                } catch (Exception ex) {
                                    Insider.Instance.putErrorLog(ex);
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            Insider.Instance.putErrorLog(ex);
        }
    }

    // Parses the received experiments asynchronously and keeps the resulting
    // experiment models, grouped by activity name.
    public void loadExperiments(JSONObject jsonObject, Context context) {
        // The parser result replaces the whole map. Unlike startExperimenting, no new layout is
        // requested here.
        AsyncExperimentParser asyncParser = new AsyncExperimentParser(context, experimentDatabaseHelper, new ExperimentLoader() {
            @Override
            public void loadedExperiment(HashMap<String, ArrayList<ExperimentModel>> experimentsByActivity) {
                experimentListMap = experimentsByActivity;
            }
        });
        asyncParser.execute(jsonObject);
    }
}
