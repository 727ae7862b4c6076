/*
 * Builds and shows one configurable in-app message on top of an Activity's window, from a JSON
 * description read through InappJsonParser. A Builder collects the content and scheduling values;
 * the constructor reads the layout style, the type (which decides placement) and the inappType
 * (which decides the lead, coupon or banner behaviour). show() waits 200 ms, sizes the message
 * from the window, inflates a styled layout, fills its parts and loads HTML into an InsiderView,
 * then attaches the view invisibly and animates it in. Close clicks, content touches and action
 * callbacks end in destroy(), which animates out; onAnimationEnd then removes the views and clears
 * the shared fields. getLog and getLeadLog report impressions, the dismiss type and any lead
 * input.
 */
package com.pelteno.insider.inapps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelteno.insider.Config;
import com.pelteno.insider.Constants;
import com.pelteno.insider.Insider;
import com.pelteno.insider.R;
import com.pelteno.insider.StaticUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Acts as its own animation listener, dismiss callback and close-button click listener, so every
 * way out of the message runs through the same instance state.
 */
public class Inapp implements Animation.AnimationListener, DismissListener, View.OnClickListener {

    /**
     * Holds the Builder's values; priority, trigger, ids and content are always read back from it
     * rather than copied.
     */
    private Builder mBuilder;
    private Activity mActivity;

    /**
     * Window decor view that the message is added to and removed from; getPixels measures the
     * screen from it.
     */
    private ViewGroup mDecorView;

    /**
     * Root view that is attached to the decor view; for type 1 createMiddleInappWrapper replaces
     * it with a full-screen overlay that wraps the inflated layout.
     */
    private View mInflatedLayout;

    private LayoutInflater mInflater;

    /**
     * True from the start of the entrance animation until destroy or destroyImmediately; dismiss
     * and onClick do nothing while it is false, and onAnimationEnd cleans up only when it is
     * false.
     */
    private boolean inAppAlive;

    private InappJsonParser mInappJsonParser;

    /**
     * Counts shows; isUsedUp, getLog and getLeadLog depend on it being above zero.
     */
    private int impressionCount = 0;

    /**
     * Value reported as dismiss_type; 5 is what onClick records for the close button, 6 is set by
     * a content touch and 8 by show when type is -1.
     */
    private int dismissType = 5;

    private int closeBtGravity = Gravity.RIGHT;

    private int navigationBarHeight = 0;

    /**
     * Delay in milliseconds, set from the builder's seconds times 1000.
     */
    private int mShowAfter = 0;

    private int inappType = -1;

    private int layoutStyle;

    private String leadInput = "";

    private int type;

    private int mDelay;

    private boolean dismissedViaContentTouch = false;

    /**
     * Sizes from getPixels: in-app width, in-app height, screen width, screen height; all zero
     * until getInAppParams runs.
     */
    private int[] pixels = { 0, 0, 0, 0 };

    /**
     * Close glyph text size in pixels; stays 0 when the close typeface cannot be loaded.
     */
    private float closeBtHeight = 0;

    /**
     * Percent of usable screen height for banners; createBannerArgs changes it to 25 or 6
     * depending on inappType.
     */
    private float totalHeight = 12;

    /**
     * Percent of screen width for banners; createBannerArgs lowers it to 80 only for inappType 1.
     */
    private float totalWidth = 100;

    /**
     * View and listener kept together so destroyObjects can unregister the height watcher added by
     * addKeyboardListener.
     */
    private View mKeyboardContentView;

    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    /**
     * Chained setters followed by create(); show() on the builder forwards to the instance from
     * the last create() call, so create must run first.
     */
    public static class Builder {
        // Define the class members to hold values.
        private JSONObject mContent;

        private String mShowType;

        private String mTrigger;

        /**
         * Default animation duration in milliseconds, overridden to 250 in the constructor for
         * inappType 1 with type 2.
         */
        private int mDelay = 400;

        private int mShowAfterSeconds = 0;

        private int mVariantId = 0;

        private int mPriority = 0;

        private int mInappId = 0;

        /**
         * -1 unless setTriggerCount is called; returned as is by getTriggerCount.
         */
        private int mTriggerCount = -1;

        private Inapp inapp;
        // For each setter, return a reference to the builder
        // so that the setter can be chained
        public Builder setContent(JSONObject content) {
            mContent = content;
            return this;
        }

        public Builder setDelay(int delay) {
            mDelay = delay;
            return this;
        }

        public Builder setTrigger(String trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setTriggerCount(int triggerCount) {
            mTriggerCount = triggerCount;
            return this;
        }

        public Builder showAfter(int seconds) {
            mShowAfterSeconds = seconds;
            return this;
        }

        public Builder setVariantId(int variantId) {
            mVariantId = variantId;
            return this;
        }

        public Builder setShowType(String showType) {
            mShowType = showType;
            return this;
        }

        public Builder setInappId(int inappId) {
            mInappId = inappId;
            return this;
        }

        public Builder setPriority(int priority) {
            mPriority = priority;
            return this;
        }

        public Inapp create() {
            inapp = new Inapp(this);
            return inapp;
        }

        public void show(Activity activity, boolean increaseCount) {
            inapp.show(activity, increaseCount);
        }
    }

