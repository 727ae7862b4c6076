package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void aNewMemberSignsUpWithTheChosenLanguageAndLogsInWithTheIssuedPin() {
        HomeMainActivity home = start();
        click(home, R.id.btn_register);
        SignUpActivity signUp = Device.next(home, SignUpActivity.class);
        Device.waitUntil(() -> text(signUp, R.id.tv_select_phone_code).equals("+93"));

        click(signUp, R.id.rb_mrs);
        type(signUp, R.id.et_name, "Zahra");
        type(signUp, R.id.et_surname, "Noori");
        click(signUp, R.id.et_birthdate);
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1995, 4, 17);
        click(birth.getButton(DialogInterface.BUTTON_POSITIVE));
        click(signUp, R.id.et_nationality);
        pick(signUp.getSupportFragmentManager(), "selectNationality", "afghan");
        click(signUp, R.id.et_pref_language);
        pick(signUp.getSupportFragmentManager(), "selectLanguage", "rk");
        type(signUp, R.id.et_email, "zahra@example.org");
        type(signUp, R.id.et_email_confirm, "zahra@example.org");
        type(signUp, R.id.et_phone_number, "700111222");
        click(signUp, R.id.cb_membership_rules);
        click(signUp, R.id.btn_sign_up);
        Device.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(app().isMemberLogin());

        click(home, R.id.btn_login);
        LoginActivity login = Device.next(home, LoginActivity.class);
        Device.waitUntil(() -> !text(login, R.id.tv_select_phone_code).isEmpty());
        type(login, R.id.et_phone_number, "700111222");
        type(login, R.id.et_password, Device.bookingServer().lastIssuedPin("93700111222"));
        click(login, R.id.btn_login);
        Device.waitUntil(login::isFinishing);
        LoyaltyMemberPanelActivity panel = Device.next(login, LoyaltyMemberPanelActivity.class);
        assertEquals("Zahra Noori", text(panel, R.id.tv_name_surname));
        assertEquals("tr", app().getMember().getPrefLanguage());
    }
}
