package com.valretor.biletsatis.testing;

import static com.valretor.biletsatis.testing.Device.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.StringListDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the reservation and check-in screens: the search form, list rows, pickers and screens started for a result. */
public final class CheckInSteps {

    private CheckInSteps() {
    }

    /** Fills the PNR, first name and surname fields under root and presses search. */
    public static void search(View root, String pnr, String name, String surname) {
        ((EditText) root.findViewById(R.id.et_pnr_no)).setText(pnr);
        ((EditText) root.findViewById(R.id.et_name)).setText(name);
        ((EditText) root.findViewById(R.id.et_surname)).setText(surname);
        root.findViewById(R.id.btn_search).performClick();
    }

    /** The row view at a position, the list laid out first. */
    public static View row(RecyclerView list, int position) {
        int width = list.getWidth() > 0 ? list.getWidth() : 320;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the first entry containing text in the list dialog that host shows under tag. */
    public static void pick(Fragment host, String tag, String text) {
        idle();
        View list = host.getChildFragmentManager().findFragmentByTag(tag).getView();
        ((EditText) list.findViewById(R.id.et_title)).setText(text);
        row((RecyclerView) list.findViewById(R.id.recycler_view), 0).performClick();
        idle();
    }

    /** Sets the shown date picker to 15 January of the year and confirms. */
    public static void date(int year) {
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, 0, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Presses a button (android.R.id.button1 = positive) of the alert dialog shown last. */
    public static void answer(int buttonId) {
        idle();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        idle();
    }

    /** The next screen the app starts, from its intent as a device hands it over (parcelled: a copy of its extras). */
    public static <T extends Activity> ActivityController<T> nextCopy(Class<T> type) {
        Intent intent = Device.nextStarted(type);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup();
    }

    /** Hands the result that the finished screen set to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }
}
