/*
 * Signs up a new member from the first screen, with a nationality and a preferred language chosen
 * from filtered list dialogs. It then logs in with the PIN the booking server issued for that
 * phone number. Sign-up alone leaves the app logged out. The later login shows the new name, and
 * the member carries the chosen language.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void aNewMemberSignsUpWithTheChosenLanguageAndLogsInWithTheIssuedPin() {
        HomeMainActivity home = start();
        click(home, R.id.btn_register);
        SignUpActivity signUp = Device.next(SignUpActivity.class);
        // Waits for the +93 default to appear, because the phone codes load on another thread. The
        // form is filled only after that.
        Device.waitUntil(() -> text(signUp, R.id.tv_select_phone_code).equals("+93"));

        click(signUp, R.id.rb_mrs);
        type(signUp, R.id.et_name, "Zahra");
        type(signUp, R.id.et_surname, "Noori");
        click(signUp, R.id.et_birthdate);
        // A fixed past birth date rather than one relative to today.
        pickDate(LocalDate.of(1995, 5, 17));
        click(signUp, R.id.et_nationality);
        pick(signUp.getSupportFragmentManager(), "selectNationality", "afghan");
        click(signUp, R.id.et_pref_language);
        pick(signUp.getSupportFragmentManager(), "selectLanguage", "rk");
        type(signUp, R.id.et_email, "zahra@example.org");
        type(signUp, R.id.et_email_confirm, "zahra@example.org");
        type(signUp, R.id.et_phone_number, "700111222");
        click(signUp, R.id.cb_membership_rules);
        click(signUp, R.id.btn_sign_up);
        Device.waitUntil(() -> alertMessage() != null);
        assertEquals(signUp.getString(R.string.sign_up_success), alertMessage());
        answerAlert(DialogInterface.BUTTON_NEUTRAL);
        // The neutral answer to the success alert finishes the sign-up screen.
        assertTrue(signUp.isFinishing());
        // Signing up does not log the member in.
        assertFalse(app().isMemberLogin());

        // The PIN is looked up by the full number: country code 93 before 700111222, the same form
        // the stored login username takes.
        LoyaltyMemberPanelActivity panel = logIn(home, "700111222", Device.bookingServer().lastIssuedPin("93700111222"));
        assertEquals("Zahra Noori", text(panel, R.id.tv_name_surname));
        // The member's preferred language holds the code tr, not the label shown in the list.
        assertEquals("tr", app().getMember().getPrefLanguage());
    }
}