    /**
     * Reads the fields that drive placement and animation once; any parsing failure is logged and
     * leaves the defaults, e.g. inappType stays -1.
     */
    private Inapp(Builder builder) {
        try {
            this.mBuilder = builder;
            this.mInappJsonParser = new InappJsonParser(mBuilder.mContent);
            // Seconds to milliseconds, e.g. showAfter(3) gives 3000.
            this.mShowAfter = mBuilder.mShowAfterSeconds * 1000;
            this.layoutStyle = mInappJsonParser.getJsonInt("layoutStyle");

            this.type = mInappJsonParser.getJsonInt("type");

            this.inappType = mInappJsonParser.getJsonInt("inappType");
            // The bottom banner of inappType 1 animates in 250 ms; every other combination uses
            // the builder delay, 400 by default.
            this.mDelay = inappType == 1 && type == 2
                    ? 250 : mBuilder.mDelay;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * True for the centred (1) and full-screen (3) types; passed to StaticUtils.startInappActivity
     * when a URL action fires.
     */
    public boolean shouldOpenActivity() {
        return this.type == 1 || this.type == 3;
    }

    public int getPriority() {
        return this.mBuilder.mPriority;
    }

    public int getTriggerCount() {
        return this.mBuilder.mTriggerCount;
    }

    public String getShowType() {
        return this.mBuilder.mShowType;
    }

    public String getTrigger() {
        return this.mBuilder.mTrigger;
    }

    /**
     * An impression uses up any message whose show type is not "event"; "event" messages can be
     * shown again.
     */
    public boolean isUsedUp() {
        return !this.mBuilder.mShowType.equals("event") && this.impressionCount > 0;
    }

    public Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Steps that must stay in this order: decor view, guard checks, activity and inflater, then a
     * 200 ms post that measures, inflates and builds everything before loading content. The post
     * lets the window settle so getPixels reads its real width and height.
     */
    public void show(Activity activity, boolean increaseCount) {
        if (activity == null) {
            return;
        }
        try {
            this.mDecorView = (ViewGroup) activity.getWindow().getDecorView();

            // Stops if another in-app view with the insiderLayout id is already in this window.
            if (!checkView()) {
                return;
            }
            // A used-up message is skipped only when this show would count; callers passing false
            // can show it again.
            if (isUsedUp() && increaseCount) {
                return;
            }

            // Type -1 has no placement: the show is counted and marked with dismiss type 8 without
            // any view being built.
            if (type == -1) {
                dismissType = 8;
                this.impressionCount += 1;
                return;
            }

            this.mActivity = activity;

            this.mInflater = LayoutInflater.from(mActivity);

            ViewHelper.hideKeyboardIfVisible(this.mActivity);

            mDecorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again because another message may have been attached during the
                        // 200 ms delay.
                        if (!checkView()) {
                            return;
                        }
                        // Must be set before getInAppParams, since getPixels and the bottom margin
                        // subtract it.
                        Inapp.this.navigationBarHeight = StaticUtils.getNavigationBarHeight(mDecorView);
                        setInflatedLayout();

                        // Fills pixels; every create step below sizes its views from those values,
                        // so this call must come first.
                        FrameLayout.LayoutParams params = getInAppParams();

                        createBasedOnLayoutStyle();

                        // Runs before createInAppContentScreen so closeBtHeight is known when the
                        // TransparentView width is computed.
                        createCloseBt();

                        createLeadLayout();

                        createCouponLayout();

                        createButtonLayout();

                        createTermsLayout();

                        createInAppContentScreen(params, new ContentLoadedListener() {

                            @Override
                            public void loadContent(View view) {
                                try {
                                    // A third check, because the HTML load finishes asynchronously
                                    // and another message may have claimed the window.
                                    if (!checkView()) {
                                        return;
                                    }
                                    ViewHelper.hideKeyboardIfVisible(mActivity);
                                    // Counting here, not earlier, means only a message whose
                                    // content actually loaded counts as shown.
                                    if (increaseCount) {
                                        impressionCount += 1;
                                    }
                                    mInflatedLayout.setVisibility(View.INVISIBLE);
                                    mDecorView.addView(view);
                                } catch (Exception e) {
                                    Insider.Instance.putErrorLog(e);
                                }
                            }

                            @Override
                            public void invalidate() {
                                try {
                                    startInapp();
                                } catch (Exception e) {
                                    Insider.Instance.putErrorLog(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Insider.Instance.putErrorLog(e);
                    }
                }
            }, 200L);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * True only when a decor view is set and nothing in it has the insiderLayout id; because each
     * inflated layout holds that id, one attached message blocks the rest.
     */
    private boolean checkView() {
        try {
            if (mDecorView != null && mDecorView.findViewById(R.id.insiderLayout) == null) {
                return true;
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return false;
    }

    /**
     * Marks the message alive and plays fade-in, or slide-up for the inappType 1 bottom banner,
     * matching the exit animation picked in destroy.
     */
    private void startInapp() {
        try {
            if (mInflatedLayout != null) {
                inAppAlive = true;
                int anim = R.anim.ins_anim_xcv_fadein;
                if (inappType == 1 && type == 2) {
                    anim = R.anim.ins_anim_xcv_slideup;
                }
                animCreator(anim, View.VISIBLE);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Sets visibility first so the view is shown when entering and hidden at the end when leaving;
     * this instance receives the end callback, and the duration is mDelay for both directions.
     */
    private void animCreator(int animId, int visibility) {
        try {
            if (mInflatedLayout != null) {
                mInflatedLayout.setVisibility(visibility);
                Animation anim = AnimationUtils.loadAnimation(mActivity,
                        animId);
                anim.setAnimationListener(this);
                anim.setDuration(mDelay);
                mInflatedLayout.setAnimation(anim);
                anim.start();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Picks the layout resource by name, e.g. layoutStyle 2 loads "ins_lay_xcv_sty_2".
     */
    private void setInflatedLayout() {
        try {
            int layoutId = StaticUtils.getLayoutById(this.mActivity,
                    "ins_lay_xcv_sty_" + this.layoutStyle);
            this.mInflatedLayout = this.mInflater.inflate(layoutId, null);

            this.closeBtGravity = Gravity.RIGHT;
            // Styles 0, 1, 3, 4 and 5 put the close button on the left; any other style, such as
            // 2, keeps it on the right.
            if (this.layoutStyle == 0 || this.layoutStyle == 1
                    || this.layoutStyle == 3
                    || this.layoutStyle == 4
                    || this.layoutStyle == 5) {
                this.closeBtGravity = Gravity.LEFT;
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Sizes the container, adds an optional action overlay, applies the background and corner
     * radius, then builds the HTML for the InsiderView. The listener's loadContent attaches the
     * view and its invalidate starts the animation; when there is no htmlView both run at once.
     */
    private void createInAppContentScreen(FrameLayout.LayoutParams params,
            final ContentLoadedListener contentLoadedListener) {
        try {
            FrameLayout mainContainer = mInflatedLayout
                    .findViewById(R.id.insiderLayout);
            mainContainer.setLayoutParams(params);

            if (mInappJsonParser.contains("action")) {
                int action = mInappJsonParser.getJsonInt("action");
                String helperValue = "";
                if (mInappJsonParser.contains("actionHelper")) {
                    helperValue = mInappJsonParser.getJsonString("actionHelper");
                }
                // The overlay gets the in-app width less the close button size, e.g. 800 − 54 =
                // 746 px, plus the close gravity, action and helper value, and reports back to
                // this instance as its DismissListener.
                TransparentView transView = new TransparentView(mActivity,
                        (int) (pixels[0] - closeBtHeight),
                        this.closeBtGravity, action, helperValue, this);
                mainContainer.addView(transView);
            }

            View parentOfInapp = null;
            // Style 4 puts the background and radius on the button container instead of the
            // parentOfInapp view.
            if (this.layoutStyle != 4) {
                parentOfInapp = mInflatedLayout
                        .findViewById(R.id.parentOfInapp);
            } else {
                parentOfInapp = mInflatedLayout
                        .findViewById(R.id.buttonContainer);
            }
            float borderRadiusPercent = 0;
            if (mInappJsonParser.contains("borderRadius")) {
                borderRadiusPercent = mInappJsonParser.getJsonFloat("borderRadius");
            }
            float radius = ViewHelper.setRadiusAndBackground(pixels[2],
                    parentOfInapp,
                    mInappJsonParser.getJsonString("backgroundColor"),
                    borderRadiusPercent);

            InsiderView insiderView = mInflatedLayout
                    .findViewById(R.id.htmlView);
            if (insiderView != null) {
                insiderView.setCallbacks(new InsiderView.Browsed() {
                    @Override
                    public void load() {
                        contentLoadedListener.loadContent(mInflatedLayout);
                    }

                    @Override
                    public void invalidate() {
                        contentLoadedListener.invalidate();
                    }
                });

                DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
                // Converts device pixels to CSS pixels; with density 2.0 a 20 px radius becomes 10
                // px in the style.
                float pixelsInDP = 1 / metrics.density;
                StringBuilder str = new StringBuilder();
                float actualRadius = pixelsInDP * radius;
                String content = "";

                // With an image the HTML is only a full-cover background style, and the rounding
                // is applied to the view itself, not in CSS.
                if (mInappJsonParser.contains("image")) {
                    str = str.append("<style>")
                            .append("html {background: url(")
                            .append(mInappJsonParser.getJsonString("image"))
                            .append(") no-repeat center center fixed; -webkit-background-size: cover;background-size: cover;}")
                            .append("</style>");
                    content = str.toString();

                    // Eight corner values: by default the first four are rounded; style 4 rounds
                    // all; inappType 1 rounds the first two and last two for style 1, otherwise
                    // the middle four.
                    float[] round = { radius, radius, radius, radius, 0, 0, 0, 0 };
                    if (layoutStyle == 4) {
                        round = new float[] { radius, radius, radius, radius,
                                radius, radius, radius, radius };
                    } else {
                        if (inappType == 1) {
                            if (layoutStyle == 1) {
                                round = new float[] { radius, radius,
                                        0, 0, 0, 0, radius, radius };
                            } else {
                                round = new float[] { 0, 0, radius, radius,
                                        radius, radius, 0, 0 };
                            }
                        }
                    }
                    insiderView.setRadius(round);
                } else {
                    // The centred and full-screen types get a full document with a fixed box sized
                    // in CSS pixels, e.g. 720 × 1000 px at density 2 gives 360px × 500px; banner
                    // types get a bare fragment.
                    if (type != 2 && type != 0) {
                        str = str.append("#wrapper{position:absolute;}")
                                .append("#middle{")
                                .append("border-radius:")
                                .append(actualRadius).append("px;")
                                .append("overflow:hidden;}")
                                .append("#box{width:").append(pixels[0] * pixelsInDP)
                                .append("px;height:").append(pixels[1] * pixelsInDP)
                        .append("px;background-color: #FFFFFF;}");

                        content = new StringBuilder()
                                .append("<!DOCTYPE html><html><head><meta charset='UTF-8' /></head><body>")
                                .append("<style>").append("*{margin:0;padding:0;-webkit-tap-highlight-color:rgba(255,255,255,0);}")
                                .append(str).append("</style>")
                                .append("<div id='wrapper'><div id='middle'><div id='box'>")
                                .append(mInappJsonParser.getJsonString("html"))
                                .append("</div></div></div>")
                                .append("</body></html>").toString();
                    } else {
                        str = str.append("*{margin:0;padding:0;-webkit-tap-highlight-color:rgba(255,255,255,0);}");

                        content = new StringBuilder()
                                .append("<style>")
                                .append(str).append("</style>")
                                .append("<div style='margin:0 auto;'>")
                                .append(mInappJsonParser.getJsonString("html"))
                                .append("</div>")
                                .toString();
                    }
                    // Move events are consumed so dragging does nothing; any other event records
                    // dismiss type 6 and returns false so the WebView still handles the tap.
                    insiderView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                                return true;
                            }
                            dismissType = 6;
                            // Stops a later onClick from overwriting dismiss type 6 with 5.
                            dismissedViaContentTouch = true;
                            return false;
                        }
                    });
                }
                insiderView.browse(content, this);
            } else {
                // Without an htmlView nothing loads asynchronously, so the view is attached and
                // animated right away.
                contentLoadedListener.loadContent(mInflatedLayout);
                contentLoadedListener.invalidate();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Only starts the exit animation; the views are removed in onAnimationEnd, which sees
     * inAppAlive false.
     */
    public void destroy() {
        try {
            this.inAppAlive = false;
            int anim = R.anim.ins_anim_xcv_fadeout;
            if (inappType == 1 && type == 2) {
                anim = R.anim.ins_anim_xcv_slidedown;
            }
            animCreator(anim, View.INVISIBLE);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Removes everything without an animation.
     */
    public void destroyImmediately() {
        try {
            this.inAppAlive = false;
            destroyObjects();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Removes the views but leaves inAppAlive unchanged, so isInAppAlive still reports the earlier
     * state.
     */
    public void destroyForSameActivity() {
        try {
            destroyObjects();
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Removes the attached root, unregisters the height listener and clears all view and activity
     * references; a show after this needs a new activity.
     */
    private void destroyObjects() {
        try {
            if (mInflatedLayout != null && mDecorView != null) {
                this.mDecorView.removeView(this.mInflatedLayout);
            }

            if (mKeyboardContentView != null && mKeyboardListener != null) {
                mKeyboardContentView.getViewTreeObserver().removeGlobalOnLayoutListener(mKeyboardListener);
            }
            this.mKeyboardContentView = null;
            this.mKeyboardListener = null;

            this.mInflatedLayout = null;
            this.mDecorView = null;

            // When the host is the SDK's own in-app activity it is closed as well, with no
            // transition animation.
            if (mActivity != null && mActivity.getLocalClassName().contains(Constants.INSIDER_INAPP_ACTIVITY)) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
            this.mActivity = null;
            this.mInflater = null;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public boolean isInAppAlive() {
        return this.inAppAlive;
    }

    /**
     * Size is a share of the screen width, scaled by 5/6, e.g. 1080 × 6 / 100 × 5 / 6 = 54 px for
     * closeSize 6. The size, colour and glyph are set only when the insider.ttf typeface loads.
     */
    private void createCloseBt() {
        try {
            TextView closeBt = mInflatedLayout.findViewById(R.id.closeBt);
            closeBt.setOnClickListener(this);
            Typeface tf = StaticUtils.getTypeface(mActivity, "insider.ttf");
            if (tf != null) {
                closeBtHeight = pixels[2] * mInappJsonParser.getJsonFloat("closeSize") / 100
                        * 5 / 6;
                closeBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, closeBtHeight);

                closeBt.setTypeface(tf);

                if (mInappJsonParser.contains("closeColor")) {
                    closeBt.setTextColor(Color.parseColor(mInappJsonParser.getJsonString("closeColor")));
                }

                if (mInappJsonParser.contains("closeStyle")) {
                    String ch = "\ue802";
                    // Two named styles pick their own glyph; any other closeStyle value keeps the
                    // default glyph.
                    switch (mInappJsonParser.getJsonString("closeStyle")) {
                    case "fa-times-circle":
                        ch = "\ue801";
                        break;

                    case "fa-times-circle-o":
                        ch = "\ue800";
                        break;

                    default:
                        break;
                    }
                    closeBt.setText(ch);
                }
                // Keeps the close button above the action overlay and content added to the same
                // layout.
                closeBt.bringToFront();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private void createLeadLayout() {
        try {
            // Only lead messages (inappType 2) get the input form; for non-zero types the message
            // also moves when the content height changes, with an extra top margin for the centred
            // type 1.
            if (inappType == 2) {
                if (type != 0) {
                    addKeyboardListener(type == 1);
                }
                ViewHelper.createLeadLayout(mInflatedLayout, mActivity,
                        this.mInappJsonParser, pixels);

            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private void createCouponLayout() {
        try {
            if (inappType == 3) {
                ViewHelper.createCouponLayout(mInflatedLayout, mActivity,
                        mInappJsonParser, pixels);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private void createButtonLayout() {
        try {
            // A buttonLayout of 3 or no buttonLayout key builds no buttons.
            if (mInappJsonParser.contains("buttonLayout")
                    && mInappJsonParser.getJsonInt("buttonLayout") != 3) {
                ViewHelper.createButtonLayout(mInflatedLayout, mActivity, mInappJsonParser, pixels, this);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private void createTermsLayout() {
        try {

            if (mInappJsonParser.contains("terms")) {
                ViewHelper.createTermsLayout(mInflatedLayout, mActivity, mInappJsonParser, pixels, this);
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Styles 0 to 3 fill the title and body; styles 1 and 2 first place the HTML view and text
     * side by side, and style 3 sets the HTML view to half the in-app height, e.g. 600 px gives
     * 300 px.
     */
    private void createBasedOnLayoutStyle() {
        try {
            if (layoutStyle != -1) {
                switch (layoutStyle) {
                case 0:
                    setTitleAndBody();
                    break;

                case 1:
                    layoutDirectionSetter(RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.ALIGN_PARENT_RIGHT);
                    setTitleAndBody();
                    break;

                case 2:
                    layoutDirectionSetter(RelativeLayout.ALIGN_PARENT_RIGHT,
                            RelativeLayout.ALIGN_PARENT_LEFT);
                    setTitleAndBody();
                    break;
                case 3:
                    WebView htmlView = mInflatedLayout.findViewById(R.id.htmlView);
                    ViewGroup.LayoutParams params = htmlView.getLayoutParams();
                    params.height = (int) (pixels[1] * 50.0f / 100.0f);
                    setTitleAndBody();
                    break;

                default:
                    break;
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Makes the HTML view a square of the in-app height on one side and gives the rest of the
     * width to the text scroll view, e.g. 800 × 300 gives a 300 × 300 image and 500 × 300 text.
     */
    private void layoutDirectionSetter(int leftRule, int rightRule) {
        try {
            WebView htmlView = mInflatedLayout.findViewById(R.id.htmlView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pixels[1],
                    pixels[1]);
            params.addRule(leftRule);
            htmlView.setLayoutParams(params);

            ScrollView bottomContentSv = mInflatedLayout.findViewById(R.id.bottomContentSv);
            RelativeLayout.LayoutParams scrollVp = new RelativeLayout.LayoutParams(
                    pixels[0] - pixels[1], pixels[1]);
            scrollVp.addRule(rightRule);
            bottomContentSv.setLayoutParams(scrollVp);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Sets pixels and returns the container layout: type 0 top banner, 1 centred, 2 bottom banner,
     * 3 full screen below the status bar. The defaults are full width and wrap content if anything
     * fails.
     */
    private FrameLayout.LayoutParams getInAppParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        try {
            if (type != -1) {
                switch (type) {
                case 0:
                    createBannerArgs();
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    int bottomMargin = 0;
                    if (inappType == 1) {
                        // The inappType 1 top banner sits two of its own heights below the status
                        // bar.
                        bottomMargin = 2 * pixels[1];
                    }
                    params.setMargins(0, StaticUtils.getStatusBarHeight(mDecorView) + bottomMargin, 0, 0);
                    break;

                case 1:
                    // Lead and coupon centred messages are narrower but taller in width ratio: 80
                    // % wide and 45 % high, against 75 % and 50 % otherwise.
                    pixels = inappType != 3 && inappType != 2
                            ? getPixels(75.0f, 50.0f) : getPixels(80.0f, 45.0f);
                    params.gravity = Gravity.CENTER;
                    // Wraps the layout in an overlay, so mInflatedLayout changes from here on and
                    // every later findViewById searches through the wrapper.
                    createMiddleInappWrapper();
                    break;

                case 2:
                    createBannerArgs();
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    bottomMargin = 0;
                    if (inappType == 1) {
                        // The inappType 1 bottom banner floats half its height above the
                        // navigation bar.
                        bottomMargin = pixels[1] / 2;
                    }
                    params.setMargins(0, 0, 0, navigationBarHeight + bottomMargin);
                    break;

                case 3:
                    this.pixels = getPixels(100.0f, 100.0f);
                    params.gravity = Gravity.TOP;
                    params.setMargins(0, StaticUtils.getStatusBarHeight(mDecorView), 0, 0);
                    break;

                default:
                    break;
                }
            }

            // Unless layoutStyle is 5, the container is sized to the first two entries of pixels.
            if (layoutStyle != 5 && (type != 0 || type != 2)) {
                params.width = this.pixels[0];
                params.height = this.pixels[1];
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return params;
    }

    /**
     * Chooses the banner size in percent: lead and coupon 100 × 25, inappType 1 80 × 6, anything
     * else the field defaults 100 × 12.
     */
    private void createBannerArgs() {
        if (inappType == 2 || inappType == 3) {
            totalHeight = 25;
        } else {
            if (inappType == 1) {
                totalHeight = 6;
                totalWidth = 80;
            }
        }

        this.pixels = getPixels(totalWidth, totalHeight);
    }

    /**
     * Styles the header and body text with sizes relative to the screen width and top margins
     * relative to the in-app width; a missing or empty header, or an empty body, is hidden
     * instead.
     */
    private void setTitleAndBody() {
        try {
            TextView headerTextView = mInflatedLayout.findViewById(R.id.headerTv);
            if (headerTextView != null) {
                if (!mInappJsonParser.contains("headerText")
                        || mInappJsonParser.getJsonString("headerText").length() <= 0) {
                    headerTextView.setVisibility(View.GONE);
                } else {
                    // Text size is screen width times the given percent, e.g. 1080 × 5 / 100 = 54
                    // px.
                    ViewHelper.textAttrSetter(headerTextView,
                            mInappJsonParser.getJsonString("headerText"),
                            Color.parseColor(mInappJsonParser.getJsonString("headerColor")),
                            pixels[2] * mInappJsonParser.getJsonFloat("headerSize") / 100,
                            mInappJsonParser.getJsonInt("headerWeight"));

                    // Top margin as a share of in-app width: lead banners 5 %, other leads and
                    // coupons 10 %, all others 4 %; for width 800 that is 40, 80 or 32 px.
                    if (inappType == 2 || inappType == 3) {
                        switch (inappType) {
                        case 2:
                            if (type == 0 || type == 2) {
                                ViewHelper.setMarginsBetween(headerTextView, // component
                                        (int) (pixels[0] * 5.0f / 100), // top
                                        0); // bottom
                            } else {
                                ViewHelper.setMarginsBetween(headerTextView, // component
                                        (int) (pixels[0] * 10.0f / 100), // top
                                        0); // bottom
                            }
                            break;
                        case 3:
                            ViewHelper.setMarginsBetween(headerTextView, // component
                                    (int) (pixels[0] * 10.0f / 100), // top
                                    0); // bottom
                            break;
                        default:
                            break;
                        }
                    } else {
                        ViewHelper.setMarginsBetween(headerTextView, // component
                                (int) (pixels[0] * 4.0f / 100), // top
                                0); // bottom

                    }
                }
            }

            TextView bodyTextView = mInflatedLayout.findViewById(R.id.bodyTv);
            if (bodyTextView != null) {
                if (mInappJsonParser.getJsonString("bodyText").length() <= 0) {
                    bodyTextView.setVisibility(View.GONE);
                } else {
                    ViewHelper.textAttrSetter(bodyTextView,
                            mInappJsonParser.getJsonString("bodyText"),
                            Color.parseColor(mInappJsonParser.getJsonString("bodyColor")),
                            pixels[2] * mInappJsonParser.getJsonFloat("bodySize") / 100,
                            mInappJsonParser.getJsonInt("bodyWeight"));

                    if (inappType == 2 || inappType == 3) {
                        switch (inappType) {
                        case 2:
                            if (type == 0 || type == 2) {
                                ViewHelper.setMarginsBetween(bodyTextView, // component
                                        (int) (pixels[0] * 5.0f / 100), // top
                                        0); // bottom
                            } else {
                                ViewHelper.setMarginsBetween(bodyTextView, // component
                                        (int) (pixels[0] * 10.0f / 100), // top
                                        0); // bottom
                            }
                            break;
                        case 3:
                            ViewHelper.setMarginsBetween(bodyTextView, // component
                                    (int) (pixels[0] * 10.0f / 100), // top
                                    0); // bottom
                            break;
                        default:
                            break;
                        }
                    } else {
                        ViewHelper.setMarginsBetween(bodyTextView, // component
                                (int) (pixels[0] * 4.0f / 100), // top
                                0); // bottom
                    }
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Builds a full-screen overlay that holds the message and swallows every touch, so the
     * activity below cannot be used while it shows.
     */
    private void createMiddleInappWrapper() {
        try {
            FrameLayout view = new FrameLayout(mActivity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);

            if (mInappJsonParser.contains("overlayColor")) {
                // Keeps the configured colour but forces alpha 179 out of 255, about 70 % opacity.
                int colorInt = Color.parseColor(mInappJsonParser.getJsonString("overlayColor"));
                view.setBackgroundColor(Color.argb(179, Color.red(colorInt),
                        Color.green(colorInt), Color.blue(colorInt)));
            }
            // Stops the overlay at the navigation bar.
            params.setMargins(0, 0, 0, navigationBarHeight);
            view.setLayoutParams(params);
            view.addView(mInflatedLayout);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            this.mInflatedLayout = view;
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Watches the activity content height: a drop, e.g. 1800 to 1100 px, moves the message up
     * under the status bar, and a rise puts it back. The first callback only stores the height,
     * because mPreviousHeight starts at 0.
     */
    private void addKeyboardListener(final boolean addMargin) {
        final View contentView = mActivity.findViewById(android.R.id.content);
        mKeyboardContentView = contentView;
        mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int mPreviousHeight;

            @Override
            public void onGlobalLayout() {
                try {
                    int newHeight = contentView.getHeight();
                    // Skipped after destroyObjects clears mActivity, in case the listener fires
                    // before it is removed.
                    if (mPreviousHeight != 0 && mActivity != null) {
                        FrameLayout currentInapp = mActivity
                                .findViewById(R.id.insiderLayout);
                        if (currentInapp != null) {
                            if (mPreviousHeight > newHeight) {
                                moveInappToTop(currentInapp, addMargin);
                            } else if (mPreviousHeight < newHeight) {
                                moveInappToInitialPosition(currentInapp, addMargin);
                            }
                        }
                    }
                    mPreviousHeight = newHeight;
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    /**
     * Pins the message to the top below the status bar, with 15 dp more when addMargin is set.
     */
    private void moveInappToTop(FrameLayout currentInapp, boolean addMargin) {
        try {
            int topMargin = StaticUtils.getStatusBarHeight(mDecorView)
                    + (addMargin ? StaticUtils.dpToPx(mActivity, 15) : 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentInapp
                    .getLayoutParams();
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            params.setMargins(0, topMargin, 0, 0);
            currentInapp.setLayoutParams(params);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    private void moveInappToInitialPosition(FrameLayout currentInapp, boolean addMargin) {
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) currentInapp
                    .getLayoutParams();
            // Returns to the centre for the centred type and to the bottom otherwise, clearing the
            // margins moveInappToTop set.
            params.gravity = addMargin ? Gravity.CENTER : Gravity.BOTTOM;
            params.setMargins(0, 0, 0, 0);
            currentInapp.setLayoutParams(params);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Returns in-app width and height plus screen width and height; the height share excludes the
     * status and navigation bars, e.g. a 1080 × 1920 screen with bars of 72 and 144 at 75 % and 50
     * % gives 810 and 852.
     */
    private int[] getPixels(float widthPercent, float heightPercent) {
        try {
            int screenWidth = mDecorView.getWidth();
            int screenHeight = mDecorView.getHeight();
            int percentOfWidth = (int) (screenWidth * widthPercent / 100);
            int percentOfHeight = (int) ((screenHeight - (StaticUtils
                    .getStatusBarHeight(mDecorView) + this.navigationBarHeight))
                    * heightPercent / 100);

            return new int[] { percentOfWidth, percentOfHeight, screenWidth,
                    screenHeight };
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        // All zeros on failure, which makes every view sized from pixels zero.
        return new int[] { 0, 0, 0, 0 };
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // method is not used
    }

    /**
     * Also fires after the entrance animation, but inAppAlive is true then, so only the exit
     * animation leads to cleanup.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            if (!inAppAlive) {
                destroyObjects();
            }

        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // method is not used
    }

    /**
     * Returns an empty object until the message has been counted at least once and has a non-zero
     * inapp id.
     */
    public JSONObject getLog() {
        JSONObject object = new JSONObject();
        try {
            if (this.impressionCount > 0) {
                try {
                    if (mBuilder.mInappId == 0) {
                        return object;
                    }
                    object.put("inapp_id", mBuilder.mInappId);
                    object.put("variant_id", mBuilder.mVariantId);
                    object.put("impression_count", this.impressionCount);
                    object.put("dismiss_type", this.dismissType);

                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return object;
    }

    /**
     * Same conditions as getLog; input holds the last accepted lead value, or "" if none was
     * submitted.
     */
    public JSONObject getLeadLog() {
        JSONObject object = new JSONObject();
        try {
            if (this.impressionCount > 0) {
                try {
                    if (mBuilder.mInappId == 0) {
                        return object;
                    }
                    object.put("inapp_id", mBuilder.mInappId);
                    object.put("variant_id", mBuilder.mVariantId);
                    object.put("input", this.leadInput);
                } catch (Exception e) {
                    Insider.Instance.putErrorLog(e);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return object;
    }

    /**
     * Records the dismiss type and runs the action, then animates out. Action 10 opens a URL
     * through the in-app activity and leaves the message alive, and action 6 validates the lead
     * form first, keeping the message open when validation fails.
     */
    @Override
    public void dismiss(int dismissType, int action, String actionValue) {
        try {
            if (inAppAlive) {
                this.dismissType = dismissType;
                if (action != 6) {
                    if (action == 10) {
                        StaticUtils.startInappActivity(this.mActivity, "url", actionValue, shouldOpenActivity());
                        return;
                    }
                    switch (action) {
                    case 0:
                        StaticUtils.setClipboard(mActivity, actionValue);
                        break;

                    // Actions 1 and 2 open this app's details settings, falling back to the
                    // general application list if that screen cannot be started.
                    case 1:
                    case 2:
                        try {
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + mActivity.getPackageName()));
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                            Insider.Instance.putErrorLog(e);
                            Intent intent2 = new Intent(
                                    Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            mActivity.startActivity(intent2);
                        }
                        break;

                    case 3:
                        Intent intent;
                        try {
                            // A JSON object value is stored key by key as deep-link data before
                            // opening the landing activity; any other value is opened as a URI
                            // with ACTION_VIEW.
                            JSONObject obj = new JSONObject(actionValue);
                            Iterator<String> keys = obj.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Insider.Instance.putDeepLinkingData(key, obj.getString(key));
                            }
                            intent = new Intent(mActivity, Config.landingActivity);
                        } catch (Exception e) {
                            intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(actionValue));
                        }
                        mActivity.startActivity(intent);
                        break;

                    default:
                        break;
                    }
                } else {
                    EditText mEditText = mInflatedLayout
                            .findViewById(R.id.insider_lead_content);
                    CheckBox isTermsCb = mInflatedLayout
                            .findViewById(R.id.isTermsOkCb);
                    InappJsonParser.LeadJson leadInformations = mInappJsonParser.getLeadJson();
                    InappJsonParser.TermsJson mTermsJson = mInappJsonParser.getTermsJson();
                    // An unchecked terms box shows the accept error and stops; a message without
                    // the box skips this check.
                    if (isTermsCb != null && !isTermsCb.isChecked()) {
                        Toast.makeText(
                                mActivity,
                                mTermsJson.getAcceptError(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mEditText.getText() != null
                            && mEditText.getText().toString().length() == 0) {
                        Toast.makeText(mActivity,
                                leadInformations.getInputError(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String inputValue = mEditText.getText().toString();
                    // Validation type 1 requires an email and 2 a phone number; other values
                    // accept any non-empty input.
                    if (leadInformations.getValidationType() == 1
                            && !StaticUtils.isEmail(inputValue)) {
                        Toast.makeText(mActivity,
                                leadInformations.getInputError(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else if (leadInformations.getValidationType() == 2
                            && !StaticUtils.isPhone(inputValue)) {
                        Toast.makeText(mActivity,
                                leadInformations.getInputError(),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // An empty attribute key keeps the input only as leadInput, for getLeadLog,
                    // without sending a user attribute.
                    if (!leadInformations.getLeadAttributeKey().equals("")) {
                        HashMap<String, Object> attrs = new HashMap<>();
                        attrs.put(leadInformations.getLeadAttributeKey(),
                                inputValue);
                        Insider.Instance.setUserAttributes(attrs);
                    }
                    leadInput = inputValue;
                }
                destroy();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Close button handler: records dismiss type 5 unless a content touch already recorded 6, then
     * animates out.
     */
    @Override
    public void onClick(View v) {
        try {
            if (inAppAlive) {
                if (!dismissedViaContentTouch) {
                    dismissType = 5;
                }
                destroy();
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public int getShowAfter() {
        return this.mShowAfter;
    }

    public int getInappID() {
        return this.mBuilder.mInappId;
    }

    public int getVariantID() {
        return this.mBuilder.mVariantId;
    }

    public void setShowAfter(int showAfter) {
        this.mShowAfter = showAfter;
    }

    /**
     * The parser is read when show builds the layout, so the text goes into the views built after
     * this call.
     */
    public void setBodyText(String bodyText) {
        try {
            this.mInappJsonParser.setBodyText(bodyText);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    public JSONObject getContent() {
        return mBuilder.mContent;
    }
}
