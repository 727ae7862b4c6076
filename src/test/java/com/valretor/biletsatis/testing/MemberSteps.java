package com.valretor.biletsatis.testing;

import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.Device.text;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Steps of the member screens: the program's start, taps, typing and the app's list dialog. */
public final class MemberSteps {
    private MemberSteps() {
    }

    /** The launcher on a fresh booking stand-in, with its terms box ticked. */
    public static HomeMainActivity start() {
        Device.bookingServer().reset();
        return Robolectric.buildActivity(HomeMainActivity.class).setup().get();
    }

    public static ValreTorApplication app() {
        return (ValreTorApplication) RuntimeEnvironment.getApplication();
    }

    public static void assertNoCredentials() {
        try {
            app().getApplicationComponent().loginCredentinalsCache().get();
            throw new AssertionError("credentials are cached");
        } catch (Resources.NotFoundException expected) {
        }
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** From the start screen through the login screen to the member panel of the seeded member. */
    public static LoyaltyMemberPanelActivity loginToPanel() {
        return logIn(start(), "701234567", "1234");
    }

    /** From the start screen through the login screen (Afghan number) to the member panel. */
    public static LoyaltyMemberPanelActivity logIn(HomeMainActivity home, String phone, String pin) {
        click(home, R.id.btn_login);
        LoginActivity login = Device.next(LoginActivity.class);
        Device.waitUntil(() -> !text(login, R.id.tv_select_phone_code).isEmpty());
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_password, pin);
        click(login, R.id.btn_login);
        Device.waitUntil(login::isFinishing);
        return Device.next(LoyaltyMemberPanelActivity.class);
    }

    /** Sets the date picker on screen and confirms it. */
    public static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The message of the alert dialog on screen, or null. */
    public static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a button (DialogInterface.BUTTON_...) of the alert dialog on screen. */
    public static void answerAlert(int which) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** Picks, in the list dialog shown under the tag, the first row that the filter leaves. */
    public static void pick(FragmentManager fragments, String tag, String filter) {
        idle();
        Fragment dialog = fragments.findFragmentByTag(tag);
        if (dialog == null || dialog.getView() == null) {
            throw new AssertionError("no list dialog " + tag);
        }
        if (filter != null) {
            type(dialog.getView(), R.id.et_title, filter);
        }
        RecyclerView list = dialog.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
    }
}
