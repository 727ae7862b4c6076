/*
 * Robolectric tests of the SDK's in-app messages: each test puts one or more in-apps into the
 * session-start answer, opens the start screen, drives the shown message through its buttons, and
 * then checks what the session-stop payload logs. The in-app JSON comes from the inapp and button
 * helpers, inappOn advances the main looper and finds the message's layout on the window, the
 * view-searching button helper finds a button by its text, and leave stops the activities and
 * returns the payload. Every test starts from a cleaned server.
 */
package com.pelteno.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.insider.InsiderServer;

/** In-app messages from the session-start answer, shown on the app's start screen (HomeMainActivity). */
@RunWith(RobolectricTestRunner.class)
public class InsiderInappTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private InsiderServer server;
    /**
     * Kept in a field so leave can stop the start screen after the test's other activities.
     */
    private ActivityController<HomeMainActivity> launcher;

    @Before
    public void device() {
        server = Device.cleanInsiderServer();
    }

    /** Opens the app with these in-apps in the session-start answer; returns the start screen once it is handled. */
    private HomeMainActivity open(String... inapps) {
        // The entries are joined with commas into one array; with no arguments the answer carries
        // an empty in-app list.
        server.set("inapps", "[" + String.join(",", inapps) + "]");
        launcher = Robolectric.buildActivity(HomeMainActivity.class).setup();
        Device.waitUntil(() -> Insider.Instance.getCore().getModel().getEventCount(Constants.SESSION_START) == 1);
        return launcher.get();
    }

    /** An in-app entry of the start answer: shared texts and colours, and the given content keys ('' quotes). */
    private static String inapp(String trigger, int id, String content) {
        // Every single quote becomes a double quote, so no literal single quote can be written;
        // the caller's content keys land after closeSize, inside the content object.
        return ("{'trigger':'" + trigger + "','show_type':'event','priority':1,'inapp_id':" + id + ",'variant_id':2,"
                + "'content':{'layoutStyle':0,'headerText':'Fly to Dubai','headerColor':'#000000','headerSize':5,'headerWeight':1,"
                + "'bodyText':'20% off','bodyColor':'#333333','bodySize':4,'bodyWeight':0,'backgroundColor':'#FFFFFF',"
                + "'closeSize':5," + content + "}}").replace('\'', '"');
    }

    private static String button(int position, String text, int action, String helper) {
        // The object is left open so callers can add fields such as buttonEvent, and they must
        // close it with "}".
        return "{'buttonPosition':" + position + ",'borderRadius':2,'textSize':4,'backgroundColor':'#0000FF','buttonText':'"
                + text + "','textColor':'#FFFFFF','action':" + action + ",'actionHelper':'" + helper + "'";
    }

    /** The in-app on the activity's window once its delay and animation have run, or null. */
    private static View inappOn(Activity activity) {
        // One second of looper time runs the posts that fall due within it; a message with a
        // longer delay would not be found yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getWindow().getDecorView().findViewById(R.id.insiderLayout);
    }

    private static Button button(View view, String text) {
        // Depth-first search in child order that matches the whole text exactly; the first match
        // wins, and null comes back when nothing matches.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Leaves the app (the launcher and the other given activities stop) and returns the stop payload. */
    private JsonObject leave(ActivityController<?>... others) {
        // Other activities stop before the launcher, so the wait below sees the payload sent once
        // the app is left.
        for (ActivityController<?> other : others) {
            other.pause().stop();
        }
        launcher.pause().stop();
        Device.waitUntil(() -> server.received("/session/stop").size() == 1);
        return server.received("/session/stop").get(0);
    }

    @Test
    public void aCentrePopUpShowsOnItsTriggerAndItsButtonDeepLinksTagsAnEventAndSetsAnAttribute() {
        // Shown on session start. The helper text is written with backslash-quote pairs, which the
        // quote swap turns into escaped double quotes, so actionHelper carries the JSON text
        // {"page":"dubai"} as a string; Book has action 3, Later action -1.
        HomeMainActivity home = open(inapp("session_start", 11, "'type':1,'inappType':1,'buttonLayout':2,'buttons':["
                + button(3, "Book", 3, "{\\'page\\':\\'dubai\\'}") + ",'buttonEvent':'Inapp Book','buttonAttribute':{'promo':'dxb'}},"
                + button(4, "Later", -1, "") + "}]"));
        View shown = inappOn(home);
        assertEquals("Fly to Dubai 20% off", ((TextView) shown.findViewById(R.id.headerTv)).getText() + " "
                + ((TextView) shown.findViewById(R.id.bodyTv)).getText());
        button(shown, "Book").performClick();
        // Book reopens the start screen, makes the deep-link value page readable through
        // getDeepLinkData, and leaves no popup behind.
        Device.nextStarted(HomeMainActivity.class);
        assertEquals("dubai", Insider.Instance.getDeepLinkData("page"));
        assertNull(inappOn(home));

        JsonObject stop = leave();
        // One impression is logged; the button's event Inapp Book is expected under the key
        // inapp_book, and its attribute promo as dxb.
        assertEquals("[{\"inapp_id\":11,\"variant_id\":2,\"impression_count\":1,\"dismiss_type\":3}]",
                stop.get("inapp_logs").toString());
        assertEquals(1, stop.getAsJsonObject("events").get("inapp_book").getAsInt());
        assertEquals("dxb", stop.getAsJsonObject("attributes").get("promo").getAsString());
    }

    @Test
    public void theLeadFormWantsItsTermsTickedAndAValidAddressOrPhoneAndSendsTheLead() {
        // Two lead forms: 21 shows on session start and asks for an e-mail with terms, while 22
        // waits for the call_me trigger and asks for a phone number.
        HomeMainActivity home = open(inapp("session_start", 21, "'type':0,'inappType':2,'buttonLayout':0,'buttons':["
                        + button(1, "Join", 6, "") + "}],'lead':{'hintText':'E-mail','inputError':'Check the address',"
                        + "'validationType':1,'leadAttributeKey':'email'},'terms':{'link':'https://example.org/terms',"
                        + "'text':'I accept the <b>terms</b>','textColor':'#000000','acceptError':'Please accept the terms','textSize':3}"),
                inapp("call_me", 22, "'type':2,'inappType':2,'buttonLayout':0,'buttons':[" + button(1, "Call me", 6, "")
                        + "}],'lead':{'hintText':'Phone','inputError':'Check the number','validationType':2,'leadAttributeKey':'phone'}"));
        View top = inappOn(home);
        EditText address = top.findViewById(R.id.insider_lead_content);
        address.setText("ahmad@example.org");
        // With a valid address but unticked terms, the terms error comes first and the form stays
        // open.
        button(top, "Join").performClick();
        assertEquals("Please accept the terms", ShadowToast.getTextOfLatestToast());
        top.findViewById(R.id.isTermsOkTv).performClick(); // the terms page goes to the browser through the SDK's page
        Intent terms = shadowOf(home).getNextStartedActivity();
        // The read defaults keepActivity to true, so the expected false shows that the SDK put the
        // value in the intent.
        assertEquals("https://example.org/terms false", terms.getStringExtra("url") + " " + terms.getBooleanExtra("keepActivity", true));
        // The SDK's page finishes at once and hands the link on as an ACTION_VIEW intent.
        ActivityController<InsiderInappActivity> page = Robolectric.buildActivity(InsiderInappActivity.class, terms).setup();
        assertTrue(page.get().isFinishing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(page.get()).getNextStartedActivity().getAction());
        ((CheckBox) top.findViewById(R.id.isTermsOkCb)).setChecked(true);
        // The terms are ticked now, so the address check decides: a domain with no dot part is
        // rejected with the form's inputError.
        address.setText("ahmad@example");
        button(top, "Join").performClick();
        assertEquals("Check the address", ShadowToast.getTextOfLatestToast());
        address.setText("ahmad@example.org");
        button(top, "Join").performClick();
        assertNull(inappOn(home));

        // Tagging Call Me matches the call_me trigger and shows form 22.
        Insider.Instance.tagEvent(home, "Call Me");
        View bottom = inappOn(home);
        EditText phone = bottom.findViewById(R.id.insider_lead_content);
        phone.setText("0093-70");
        button(bottom, "Call me").performClick();
        assertEquals("Check the number", ShadowToast.getTextOfLatestToast());
        phone.setText("+93701234567");
        button(bottom, "Call me").performClick();
        assertNull(inappOn(home));

        // The terms page is stopped too, so no started activity is left running while the stop
        // payload is awaited.
        JsonObject stop = leave(page);
        // contains is used because the test does not fix the order of the two lead logs; the whole
        // list is the failure message.
        assertTrue(stop.get("lead_logs").toString(), stop.get("lead_logs").toString().contains(
                "{\"inapp_id\":21,\"variant_id\":2,\"input\":\"ahmad@example.org\"}"));
        assertTrue(stop.get("lead_logs").toString().contains("{\"inapp_id\":22,\"variant_id\":2,\"input\":\"+93701234567\"}"));
        // Each form's leadAttributeKey names the attribute its input is saved under, here email
        // and phone.
        assertEquals("ahmad@example.org +93701234567", stop.getAsJsonObject("attributes").get("email").getAsString() + " "
                + stop.getAsJsonObject("attributes").get("phone").getAsString());
    }

    @Test
    public void aFullScreenInappOpensItsPageOrTheAppSettingsAndClosesFromItsCross() {
        // Full-screen in-app on the offer trigger: one button opens a URL (action 10), the other
        // the app's settings (action 1).
        HomeMainActivity home = open(inapp("offer", 31, "'type':3,'inappType':1,'buttonLayout':1,'buttons':["
                + button(1, "See the offer", 10, "https://example.org/offer") + "}," + button(2, "Notifications", 1, "") + "}]"));
        Insider.Instance.tagEvent(home, "offer");
        View full = inappOn(home);
        // Full screen here means as wide as the activity's decor view.
        assertEquals(home.getWindow().getDecorView().getWidth(), full.getWidth());
        button(full, "See the offer").performClick();
        ActivityController<InsiderInappActivity> page = Robolectric.buildActivity(InsiderInappActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The SDK's page shows the URL in a WebView, the first child of its content view.
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/offer", shadowOf(web).getLastLoadedUrl());
        // Stopping the page returns to the start screen, where the in-app is still up for the
        // second button.
        page.pause().stop();
        button(full, "Notifications").performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.valretor.biletsatis",
                settings.getAction() + " " + settings.getData());
        assertNull(inappOn(home));

        // Tagging offer again shows the in-app a second time, and this time it is closed with its
        // cross.
        Insider.Instance.tagEvent(home, "offer");
        inappOn(home).findViewById(R.id.closeBt).performClick();
        assertNull(inappOn(home));
        // Both showings are kept in one log entry, so impression_count is 2.
        assertEquals("[{\"inapp_id\":31,\"variant_id\":2,\"impression_count\":2,\"dismiss_type\":5}]", leave().get("inapp_logs").toString());
    }

    @Test
    public void aCentreCouponCopiesItsCode() {
        // Coupon in-app on session start; the copy button's helper text carries the code.
        HomeMainActivity home = open(inapp("session_start", 41, "'type':1,'inappType':3,'buttonLayout':0,"
                + "'coupon':{'coupon':'FLY20','textColor':'#AA0000','textSize':5},'buttons':[" + button(1, "Copy the code", 0, "FLY20") + "}]"));
        View coupon = inappOn(home);
        assertEquals("FLY20", Device.text(coupon, R.id.insider_coupon_content));
        button(coupon, "Copy the code").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code lands on the clipboard and the popup closes.
        assertEquals("FLY20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(inappOn(home));
    }
}
