/*
 * Walks from the first screen through login to the forgotten-password screen. It enters a number
 * under the preselected code +93 and asks for a reset twice: first with the general params cache
 * emptied, then again right after. Each request waits for either an alert or a snackbar, so a
 * failure shows up as a wrong message rather than a 15-second timeout.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /** The general params name the phone number as member id; the first reset misses their cache. */
    @Test
    public void aMemberGetsANewPinByPhoneNumberAlsoWhenTheGeneralParamsAreNotCached() {
        HomeMainActivity home = start();
        click(home, R.id.btn_login);
        LoginActivity login = Device.next(LoginActivity.class);
        click(login, R.id.tv_forgot_password);
        ForgotPasswordActivity forgot = Device.next(ForgotPasswordActivity.class);
        // Waits on visibility instead of idling once, because the screen's requests answer on
        // other threads.
        Device.waitUntil(() -> forgot.findViewById(R.id.llyt_phone_number_container).getVisibility() == View.VISIBLE);
        assertEquals("+93", text(forgot, R.id.tv_select_phone_code));
        type(forgot, R.id.et_phone_number, "701234567");

        // Puts null in the general params cache, so the first reset runs without cached params.
        app().getApplicationComponent().generalParamsCache().put(null);
        click(forgot, R.id.btn_reset_password);
        // On failure the snackbar ends the wait. The next assert then reports the wrong text
        // instead of timing out.
        Device.waitUntil(() -> alertMessage() != null || Device.snackbarText(forgot) != null);
        assertEquals(forgot.getString(R.string.password_reset_success), alertMessage());
        // Cancelling dismisses the alert without the neutral answer, which is the answer that
        // finishes the screen. The second reset therefore runs on the same activity.
        ShadowDialog.getLatestDialog().cancel();

        click(forgot, R.id.btn_reset_password);
        Device.waitUntil(() -> alertMessage() != null || Device.snackbarText(forgot) != null);
        assertEquals(forgot.getString(R.string.password_reset_success), alertMessage());
        // The neutral button of the success alert is what makes the screen finish.
        answerAlert(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(forgot.isFinishing());
    }
}
