/*
 * As a guest, opens settings from the home screen and checks the default currency, language and
 * version. Changing the currency must reach outgoing requests through the app's header
 * interceptor. Changing the language finishes settings and starts it again in the new locale, with
 * the currency kept.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;
import com.valretor.biletsatis.view.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Currency (kept and sent in the currency header), language (restarts in it) and version. */
    @Test
    public void aGuestChangesCurrencyAndLanguageAndSeesTheVersion() throws Exception {
        HomeMainActivity start = start();
        click(start, R.id.btn_continue_guest);
        HomeActivity home = Device.next(HomeActivity.class);
        click(home, R.id.tv_settings);
        SettingsActivity settings = Device.next(SettingsActivity.class);
        // The currency label fills only after loading, so the test waits for USD before reading
        // the other fields.
        Device.waitUntil(() -> text(settings, R.id.tv_pref_currency).equals("USD"));
        assertEquals("English", text(settings, R.id.tv_pref_language));
        assertEquals("1.0", text(settings, R.id.tv_version));

        click(settings, R.id.tv_pref_currency);
        pick(settings.getSupportFragmentManager(), "currencyCodeDialog", "EUR");
        assertEquals("EUR", text(settings, R.id.tv_pref_currency));
        // A separate client holding only the app's header interceptor shows which headers the app
        // adds, without driving a screen that sends a request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(app().getApplicationComponent().headerInterceptor()).build();
        // The call goes to the local booking server. request() on the response is the request
        // after the interceptor ran, headers included.
        Request sent = client.newCall(new Request.Builder().url(Device.bookingServer().baseUrl() + "VersionControl").build()).execute().request();
        assertEquals("EUR", sent.header("currency"));

        click(settings, R.id.tv_pref_language);
        // Filtering with rk selects the language entry that the asserts below show to have locale
        // tr.
        pick(settings.getSupportFragmentManager(), "selectLanguage", "rk");
        assertTrue(settings.isFinishing());
        // The language change takes effect through a new SettingsActivity, so the test follows the
        // started intent and checks the new screen.
        SettingsActivity restarted = Device.next(SettingsActivity.class);
        assertEquals("tr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The language label is awaited because it fills after loading. The currency must still
        // read EUR after the restart.
        Device.waitUntil(() -> text(restarted, R.id.tv_pref_language).equals("Türkçe"));
        assertEquals("EUR", text(restarted, R.id.tv_pref_currency));
    }
}
