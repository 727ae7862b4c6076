/*
 * Shared string keys: the two activity names are compared with activity simple class names to skip
 * SDK screens, and the rest name events, such as the one tagged on each resume.
 */
package com.pelteno.insider;

public class Constants {

    public static String INSIDER_ACTIVITY = "InsiderActivity";
    public static String INSIDER_INAPP_ACTIVITY = "InsiderInappActivity";
    public static String PUSH_INAPP = "session_start_from_push";
    public static String TEST_INAPP = "test_inapp";
    public static String SESSION_START = "session_start";
    public static String THANK_YOU_PAGE = "ins_thankyou_page";
    public static String ITEM_ADDED_TO_CART = "item_added_to_cart";
    public static String ITEM_REMOVED_FROM_CART = "item_removed_from_cart";
    public static String CART_CLEARED = "cart_cleared";
    public static String SOCIAL_PROOF = "ins_social_proof";
}
