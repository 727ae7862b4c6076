/*
 * Robolectric tests of the start flow: the launcher's terms gate, the version check and member
 * refresh on home, the drawer items, campaigns and the web pages. started() idles and then takes
 * the next started activity intent off the queue, so each call consumes one start and returns its
 * class name or null. logIn seeds the credential and member caches that the app reads as a
 * logged-in member. The page, picture and html helpers read pager pages, loaded pictures and web
 * view HTML. The test that changes BookingServer settings resets the server in finally.
 */
package com.valretor.biletsatis.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.internal.di.component.ApplicationComponent;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.StartSteps;
import com.valretor.biletsatis.view.GeneralTermsAndConditionsWebViewActivity;
import com.valretor.biletsatis.view.bookaflight.BookAFlightActivity;
import com.valretor.biletsatis.view.campaignsandannouncements.CampaignsAndAnnouncementsActivity;
import com.valretor.biletsatis.view.checkin.BoardingCardActivity;
import com.valretor.biletsatis.view.checkin.CheckInHomeActivity;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.reservations.MyReservationsActivity;
import com.valretor.biletsatis.view.settings.SettingsActivity;
import com.valretor.biletsatis.view.timetable.TimeTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.booking.BookingServer;

/** The jobs of the program's start, each from the launcher: entering, home, drawer, campaigns, web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainActivityTest {

    /**
     * The Robolectric application, cast so that member state and the component can be read.
     */
    private static ValreTorApplication app() {
        return (ValreTorApplication) RuntimeEnvironment.getApplication();
    }

    private static ApplicationComponent component() {
        return app().getApplicationComponent();
    }

    /**
     * The idle lets pending clicks reach startActivity first. Because the intent is removed from
     * the queue, two calls after one click give the class name and then null.
     */
    private static String started() {
        Device.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The member is seeded as "Old Name", so a later refresh from the server to "Ahmad" can be
     * seen.
     */
    private static void logIn() {
        component().loginCredentinalsCache().put(new LoginRequest("93701234567", "1234"));
        component().memberCache().put(new Gson().fromJson(
                "{\"memberProfile\":{\"memberName\":{\"givenName\":\"Old\",\"surname\":\"Name\"}}}", MemberModel.class));
    }

    /**
     * getInstant may throw while nothing is cached yet; that counts as false, so waitUntil can
     * keep polling.
     */
    private static boolean generalParamsCached() {
        try {
            return component().generalParamsCache().getInstant() != null;
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /**
     * The text of the dialog's standard message view, as used by AlertDialog.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theTermsBoxGatesTheWayInAndCachedCredentialsGoOnByThemselves() {
        HomeMainActivity launcher = StartSteps.launcher();
        AppCompatCheckBox terms = launcher.findViewById(R.id.tv_privacy_policy);
        // With terms unticked, each of the three buttons only shows the privacy snackbar and
        // starts nothing.
        terms.setChecked(false);
        for (int button : new int[]{R.id.btn_login, R.id.btn_register, R.id.btn_continue_guest}) {
            launcher.findViewById(button).performClick();
            assertEquals(launcher.getString(R.string.privacy_policy_not_accepted), Device.snackbarText(launcher));
        }
        assertNull(started());

        terms.setChecked(true);
        launcher.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        launcher.findViewById(R.id.btn_register).performClick();
        assertEquals(SignUpActivity.class.getName(), started());
        launcher.findViewById(R.id.btn_continue_guest).performClick();
        // Continuing as a guest opens HomeActivity.
        Device.next(HomeActivity.class);

        logIn();
        // With cached credentials, a fresh launcher goes to home on its own, without any click.
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), started());
    }

    @Test
    public void homeChecksTheVersionLoadsParamsAndRefreshesTheMember() {
        BookingServer server = Device.bookingServer();
        server.reset();
        try {
            // These version settings make home offer an optional update with a Later button.
            server.setAppVersions(1, 2);
            logIn();
            StartSteps.launcher();
            HomeActivity home = Device.next(HomeActivity.class);
            // Three things happen asynchronously: the dialog, the member refresh from Old to
            // Ahmad, and the cached general parameters. The wait covers all three.
            Device.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && "Ahmad".equals(app().getMember().getName()) && generalParamsCached());
            AlertDialog should = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("A new version of the app is available.", message(should));
            assertEquals(home.getString(R.string.later), should.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
            should.dismiss();

            // With the changed settings, a new home shows a forced update that can't be cancelled,
            // and its button opens the store page for the app's package.
            server.setAppVersions(2, 2);
            Robolectric.buildActivity(HomeActivity.class).setup();
            // Waits for a dialog other than the one just dismissed.
            Device.waitUntil(() -> ShadowDialog.getLatestDialog() != should);
            AlertDialog must = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("This version is no longer supported. Please update the app.", message(must));
            assertFalse(shadowOf(must).isCancelable());
            must.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Device.idle();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Uri.parse("market://details?id=com.valretor.biletsatis"), store.getData());
        } finally {
            server.reset();
        }
    }

    @Test
    public void eachDrawerItemReachesItsScreenAndLogOutClearsTheMember() {
        HomeActivity home = StartSteps.guestHome();
        // Parallel arrays: the same index pairs a drawer item with the screen it starts, and null
        // for tv_home because home starts nothing.
        int[] items = {R.id.tv_home, R.id.tv_buy_ticket, R.id.tv_my_time_table, R.id.tv_online_checkin,
                R.id.tv_boarding_card, R.id.tv_settings, R.id.tv_my_reservations, R.id.tv_contact_us};
        Class<?>[] screens = {null, BookAFlightActivity.class, TimeTableActivity.class, CheckInHomeActivity.class,
                BoardingCardActivity.class, SettingsActivity.class, MyReservationsActivity.class,
                GeneralTermsAndConditionsWebViewActivity.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            assertEquals(screens[i] == null ? null : screens[i].getName(), started());
        }
        // The campaigns screen has its own drawer, whose home item starts HomeActivity.
        home.findViewById(R.id.btn_campaigns).performClick();
        Activity campaigns = Device.next(CampaignsAndAnnouncementsActivity.class);
        campaigns.findViewById(R.id.tv_home).performClick();
        assertEquals(HomeActivity.class.getName(), started());

        // As a guest the miles item leads to login; after logIn the same item opens the member
        // panel.
        home.findViewById(R.id.tv_orange_miles).performClick();
        Device.waitUntil(() -> LoginActivity.class.getName().equals(started()));
        logIn();
        home.findViewById(R.id.tv_orange_miles).performClick();
        Device.waitUntil(() -> LoyaltyMemberPanelActivity.class.getName().equals(started()));

        // A home built after login shows log-out, and confirming it logs the member out and hides
        // the item on that screen.
        HomeActivity memberHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View logOut = memberHome.findViewById(R.id.tv_log_out);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        logOut.performClick();
        Device.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.logout_alert_message), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertFalse(app().isMemberLogin());
        assertEquals(View.GONE, logOut.getVisibility());
    }

    @Test
    public void campaignsShowTheCurrentOnesInOrderAndATapShowsOne() {
        HomeActivity home = StartSteps.guestHome();
        ViewPager homePager = home.findViewById(R.id.vp_campaigns);
        // Two campaigns are current.
        Device.waitUntil(() -> homePager.getAdapter().getCount() == 2);
        // each page shows its campaign's picture (128 x 64), from the SDK stand-in that images.url names;
        // Picasso hands decoded pictures on in batches, 200 ms of the device's time apart
        Device.waitUntil(() -> {
            // Each poll advances the main looper by 200 ms, so Picasso's batches get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture(page(homePager, "Spring fares")) != null && picture(page(homePager, "Extra baggage allowance")) != null;
        });
        Bitmap spring = picture(page(homePager, "Spring fares"));
        // The picture keeps its 128 x 64 size.
        assertEquals("128x64", spring.getWidth() + "x" + spring.getHeight());
        page(homePager, "Spring fares").performClick();

        CampaignsAndAnnouncementsActivity campaigns = Device.next(CampaignsAndAnnouncementsActivity.class);
        ViewPager pager = campaigns.findViewById(R.id.vp_campaigns);
        // The campaigns screen opens on its second page, index 1.
        Device.waitUntil(() -> pager.getAdapter().getCount() == 2 && pager.getCurrentItem() == 1);
        // A tap on a page shows that campaign's title and text in a dialog.
        page(pager, "Spring fares").performClick();
        Device.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Spring fares", ((TextView) shown.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(message(shown).startsWith("Book a round trip on selected routes"));
    }

    @Test
    public void termsPrivacyAndContactUsShowTheirPages() {
        HomeMainActivity launcher = StartSteps.launcher();
        TextView label = launcher.findViewById(R.id.tv_privacy_policy);
        Spanned text = (Spanned) label.getText();
        // The label carries two clickable spans. Which page each should open is decided by whether
        // its words equal the terms_and_conditions string.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"General terms and conditions of carriage", "Privacy policy"};
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(label);
            String page = html(Device.next(GeneralTermsAndConditionsWebViewActivity.class));
            assertTrue(words + ": " + page, page.contains(
                    words.equals(launcher.getString(R.string.terms_and_conditions)) ? pages[0] : pages[1]));
        }

        HomeActivity home = StartSteps.guestHome();
        home.findViewById(R.id.tv_contact_us).performClick();
        assertTrue(html(Device.next(GeneralTermsAndConditionsWebViewActivity.class)).contains("<h3>Contact us</h3>"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("biletsatis://page?title=Contact&url=contact_us"));
        assertEquals(GeneralTermsAndConditionsWebViewActivity.class.getName(),
                home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        GeneralTermsAndConditionsWebViewActivity page = Robolectric.buildActivity(
                GeneralTermsAndConditionsWebViewActivity.class, link).setup().get();
        assertTrue(html(page).contains("<h3>Contact us</h3>"));
        assertEquals("Contact", Device.text(page, R.id.tv_toolbar_title));
    }

    /**
     * Searches the pager's attached child views by title, so only pages the pager has created can
     * be found; otherwise it throws AssertionError.
     */
    private static View page(ViewPager pager, String title) {
        Device.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(Device.text(page, R.id.tv_title))) {
                return page;
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The picture a campaign page shows, once it is loaded. */
    private static Bitmap picture(View page) {
        // Null until the image view holds a BitmapDrawable, which is how the loaded picture shows
        // up.
        Drawable shown = ((ImageView) page.findViewById(R.id.iv_image)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private static String html(Activity page) {
        WebView webView = page.findViewById(R.id.web_view);
        // getLastLoadData records only loadData calls, so this waits for HTML handed to the web
        // view directly and returns it.
        Device.waitUntil(() -> shadowOf(webView).getLastLoadData() != null);
        return shadowOf(webView).getLastLoadData().data;
    }
}
