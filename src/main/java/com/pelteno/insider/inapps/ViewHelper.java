/*
 * Builds and sizes the parts of an in-app message at runtime: a terms row with a checkbox, a
 * coupon box, a lead input field and one or two buttons. Each part is inflated from a layout and
 * added into containers found by id in a message view that is already inflated. Sizes come from
 * the screenAttr array, scaled by percentages. Index 0 feeds widths and horizontal margins, index
 * 1 feeds heights, and index 2 is the base for text sizes and corner radii. Layout choices branch
 * on integers read from the parser ("type", "buttonLayout", "inappType", "layoutStyle"). Most
 * public methods catch any exception and pass it to Insider.Instance.putErrorLog, so a failure
 * leaves the view partly built instead of throwing.
 */
package com.pelteno.insider.inapps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelteno.insider.Insider;
import com.pelteno.insider.R;

import java.util.HashMap;

public class ViewHelper {

    /**
     * Converts density-independent pixels to raw pixels using the display density, so 10dp on a
     * display with density 2.0 gives 20f. When the lookup throws, for example with a null context,
     * the error is logged and 0f is returned, so the caller gets a zero size instead of an
     * exception.
     */
    public static float dpToPx(Context context, float dp) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
            return 0f;
        }
    }

    public static void hideKeyboardIfVisible(Activity context) {
        try {
            // The window token comes from the focused view, so with a null activity or no focused
            // view there is nothing to hide and the method returns quietly.
            if (context == null || context.getCurrentFocus() == null) {
                return;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Searches the whole decor view tree for the terms layout and calls removeView on the decor
     * view for it. Returns true once a match is found and removeView is called, and false for a
     * null activity or when nothing matches.
     */
    public static boolean removeTermsView(Activity activity) {
        if (activity != null) {
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
            if (contentView != null) {
                FrameLayout termsViewLayout = contentView.findViewById(R.id.termsViewLayout);
                if (termsViewLayout != null) {
                    contentView.removeView(termsViewLayout);
                    return true;
                }
            }
        }
        return false;
    }

    public static float setRadiusAndBackground(float textSize, View view, String backColor, float radiusPercent) {
        // The radius is a percentage of textSize: a textSize of 40 with radiusPercent 25 gives a
        // corner radius of 10. This value is returned even when no background is applied.
        float backgroundRadius = (textSize * radiusPercent) / 100;
        try {
            // An empty color string leaves the current background alone. A null or unparseable
            // color throws inside the try, gets logged, and still returns the computed radius.
            if (!backColor.equals("")) {
                PaintDrawable shape = new PaintDrawable(Color.parseColor(backColor));
                shape.setCornerRadius(backgroundRadius);

                // API 16 and above use setBackground; older devices use setBackgroundDrawable, its
                // earlier equivalent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.setBackground(shape);
                } else {

                    view.setBackgroundDrawable(shape);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return backgroundRadius;
    }

    /**
     * The size is applied in raw pixels, not sp, so callers pass values already scaled from
     * screenAttr. The typeface family is passed as null, so the default family is used with the
     * style constant styleId, such as Typeface.NORMAL.
     */
    public static void textAttrSetter(TextView textView, String text, int color, float size, int styleId) {
        try {
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            textView.setTypeface(null, styleId);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Overload for styled text, such as the output of fromHtml, so spans are kept. The typeface is
     * left as the layout set it.
     */
    public static void textAttrSetter(TextView textView, Spanned text, int color, float size) {
        try {
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Inflates the terms row, inserts a themed checkbox as its first child and fills the text from
     * the terms HTML. For types 0 to 2 it appends the row to contentLayout, then sets the row's
     * width and margins. The params can only be set after the row is added, because that is when
     * it gets them.
     */
    public static void createTermsLayout(View inInappView, final Activity context, InappJsonParser parser,
                                         int[] screenAttr, final DismissListener dismissListener) {
        try {
            int type = parser.getJsonInt("type");
            final InappJsonParser.TermsJson termsJson = parser.getTermsJson();
            float percent = 90f;

            if (type == 1) {
                percent = 80f;
            }

            // Type 1 rows are 80% of screenAttr[0] wide and all others 90%; with screenAttr[0] at
            // 1000, that gives 800 or 900 pixels.
            int termsWidth = (int) ((screenAttr[0] * percent) / 100);
            int margin = (int) ((6.0f * screenAttr[0]) / 100);
            LayoutInflater inflater = LayoutInflater.from(context);

            LinearLayout inflatedTermsLayout;
            // The text size is a percentage of screenAttr[2]; for example, 1000 with a text size
            // of 3 gives 30 pixels.
            float textSize = ((screenAttr[2] * termsJson.getTextSize()) / 100);

            // Inflated with a null parent, so the row itself has no layout params until it is
            // added to contentLayout below. The text view inside gets its params from the inflated
            // layout.
            inflatedTermsLayout = (LinearLayout) inflater.inflate(R.layout.ins_lay_ter_con, null);
            TextView textView = inflatedTermsLayout.findViewById(R.id.isTermsOkTv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
            // The checkbox is built with a context wrapped in Insider.activityTheme so it takes
            // that theme's styling. It gets the isTermsOkCb id so it can be looked up later, and
            // index 0 places it before the text.
            CheckBox checkBox = new CheckBox(new ContextThemeWrapper(context, Insider.activityTheme));
            checkBox.setId(R.id.isTermsOkCb);
            inflatedTermsLayout.addView(checkBox, 0);

            textAttrSetter(textView, fromHtml(termsJson.getText()),
                    Color.parseColor(termsJson.getTextColor()), textSize);

            // Only a tap on the text calls dismiss, passing the fixed values 5 and 10 and the link
            // from the terms JSON. Taps on the checkbox do not call it.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissListener.dismiss(5, 10, termsJson.getLink());
                }
            });

            // Only types 0, 1 and 2 attach the row. For any other type the row has no parent,
            // getLayoutParams returns null, the write to params.height throws, and the exception
            // is logged.
            switch (type) {
                case 0:
                case 1:
                case 2:
                    LinearLayout contentLayout = inInappView.findViewById(R.id.contentLayout);
                    contentLayout.addView(inflatedTermsLayout);

                    break;
            }

            // The cast holds because addView on the LinearLayout contentLayout gives the row
            // default LinearLayout params.
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) inflatedTermsLayout.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = termsWidth;


            switch (type) {
                case 0:
                case 2:
                    // Types 0 and 2 replace the 6% margin with 3% side margins and no top margin.
                    // Type 1 keeps the 6% sides and uses half that on top: with a width of 1000,
                    // that is 60 on the sides and 30 on top.
                    margin = (int) ((3.0f * screenAttr[0]) / 100);
                    layoutParams.setMargins(margin, 0, margin, 0);
                    break;
                case 1:
                    layoutParams.setMargins(margin, margin / 2, margin, 0);
                    break;
            }

            inflatedTermsLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            inflatedTermsLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Unlike the other builders this method has no try block, so a bad color or a missing view
     * throws to the caller. Types 0 and 2 or type 1 choose the layout and sizes; any other type
     * returns before anything is added.
     */
    public static void createCouponLayout(View inInappView, final Activity context, InappJsonParser parser,
                                          int[] screenAttr) {

        int couponTextViewWidth = 0;
        int couponLayoutWidth = 0;
        int couponLayoutHeight = 0;
        int couponTextViewHeight;

        // The base margin is 5% of the width. Types 0 and 2 use it as the top margin too, while
        // type 1 doubles it for the top.
        int margin = (int) ((5.0f * screenAttr[0]) / 100);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout inflatedCouponLayout = null;

        int verticalMargin = 0;
        //differentiation between popup types
        int type = parser.getJsonInt("type");
        switch (type) {
            case 0:
            case 2:
                // With screenAttr of {1000, 2000, ...}, types 0 and 2 give a text width of 600, a
                // layout width of 900 and a height of 500; type 1 gives 800, 800 and 300.
                couponTextViewWidth = (int) ((60.0f * screenAttr[0]) / 100);
                couponLayoutWidth = (int) ((90.0f * screenAttr[0]) / 100);
                couponLayoutHeight = (int) ((25.0f * screenAttr[1]) / 100);
                inflatedCouponLayout = (LinearLayout) inflater.inflate(R.layout.ins_lay_xcv_cou_bot_top, null);
                verticalMargin = margin;

                break;
            case 1:
                couponTextViewWidth = (int) ((80.0f * screenAttr[0]) / 100);
                couponLayoutWidth = (int) ((80.0f * screenAttr[0]) / 100);
                couponLayoutHeight = (int) ((15.0f * screenAttr[1]) / 100);
                verticalMargin = 2 * margin;
                inflatedCouponLayout = (LinearLayout) inflater.inflate(R.layout.ins_lay_xcv_cou_dir, null);
                break;
        }

        if (inflatedCouponLayout == null) {
            return;
        }
        InappJsonParser.CouponJson couponJson = parser.getCouponJson();
        float textSize = (screenAttr[2] * couponJson.getTextSize()) / 100;

        // The coupon text view is made as tall as the whole coupon layout.
        couponTextViewHeight = couponLayoutHeight;

        TextView couponText = inflatedCouponLayout.findViewById(R.id.insider_coupon_content);
        // The text is set before alignCouponWidth attaches its listener, so the first layout pass
        // measures the actual coupon string. The dashed border reuses the text color.
        textAttrSetter(couponText, couponJson.getCoupon(), Color.parseColor(couponJson.getTextColor()), textSize, Typeface.NORMAL);
        createDashedLined(couponText, couponJson.getTextColor(), true);
        alignCouponWidth(couponText, textSize);

        // The layout is added to its parent before setViewParams runs, because setViewParams edits
        // the existing layout params and the row has none until it is added. The coupon text's
        // params come from inflation and must be LinearLayout params for the cast to hold.
        LinearLayout contentLayout = inInappView.findViewById(R.id.contentLayout);
        contentLayout.addView(inflatedCouponLayout);

        setViewParams(inflatedCouponLayout, couponLayoutWidth, couponLayoutHeight, margin, verticalMargin);
        setViewParams(couponText, couponTextViewWidth, couponTextViewHeight, 0, 0);
    }

    /**
     * Sets a fixed size and centered gravity. Margins are written only when horizontalMargin is
     * non-zero, so a call with zero keeps the view's existing margins, including the vertical one.
     * The bottom margin is always set to 0 when margins are written.
     */
    private static void setViewParams(View view, int layoutWidth, int layoutHeight, int horizontalMargin, int verticalMargin) {
        LinearLayout.LayoutParams couponParams
                = (LinearLayout.LayoutParams) view.getLayoutParams();
        couponParams.height = layoutHeight;
        couponParams.width = layoutWidth;

        couponParams.gravity = Gravity.CENTER;

        if (horizontalMargin != 0) {
            couponParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        }

        view.setLayoutParams(couponParams);
    }

    /**
     * Keeps the coupon text hidden until it fits on one line. On each global layout pass that
     * finds more than one line, it shrinks the text by 0.5 pixels, which triggers another pass.
     * Once the text fits on one line, it shows the view and unregisters itself. The size is kept
     * in a field of the listener, so each pass builds on the last: for example, 30 pixels that
     * still wraps at 29.5 but fits at 29 settles after two shrinks.
     */
    private static void alignCouponWidth(final TextView couponTextView, final float couponTextSize) {
        couponTextView.setVisibility(View.INVISIBLE);
        ViewTreeObserver viewTreeObserver = couponTextView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            float mOriginalSize  = couponTextSize;
            @Override
            public void onGlobalLayout() {
                if (couponTextView.getLineCount() > 1) {
                    mOriginalSize -= 0.5;
                    couponTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mOriginalSize);
                } else {
                    couponTextView.setVisibility(View.VISIBLE);
                    // removeGlobalOnLayoutListener is the name used before API 16; newer devices
                    // use removeOnGlobalLayoutListener.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                        couponTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }else{
                        couponTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Replaces the view's background with a rectangle outline stroked 3 pixels wide in the given
     * color. A color that Color.parseColor cannot read throws here. When dashed is true the stroke
     * is 4 pixels on and 4 off; otherwise both dash intervals are set to zero.
     */
    private static void createDashedLined(View view, String color, boolean dashed) {
        ShapeDrawable shape = new ShapeDrawable(new RectShape());
        Paint paint = shape.getPaint();
        paint.setColor(Color.parseColor(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        float[] arr = {4.0f, 4.0f};
        if (!dashed) {
            arr = new float[]{0.0f, 0.0f};
        }
        paint.setPathEffect(new DashPathEffect(arr, 0.0f));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(shape);
        } else {
            view.setBackgroundDrawable(shape);
        }
    }

    public static void createLeadLayout(View inInappView, Activity context, InappJsonParser parser, int[] screenAttr) {
        try {
            int leadInputWidth = 0;
            int leadLayoutHeight = 0;
            // The margin starts at 10% of the width. Types 0 and 2 later replace it with 5% sides
            // and 1% top and bottom; type 1 keeps the 10%.
            int margin = (int) ((10.0f * screenAttr[0]) / 100);

            LayoutInflater inflater = LayoutInflater.from(context);

            LinearLayout inflatedLeadLayout = null;

            int type = parser.getJsonInt("type");

            switch (type) {
                case 0:
                case 2:
                    leadInputWidth = (int) ((60.0f * screenAttr[0]) / 100);
                    leadLayoutHeight = (int) ((25.0f * screenAttr[1]) / 100);
                    inflatedLeadLayout = (LinearLayout) inflater.inflate(R.layout.ins_lay_xcv_bot_top, null);
                    break;
                case 1:
                    leadInputWidth = (int) ((80.0f * screenAttr[0]) / 100);
                    leadLayoutHeight = (int) ((15.0f * screenAttr[1]) / 100);
                    inflatedLeadLayout = (LinearLayout) inflater.inflate(R.layout.ins_lay_xcv_lead, null);
                    break;
            }

            if (inflatedLeadLayout == null) {
                return;
            }

            InappJsonParser.LeadJson leadJson = parser.getLeadJson();

            // The terms JSON is read only to choose type 1's top margin below.
            InappJsonParser.TermsJson termsJson = parser.getTermsJson();

            EditText leadText = inflatedLeadLayout.findViewById(R.id.insider_lead_content);
            // The lead field gets its hint from the lead JSON, a light grey hint color and a solid
            // light grey outline in place of its layout background.
            leadText.setHint(leadJson.getHintText());
            leadText.setHintTextColor(Color.parseColor("#cccccc"));
            createDashedLined(leadText, "#d3d3d3", false);

            LinearLayout contentLayout = inInappView.findViewById(R.id.contentLayout);
            contentLayout.addView(inflatedLeadLayout);

            // These params come from inflation, with the field inside the inflated lead layout,
            // and must be LinearLayout params for the cast to hold.
            LinearLayout.LayoutParams leadParams
                    = (LinearLayout.LayoutParams) leadText.getLayoutParams();
            leadParams.height = leadLayoutHeight;
            leadParams.width = leadInputWidth;
            leadText.setLayoutParams(leadParams);

            int padding = (int) ((4.0f * screenAttr[0]) / 100);
            // The left padding is 4% of the width (40 pixels at 1000); the other sides get no
            // padding.
            leadText.setPadding(padding, 0, 0, 0);

            // Validation type 2 switches to the phone keypad. Any other value keeps the input type
            // set by the layout.
            if (leadJson.getValidationType() == 2) {
                //number
                leadText.setInputType(InputType.TYPE_CLASS_PHONE);
            }

            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) inflatedLeadLayout.getLayoutParams();

            switch (type) {
                case 0:
                case 2:
                    int marginTopBot = (int) ((1.0f * screenAttr[0]) / 100);
                    margin = (int) ((5.0f * screenAttr[0]) / 100);
                    layoutParams.setMargins(margin, marginTopBot, margin, marginTopBot);
                    break;
                case 1:
                    // getLayoutParams returns the same object each time, so this is the same
                    // instance as layoutParams. The width set here survives the setMargins and
                    // setLayoutParams that follow.
                    LinearLayout.LayoutParams leadLayoutParams
                            = (LinearLayout.LayoutParams) inflatedLeadLayout.getLayoutParams();
                    leadLayoutParams.width = leadInputWidth;
                    inflatedLeadLayout.setLayoutParams(leadLayoutParams);
                    // With a width of 1000, the margin is 100: the top margin is 100 when the
                    // parser returns no terms and 50 when it does.
                    layoutParams.setMargins(margin, (termsJson == null ? margin : margin / 2), margin, 0);
                    break;
            }
            inflatedLeadLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * API 24 and above use compact mode, which separates block elements with single line breaks;
     * older devices use the one-argument legacy parser.
     */
    private static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }

        return Html.fromHtml(html);
    }

    /**
     * Picks a button wrapper from buttonLayout: 2 for adjacent buttons, 1 for stacked, 0 for
     * single. It then writes each button JSON onto a child of that wrapper and attaches the
     * wrapper according to layoutStyle, inappType and type. An unmatched buttonLayout or type
     * leaves wrapper null, and the method returns without changes.
     */
    public static void createButtonLayout(View inInappView, final Activity context, InappJsonParser parser, int[] screenAttr,
                                          final DismissListener dismissListener) {

        try {
            int layoutWidth = 0;
            // The height is 9% of screenAttr[1] and the margin 4% of screenAttr[0]; for example,
            // 180 and 40 for a 1000 by 2000 screen.
            int layoutHeight = (int) ((9.0f * screenAttr[1]) / 100);
            int margin = (int) ((4.0f * screenAttr[0]) / 100);

            LayoutInflater inflater = LayoutInflater.from(context);

            LinearLayout wrapper = null;
            boolean isTwoButtonNeeded = false;

            int buttonLayout = parser.getJsonInt("buttonLayout");
            int inAppType = parser.getJsonInt("inappType");

            int type = parser.getJsonInt("type");

            switch (buttonLayout) {
                case 2:
                    layoutWidth = (int) ((44.0f * screenAttr[0]) / 100);
                    isTwoButtonNeeded = true;
                    wrapper = (LinearLayout) inflater.inflate(R.layout.ins_but_xcv_adjacent, null);
                    break;
                case 1:
                    layoutWidth = (int) ((92.0f * screenAttr[0]) / 100);
                    isTwoButtonNeeded = true;
                    wrapper = (LinearLayout) inflater.inflate(R.layout.ins_but_xcv_stacked, null);
                    break;
                case 0:
                    // For inappType 2 or 3 with type 0 or 2, no wrapper is inflated. The existing
                    // lead layout (inappType 2) or coupon layout (inappType 3) in the view is
                    // reused, so buttons share that row.
                    if (inAppType == 2 || inAppType == 3) {
                        //it coupon or lead
                        switch (type) {
                            case 0:
                            case 2:
                                layoutWidth = (int) ((30.0f * screenAttr[0]) / 100);
                                int layoutId = R.id.insider_lead_layout;
                                if (inAppType == 3) {
                                    layoutId = R.id.insider_coupon_layout;
                                }

                                wrapper = inInappView.findViewById(layoutId);

                                break;
                            case 1:
                                // For type 1 the single-button layout is 15% high and 60% wide.
                                // isTwoButtonNeeded is set so that buttons at positions 2 and 4
                                // get the margin rules below.
                                layoutHeight = (int) ((15.0f * screenAttr[1]) / 100);

                                layoutWidth = (int) ((60.0f * screenAttr[0]) / 100);
                                isTwoButtonNeeded = true;
                                wrapper = (LinearLayout) inflater.inflate(R.layout.ins_but_xcv_single, null);
                                break;
                        }
                    } else {
                        layoutWidth = (int) ((92.0f * screenAttr[0]) / 100);
                        wrapper = (LinearLayout) inflater.inflate(R.layout.ins_but_xcv_single, null);
                    }
                    break;
            }

            if (wrapper == null) {
                return;
            }

            for (final InappJsonParser.ButtonJson json : parser.getButtonJsons()) {
                // Every button for types 0 and 2 goes to child index 1. In other types, positions
                // 2 and 4 go to index 1 and the rest to index 0. Two JSON entries that map to the
                // same index configure the same Button, and the later entry wins. A child that is
                // not a Button makes the cast throw, and the exception is logged.
                int childAt = 0;

                if (json.getButtonPosition() == 2 || json.getButtonPosition() == 4 || type == 2 || type == 0) {
                    childAt = 1;
                }

                float textSize = (screenAttr[2] * json.getTextSize()) / 100;

                final Button button = (Button) wrapper.getChildAt(childAt);
                button.setText(json.getButtonText());
                button.setTextColor(Color.parseColor(json.getTextColor()));

                // A computed size of zero or less keeps the button's size from the layout.
                if (textSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                // The values are stored as tags so the click listener can read them back from the
                // clicked view.
                button.setTag(R.id.button_position, json.getButtonPosition());
                button.setTag(R.id.action, json.getAction());
                button.setTag(R.id.action_helper, json.getActionHelper());
                button.setTag(R.id.button_event, json.getButtonEvent());
                button.setTag(R.id.button_attribute, json.getButtonAttributes());

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Event tagging and setting user attributes are posted on the view's
                        // handler to run 800 ms later, while dismiss runs at once in the same
                        // click.
                        v.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String tagEvent = (String) v.getTag(R.id.button_event);
                                if (tagEvent != null && tagEvent.length() > 0) {
                                    Insider.Instance.tagEvent(context, tagEvent);
                                }

                                Object object = v.getTag(R.id.button_attribute);
                                if (object != null) {
                                    // The tag holds whatever getButtonAttributes returned, cast to
                                    // a raw HashMap.
                                    Insider.Instance.setUserAttributes((HashMap) object);
                                }
                            }
                        }, 800);

                        dismissListener.dismiss(
                                (Integer) v.getTag(R.id.button_position),
                                (Integer) v.getTag(R.id.action),
                                (String) v.getTag(R.id.action_helper)
                        );
                    }
                });

                // The radius base here is screenAttr[2], not the button's text size, so a
                // screenAttr[2] of 1000 with a border radius of 5 gives 50 pixels.
                setRadiusAndBackground(screenAttr[2], button, json.getBackgroundColor(), json.getBorderRadius());

                // Buttons sharing a lead or coupon row only get a width, which keeps that row's
                // params. All others get new params of layoutWidth by layoutHeight.
                if ((inAppType == 2 || inAppType == 3) && (type == 2 || type == 0)) {
                    button.setWidth(layoutWidth);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);

                    // With a margin of 40, position 2 gets (40, 0, 40, 40) and position 4 gets (0,
                    // 40, 40, 40). All other buttons get 40 on every side, except under inappType
                    // 2, where their margins stay 0.
                    if (isTwoButtonNeeded && json.getButtonPosition() == 2) {
                        params.setMargins(margin, 0, margin, margin);
                    } else if (isTwoButtonNeeded && json.getButtonPosition() == 4) {
                        params.setMargins(0, margin, margin, margin);
                    } else {
                        if (inAppType != 2) {
                            params.setMargins(margin, margin, margin, margin);
                        }
                    }

                    button.setLayoutParams(params);
                }
            }

            LinearLayout parentOfInapp = inInappView.findViewById(R.id.parentOfInapp);
            int layoutStyle = parser.getJsonInt("layoutStyle");

            // Layout style 4 places the wrapper in buttonContainer pinned to the bottom. The cast
            // works because addView on a RelativeLayout gives it RelativeLayout params.
            if (layoutStyle == 4) {
                RelativeLayout buttonContainer = inInappView.findViewById(R.id.buttonContainer);
                buttonContainer.addView(wrapper);

                RelativeLayout.LayoutParams wrapperLayoutParams = (RelativeLayout.LayoutParams) wrapper.getLayoutParams();
                wrapperLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                wrapper.setLayoutParams(wrapperLayoutParams);

            } else {
                // For type 1 lead or coupon messages, the wrapper goes into contentLayout at the
                // full screen width. Its top margin is doubled for coupons, 80 against 40 for
                // leads when the margin is 40.
                if ((inAppType == 2 || inAppType == 3) && type == 1) {
                    LinearLayout contentLayout = inInappView.findViewById(R.id.contentLayout);
                    contentLayout.addView(wrapper);

                    LinearLayout.LayoutParams couponButtonLayoutParams
                            = (LinearLayout.LayoutParams) wrapper.getLayoutParams();
                    couponButtonLayoutParams.topMargin = (inAppType == 3 ? 2 * margin : margin);
                    couponButtonLayoutParams.height = layoutHeight;
                    couponButtonLayoutParams.width = screenAttr[0];
                    wrapper.setLayoutParams(couponButtonLayoutParams);
                } else if (type != 2 && type != 0) {
                    parentOfInapp.addView(wrapper);
                }
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Sets the left and right margins to lMargin, the top to tMargin and the bottom to 0. The
     * params object is changed in place without setLayoutParams, so the values apply the next time
     * the view is laid out. A view without LinearLayout params gets logged instead.
     */
    public static void setMarginsBetween(View v, int lMargin, int tMargin) {
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            layoutParams.setMargins(lMargin, tMargin, lMargin, 0);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }
}
