package com.valretor.biletsatis.testing;

import static com.valretor.biletsatis.testing.Device.idle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.ssr.SeatMapModel;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsActivity;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity;
import com.valretor.biletsatis.view.passengers.PassengersActivity;
import com.valretor.biletsatis.view.ssr.SSRMainActivity;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/**
 * The booking path after the flight search, as a user walks it: PassengersActivity (one row per
 * passenger) -> continue -> ContactInfoActivity (the first passenger as contact person, plus phone
 * and e-mail) -> continue: ModifyBooking -> SSRMainActivity (the extras the booking offers) ->
 * continue -> FlightSummaryActivity.
 */
public final class ExtrasSteps {

    public static final String PHONE = "701234567";
    public static final String EMAIL = "ahmad@example.com";

    private ExtrasSteps() {
    }

    /** The row of the passenger at this position, scrolled into the list. */
    public static View row(PassengersActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.flyt_view_container).findViewById(R.id.recycler_view);
        Device.waitUntil(() -> list.getAdapter() != null);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the passenger's row and fills it: "Mr" for adults, the names, and a birth date that
     * many years (and a month) back from today.
     */
    public static void fillPassenger(PassengersActivity screen, int position, String firstName, String surname, int yearsOld) {
        row(screen, position).performClick();
        idle();
        View row = row(screen, position);
        if (row.findViewById(R.id.rg_title).getVisibility() == View.VISIBLE) {
            row.findViewById(R.id.rb_mr).performClick();
        }
        ((TextView) row.findViewById(R.id.et_name)).setText(firstName);
        ((TextView) row.findViewById(R.id.et_surname)).setText(surname);
        row.findViewById(R.id.et_birthdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -yearsOld);
        birth.add(Calendar.MONTH, -1);
        picker.updateDate(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** "Continue" on a price-bar screen. */
    public static void tapContinue(Activity screen) {
        idle();
        screen.findViewById(R.id.btn_continue).performClick();
        idle();
    }

    /** Fills one adult (Ahmad Karimi) and continues to the contact person. */
    public static ContactInfoActivity contactInfo(PassengersActivity screen) {
        fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        tapContinue(screen);
        return Device.next(ContactInfoActivity.class);
    }

    /** Adds the phone and e-mail to the contact person and continues: the booking takes the passengers. */
    public static void saveContact(ContactInfoActivity screen) {
        View form = screen.findViewById(R.id.flyt_view_container);
        ((TextView) form.findViewById(R.id.et_phone_number)).setText(PHONE);
        ((TextView) form.findViewById(R.id.et_email)).setText(EMAIL);
        tapContinue(screen);
    }

    /** Saves the contact person and waits for the extras hub. */
    public static SSRMainActivity extras(ContactInfoActivity screen) {
        saveContact(screen);
        SSRMainActivity extras = Device.next(SSRMainActivity.class);
        waitForPrice(extras);
        return extras;
    }

    /** Waits until the price bar shows a total from the booking's pricing. */
    public static void waitForPrice(Activity screen) {
        TextView price = screen.findViewById(R.id.tv_price);
        Device.waitUntil(() -> price.getVisibility() == View.VISIBLE && price.length() > 0
                && screen.findViewById(R.id.progress_total_price).getVisibility() != View.VISIBLE);
    }

    /** "Continue" on the extras hub: the flight summary, priced. */
    public static FlightSummaryActivity summary(SSRMainActivity extras) {
        tapContinue(extras);
        FlightSummaryActivity summary = Device.next(FlightSummaryActivity.class);
        waitForPrice(summary);
        return summary;
    }

    /** Taps the row of the list under root that shows this text. */
    public static void tapRow(View root, String text) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row reads " + text + " in " + Device.texts(list));
    }

    /** An extra's screen finished: back on the extras hub, which prices the booking again. */
    public static void backTo(Activity finished, SSRMainActivity extras) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(extras);
        instrumentation.callActivityOnResume(extras);
        waitForPrice(extras);
    }

    /** Waits for the seat map (it comes with the booking's pricing) and returns the seat with this number, scrolled into view. */
    public static View seat(SSRSeatSelectionActivity screen, String number) {
        View[] seat = new View[1];
        Device.waitUntil(() -> (seat[0] = shownSeat(screen, number)) != null);
        return seat[0];
    }

    /** The letters marked on the seat with this number as the map shows it now ("" for none), or null while it is not shown yet. */
    public static String mark(SSRSeatSelectionActivity screen, String number) {
        View seat = shownSeat(screen, number);
        return seat == null ? null : seat.findViewById(R.id.iv_check).getVisibility() == View.VISIBLE ? Device.text(seat, R.id.iv_check) : "";
    }

    /**
     * The seat with this number on the seat map as it is shown now, or null while the map loads (again)
     * or the seat is off the screen; then the map is scrolled to it, for the next look.
     */
    private static View shownSeat(SSRSeatSelectionActivity screen, String number) {
        RecyclerView map = screen.findViewById(R.id.flyt_view_container).findViewById(R.id.recycler_view);
        if (map == null || map.getVisibility() != View.VISIBLE || map.getAdapter() == null) {
            return null;
        }
        List<?> seats = ((BaseAdapter<?, ?>) map.getAdapter()).getItemList();
        for (int i = 0; i < seats.size(); i++) {
            if (number.equals(((SeatMapModel.SeatModel) seats.get(i)).seatNumber)) {
                RecyclerView.ViewHolder shown = map.findViewHolderForAdapterPosition(i);
                if (shown == null) {
                    map.scrollToPosition(i);
                }
                return shown == null ? null : shown.itemView;
            }
        }
        return null;
    }

    /** A guest books KBL-DXB five days ahead with "fix the price" ticked on the flight list: the summary after the contact person. */
    public static FlightSummaryActivity frozenPriceSummary() {
        AvailableFlightsActivity flights = SearchSteps.oneWay("KBL", "DXB", 5);
        SearchSteps.chooseFirstFlights(flights, false);
        flights.findViewById(R.id.cb_fix_price).performClick();
        saveContact(contactInfo(SearchSteps.createBooking(flights)));
        return Device.next(FlightSummaryActivity.class);
    }

    /** The whole path for one adult from one airport to another, one way, that many days from today. */
    public static FlightSummaryActivity flightSummary(String from, String to, int departureOffset) {
        return summary(extras(contactInfo(SearchSteps.passengers(from, to, departureOffset, null, 1, 0, 0))));
    }
}
