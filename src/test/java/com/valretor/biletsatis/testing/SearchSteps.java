package com.valretor.biletsatis.testing;

import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.Device.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsActivity;
import com.valretor.biletsatis.view.bookaflight.BookAFlightActivity;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.main.HomeMainActivity;
import com.valretor.biletsatis.view.passengers.PassengersActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

/**
 * The flight search path as a user walks it, from the program's start to a created booking:
 * HomeMainActivity -> continue as guest -> HomeActivity -> "buy ticket" -> BookAFlightActivity
 * (route from the airport matrix, dates from the calendar, passenger counts from the bottom sheet)
 * -> AvailableFlightsActivity (first flight of each way) -> continue -> PassengersActivity.
 */
public final class SearchSteps {

    private SearchSteps() {
    }

    /**
     * Starts the program and continues as guest (the terms box starts ticked): the home screen. With
     * cached member credentials the program goes on to the home screen by itself.
     */
    public static HomeActivity home() {
        Device.bookingServer();
        HomeMainActivity main = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            main.findViewById(R.id.btn_continue_guest).performClick();
        }
        return Device.next(HomeActivity.class);
    }

    /** The home shortcut "buy ticket": the search form. */
    public static BookAFlightActivity bookAFlight() {
        HomeActivity home = home();
        home.findViewById(R.id.btn_buy_ticket).performClick();
        return Device.next(BookAFlightActivity.class);
    }

    /** Opens the airport matrix from the form's origin field and waits for its list. */
    public static AirportMatrixActivity openAirportMatrix(Activity form) {
        form.findViewById(R.id.tv_from).performClick();
        AirportMatrixActivity matrix = Device.next(AirportMatrixActivity.class);
        Device.waitUntil(() -> airportRows(matrix) > 0);
        return matrix;
    }

    /** Taps the row of the airport with this code in the list now shown. */
    public static void tapAirport(AirportMatrixActivity matrix, String portCode) {
        RecyclerView list = visibleList(matrix);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_airport_item);
            if (row != null && row.getText().toString().endsWith(" - " + portCode)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row for " + portCode + " in " + rowTexts(matrix));
    }

    /** The rows shown by the airport matrix now, headers included, one a line. */
    public static String rowTexts(AirportMatrixActivity matrix) {
        return texts(visibleList(matrix));
    }

    /** Chooses origin then destination and hands the matrix's result back to the form. */
    public static void chooseRoute(Activity form, String from, String to) {
        AirportMatrixActivity matrix = openAirportMatrix(form);
        tapAirport(matrix, from);
        tapAirport(matrix, to);
        returnResult(matrix, form);
    }

    /** Delivers the result that a finished activity set to the activity that started it. */
    public static void returnResult(Activity finished, Activity caller) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * Opens the calendar from the departure date, taps the departure day (days from today) and, for
     * a round trip, the return day, then OK.
     */
    public static void chooseDates(FragmentActivity form, int departureOffset, Integer returnOffset) {
        form.findViewById(R.id.tv_departure_date).performClick();
        idle();
        Fragment calendar = bookAFlightFragment(form).getChildFragmentManager().findFragmentByTag("calendar");
        View view = calendar.getView();
        tapDay(view.findViewById(R.id.calendar_view), day(departureOffset));
        if (returnOffset != null) {
            tapDay(view.findViewById(R.id.calendar_view), day(returnOffset));
        }
        view.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    /** Sets the counts in the passenger bottom sheet with its plus buttons (one adult to start). */
    public static void choosePassengers(BookAFlightActivity form, int adults, int children, int infants) {
        form.findViewById(R.id.card_view_passenger_count).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 1; i < adults; i++) {
            sheet.findViewById(R.id.iv_adult_plus).performClick();
        }
        for (int i = 0; i < children; i++) {
            sheet.findViewById(R.id.iv_child_plus).performClick();
        }
        for (int i = 0; i < infants; i++) {
            sheet.findViewById(R.id.iv_infant_plus).performClick();
        }
        sheet.findViewById(R.id.tv_close).performClick();
        idle();
    }

    /** "Search flight" on a filled form: the available flights, once their list has answered. */
    public static AvailableFlightsActivity search(BookAFlightActivity form) {
        form.findViewById(R.id.btn_search_flight).performClick();
        AvailableFlightsActivity flights = Device.next(AvailableFlightsActivity.class);
        waitForFlights(flights);
        return flights;
    }

    /** Waits until the flight list of the day has answered. */
    public static void waitForFlights(Activity flights) {
        Device.waitUntil(() -> flights.findViewById(R.id.progress).getVisibility() != View.VISIBLE
                && ((TextView) flights.findViewById(R.id.tv_lowest_price)).length() > 0);
    }

    /** Taps the previous or next day (R.id.rlyt_previous_day / rlyt_next_day) and waits for its flights. */
    public static void browse(Activity flights, int dayId) {
        flights.findViewById(dayId).performClick();
        waitForFlights(flights);
    }

    /** Taps the view under root whose text is this. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing reads " + text + " in " + texts(root));
        }
        view.performClick();
        idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the flight card at this position in the list now shown. */
    public static void tapFlight(AvailableFlightsActivity flights, int position) {
        idle();
        RecyclerView list = flights.findViewById(R.id.recycler_view);
        list.getChildAt(position).findViewById(R.id.llyt_flight_container).performClick();
        idle();
    }

    /** Picks the first flight of each way and waits for the total (with the extra charges). */
    public static void chooseFirstFlights(AvailableFlightsActivity flights, boolean roundTrip) {
        tapFlight(flights, 0);
        if (roundTrip) {
            tapFlight(flights, 0);
        }
        TextView total = flights.findViewById(R.id.llyt_bottom).findViewById(R.id.tv_price);
        Device.waitUntil(() -> total.getVisibility() == View.VISIBLE && total.length() > 0);
    }

    /** A one-way search for one adult from one airport to another, that many days from today: its flights. */
    public static AvailableFlightsActivity oneWay(String from, String to, int departureOffset) {
        BookAFlightActivity form = bookAFlight();
        form.findViewById(R.id.rb_one_way).performClick();
        chooseRoute(form, from, to);
        chooseDates(form, departureOffset, null);
        return search(form);
    }

    /** "Continue": creates the booking and opens the passengers screen with it. */
    public static PassengersActivity createBooking(AvailableFlightsActivity flights) {
        flights.findViewById(R.id.btn_continue).performClick();
        return Device.next(PassengersActivity.class);
    }

    /**
     * The whole path: a booking for the first flights from one airport to another, departing that
     * many days from today (and returning returnOffset days from today, or one-way when null).
     */
    public static PassengersActivity passengers(String from, String to, int departureOffset, Integer returnOffset,
                                                int adults, int children, int infants) {
        BookAFlightActivity form = bookAFlight();
        if (returnOffset == null) {
            form.findViewById(R.id.rb_one_way).performClick();
        }
        chooseRoute(form, from, to);
        chooseDates(form, departureOffset, returnOffset);
        choosePassengers(form, adults, children, infants);
        AvailableFlightsActivity flights = search(form);
        chooseFirstFlights(flights, returnOffset != null);
        return createBooking(flights);
    }

    public static Fragment bookAFlightFragment(FragmentActivity form) {
        return form.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container);
    }

    /** Midnight of the day that many days from today. */
    public static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTime();
    }

    private static void tapDay(CalendarPickerView calendar, Date date) {
        calendar.scrollToDate(date);
        idle();
        CalendarCellView cell = findCell(calendar, date);
        if (cell == null) {
            throw new AssertionError("no calendar cell for " + date);
        }
        cell.performClick();
        idle();
    }

    private static CalendarCellView findCell(View view, Date date) {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                getDate.setAccessible(true);
                if (date.equals(getDate.invoke(view.getTag()))) {
                    return (CalendarCellView) view;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = findCell(((ViewGroup) view).getChildAt(i), date);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView visibleList(AirportMatrixActivity matrix) {
        idle();
        return matrix.findViewById(R.id.flyt_view_container).findViewById(R.id.recycler_view);
    }

    private static int airportRows(AirportMatrixActivity matrix) {
        RecyclerView list = visibleList(matrix);
        return list == null ? 0 : list.getChildCount();
    }
}
