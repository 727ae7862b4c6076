/*
 * Reads the content object of an in-app message once, at construction, into value holders for
 * buttons, terms, lead input and coupon, and keeps the object for direct lookups by key. Each
 * section is optional. A section whose key is absent stays null, or an empty list in the case of
 * buttons. The getJson helpers read any other key from the same object with fixed fallbacks, and
 * setBodyText writes back into it.
 */
package com.pelteno.insider.inapps;

import com.pelteno.insider.Insider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InappJsonParser {
    /**
     * Filled in array order; never null, possibly empty.
     */
    private ArrayList<ButtonJson> buttonJsons;
    private TermsJson termsJson;
    private LeadJson leadJson;
    private CouponJson couponJson;
    /**
     * The same object the caller passed in, not a copy, so setBodyText changes the caller's JSON
     * too.
     */
    private JSONObject mContent;

    public InappJsonParser(JSONObject objContent) {
        buttonJsons = new ArrayList<>();
        termsJson = null;
        leadJson = null;
        couponJson = null;
        mContent = objContent;
        // All sections share one try block. A failure in any button stops the remaining buttons
        // and leaves terms, lead and coupon null, while buttons already parsed are kept.
        try {
            if (mContent.has("buttons")) {
                JSONArray buttons = mContent.getJSONArray("buttons");
                if (buttons != null && buttons.length() > 0) {
                    for (int i = 0; i < buttons.length(); i++) {
                        JSONObject obj = buttons.getJSONObject(i);
                        Map<String, Object> map = new HashMap<>();
                        // When their keys are absent, action defaults to -1, and actionHelper and
                        // buttonEvent default to an empty string.
                        int action = obj.has("action") ? obj.getInt("action") : -1;
                        String actionHelper = obj.has("actionHelper") ? obj.getString("actionHelper") : "";
                        String buttonEvent = obj.has("buttonEvent") ? obj.getString("buttonEvent") : "";

                        // Copies the attribute object one level deep; nested values are stored as
                        // the JSON objects or arrays they already are.
                        if (obj.has("buttonAttribute")) {
                            JSONObject tmpJson = obj.getJSONObject("buttonAttribute");
                            Iterator keys = tmpJson.keys();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                map.put(key, tmpJson.get(key));
                            }
                        }
                        // buttonPosition, borderRadius, textSize, backgroundColor, buttonText and
                        // textColor are required; the sizes are read as double and narrowed to
                        // float.
                        buttonJsons.add(new ButtonJson(obj.getInt("buttonPosition"),
                                (float) obj.getDouble("borderRadius"),
                                (float) obj.getDouble("textSize"),
                                obj.getString("backgroundColor"),
                                obj.getString("buttonText"),
                                obj.getString("textColor"), action, actionHelper, buttonEvent, map));
                    }
                }
            }

            // All five terms fields are required.
            if (mContent.has("terms")) {
                JSONObject obj = mContent.getJSONObject("terms");
                termsJson = new TermsJson(obj.getString("link"), obj.getString("text"),
                        obj.getString("textColor"), obj.getString("acceptError"),
                        (float) obj.getDouble("textSize"));
            }

            if (mContent.has("lead")) {
                JSONObject obj = mContent.getJSONObject("lead");
                // leadAttributeKey and validationType are optional, with validationType 0 when
                // absent; hintText and inputError are required.
                String leadAttributeKey = obj.has("leadAttributeKey") ? obj.getString("leadAttributeKey") : "";
                int validationType = obj.has("validationType") ? obj.getInt("validationType") : 0;
                leadJson = new LeadJson(obj.getString("hintText"), obj.getString("inputError"), validationType, leadAttributeKey);
            }

            if (mContent.has("coupon")) {
                JSONObject obj = mContent.getJSONObject("coupon");
                // All three coupon fields are required.
                couponJson = new CouponJson(obj.getString("coupon"),  obj.getString("textColor"), (float) obj.getDouble("textSize"));
            }
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
    }

    /**
     * Any exception from put is dropped without logging.
     */
    public void setBodyText(String bodyText) {
        try {
            mContent.put("bodyText", bodyText);
        } catch (Exception e) {}
    }

    public ArrayList<ButtonJson> getButtonJsons() {
        return buttonJsons;
    }

    public TermsJson getTermsJson() {
        return termsJson;
    }

    public LeadJson getLeadJson() {
        return leadJson;
    }

    public CouponJson getCouponJson() {
        return couponJson;
    }

    /**
     * Returns -1 for a missing or non-numeric key without logging, unlike the string and float
     * readers.
     */
    public int getJsonInt(String key) {
        int result;
        try {
            result = mContent.getInt(key);
        } catch (Exception e) {
            result = -1;
        }
        return result;
    }

    /**
     * A presence check that is false when there is no content object.
     */
    public boolean contains(String value) {
        return mContent != null && mContent.has(value);
    }

    /**
     * Falls back to an empty string and logs the error when the key is missing or unreadable.
     */
    public String getJsonString(String key) {
        String result = "";
        try {
            result = mContent.getString(key);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * Falls back to -1 and logs the error; a stored -1 and a missing key look the same to the
     * caller.
     */
    public float getJsonFloat(String key) {
        float result = -1;
        try {
            result = (float) mContent.getDouble(key);
        } catch (Exception e) {
            Insider.Instance.putErrorLog(e);
        }
        return result;
    }

    /**
     * Holds one button as parsed. The constructor overwrites every field initializer, so those
     * defaults are never seen on an instance built this way.
     */
    class ButtonJson {
        private int mButtonPosition = -1;
        private int mAction = -1;
        private float mBorderRadius = -1.0f;
        private float mTextSize = -1.0f;
        private String mBackgroundColor = "";
        private String mButtonText = "";
        private String mTextColor = "";
        private String mActionHelper = "";
        private String mButtonEvent = "";
        /**
         * When built by the parser this map is never null, though it may be empty.
         */
        private Map<String, Object> mButtonAttributes = null;

        public ButtonJson(final int buttonPosition, final float borderRadius, final float textSize, final String backgroundColor,
                          final String buttonText, final String textColor, final int action, final String actionHelper,
                          final String buttonEvent, final Map<String, Object> buttonAttributes) {
            mButtonPosition = buttonPosition;
            mBorderRadius = borderRadius;
            mTextSize = textSize;
            mBackgroundColor = backgroundColor;
            mButtonText = buttonText;
            mTextColor = textColor;
            mAction = action;
            mActionHelper = actionHelper;
            mButtonEvent = buttonEvent;
            mButtonAttributes = buttonAttributes;
        }

        public String getButtonEvent() {
            return mButtonEvent;
        }

        public int getButtonPosition() {
            return mButtonPosition;
        }

        public float getBorderRadius() {
            return mBorderRadius;
        }

        public float getTextSize() {
            return mTextSize;
        }

        public String getBackgroundColor() {
            return mBackgroundColor;
        }

        public String getButtonText() {
            return mButtonText;
        }

        public String getTextColor() {
            return mTextColor;
        }

        public int getAction() {
            return mAction;
        }

        public String getActionHelper() {
            return mActionHelper;
        }

        public Map<String, Object> getButtonAttributes() {
            return mButtonAttributes;
        }
    }

    /**
     * Holds the terms text, link and styling. The setters allow these to change after parsing,
     * except the accept error text.
     */
    class TermsJson {
        private String mLink = "";
        private String mText = "";
        private String mTextColor = "";
        private String mAcceptError = "";
        private float mTextSize = 0.0f;

        TermsJson(String link, String text, String textColor, String acceptError, float textSize) {
            mLink = link;
            mText = text;
            mAcceptError = acceptError;
            mTextColor = textColor;
            mTextSize = textSize;
        }

        public String getLink() {
            return mLink;
        }

        public String getText() {
            return mText;
        }

        public String getTextColor() {
            return mTextColor;
        }

        public String getAcceptError() {
            return mAcceptError;
        }

        public float getTextSize() {
            return mTextSize;
        }

        public void setLink(String link) {
            mLink = link;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setTextColor(String textColor) {
            mTextColor = textColor;
        }

        public void setTextSize(float textSize) {
            mTextSize = textSize;
        }
    }

    /**
     * Holds the lead input hint, error text, attribute key and validation type; none of them can
     * change after construction.
     */
    class LeadJson {
        private String mHintText = "";
        private String mInputError = "";
        private String mLeadAttributeKey = "";
        private int mValidationType = 0;

        /**
         * The parameter order differs from the field order: validationType comes before leadAttributeKey.
         */
        LeadJson(String hintText, String inputError, int validationType, String leadAttributeKey) {
            mHintText = hintText;
            mInputError = inputError;
            mLeadAttributeKey = leadAttributeKey;
            mValidationType = validationType;
        }

        public String getHintText() {
            return mHintText;
        }

        public String getLeadAttributeKey() {
            return mLeadAttributeKey;
        }

        public String getInputError() {
            return mInputError;
        }

        public int getValidationType() {
            return mValidationType;
        }
    }

    /**
     * Holds the coupon text with its color and size; none of them can change after construction.
     */
    class CouponJson {
        private String mCoupon = "";
        private String mTextColor = "";
        private float mTextSize = -1.0f;

        CouponJson(String coupon, String textColor, float textSize) {
            mTextSize = textSize;
            mCoupon = coupon;
            mTextColor = textColor;
        }

        public String getCoupon() {
            return mCoupon;
        }

        public float getTextSize() {
            return mTextSize;
        }

        public String getTextColor() {
            return mTextColor;
        }
    }
}
