/*
 * Logs in from the first screen. After the phone code loads, the test picks it again by filtering
 * the code list. A wrong PIN must give the error snackbar and store no credentials. The right PIN
 * finishes login, opens the loyalty panel with the member's name, and stores the username as
 * country code plus number.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aMemberLogsInWithThePhoneCodeFromTheListAndAWrongPinLeavesNoCredentials() {
        HomeMainActivity home = start();
        click(home, R.id.btn_login);
        LoginActivity login = Device.next(LoginActivity.class);
        // Waits until the code field has text, because the codes arrive from a request answered on
        // another thread.
        Device.waitUntil(() -> !text(login, R.id.tv_select_phone_code).isEmpty());

        click(login, R.id.tv_select_phone_code);
        // Picks the first entry of the selectPhoneCode dialog that contains afgh. The field then
        // reads +93.
        pick(login.getSupportFragmentManager(), "selectPhoneCode", "afgh");
        assertEquals("+93", text(login, R.id.tv_select_phone_code));
        type(login, R.id.et_phone_number, "701234567");
        type(login, R.id.et_password, "9999");
        click(login, R.id.btn_login);
        // Waits only for a snackbar, because a wrong PIN keeps the user on the login screen.
        Device.waitUntil(() -> Device.snackbarText(login) != null);
        assertEquals("Phone number or password is incorrect", Device.snackbarText(login));
        assertNoCredentials();

        type(login, R.id.et_password, "1234");
        click(login, R.id.btn_login);
        Device.waitUntil(login::isFinishing);
        LoyaltyMemberPanelActivity panel = Device.next(LoyaltyMemberPanelActivity.class);
        assertEquals("Ahmad Karimi", text(panel, R.id.tv_name_surname));
        // The app keeps the name as given name and surname on two lines, while the panel joins
        // them with a space.
        assertEquals("Ahmad\nKarimi", app().getMemberName());
        // The stored username has no plus sign: code 93 followed by 701234567 gives 93701234567.
        assertEquals("93701234567", app().getApplicationComponent().loginCredentinalsCache().get().username);
    }
}
