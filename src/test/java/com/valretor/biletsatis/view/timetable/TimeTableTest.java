/*
 * Drives the timetable search from the home screen against the booking test server. It picks a
 * route and the coming Saturday, checks the listed flights, steps to the next day with no flights
 * and back, then searches a second route. Finally it delivers the second search's intent to a
 * flights screen opened with the first, recreates that screen and checks that the newer route's
 * rows survive. The helpers search and rows hold the click, wait and read steps that each check
 * repeats.
 */
package com.valretor.biletsatis.view.timetable;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.Device.texts;
import static com.valretor.biletsatis.testing.SearchSteps.day;
import static com.valretor.biletsatis.testing.Device.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.SearchSteps;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** The timetable job from the program's start against the booking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @Test
    public void timetableShowsTheDaysScheduleWithNotesAndBrowsesToADayWithoutFlights() {
        // Resetting the server first gives each run the same fixed schedule that the expected rows
        // below assume.
        Device.bookingServer().reset();
        HomeActivity home = SearchSteps.home();
        home.findViewById(R.id.tv_my_time_table).performClick();
        TimeTableActivity form = Device.next(TimeTableActivity.class);

        // Days ahead of today that fall on a Saturday, in 1..7. On a Monday (2) it is (7 - 2 + 6)
        // % 7 + 1 = 5, and on a Saturday it is 7 rather than 0, so the chosen date is never today.
        int saturday = (Calendar.SATURDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 6) % 7 + 1;
        SearchSteps.chooseRoute(form, "KBL", "MHD");
        SearchSteps.chooseDates(form, saturday, null);
        TimeTableFlightsActivity flights = search(form);
        assertEquals(DateTimeUtil.formatDate(day(saturday)), text(flights, R.id.tv_date));
        // Each row is the flight number, route, times and a note line; a flight with no note
        // leaves that line empty, hence the double newline.
        assertEquals("301\nKBL - MHD\n10:00 - 10:35\n\n", rows(flights));

        SearchSteps.browse(flights, R.id.rlyt_next_day);
        assertEquals(DateTimeUtil.formatDate(day(saturday + 1)), text(flights, R.id.tv_date));
        // The day after holds no flights on this route, so the screen shows its empty text and
        // snackbar instead of the list.
        assertEquals("NO FLIGHTS", text(flights, R.id.tv_lowest_price));
        assertEquals(View.GONE, flights.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, flights.findViewById(R.id.tv_empty_text).getVisibility());
        assertEquals("No flights found.", Device.snackbarText(flights));
        SearchSteps.browse(flights, R.id.rlyt_previous_day);
        assertEquals(DateTimeUtil.formatDate(day(saturday)), text(flights, R.id.tv_date));
        assertEquals("301\nKBL - MHD\n10:00 - 10:35\n\n", rows(flights));

        // The form activity is still alive behind the flights screen, so a second search can run
        // from it.
        SearchSteps.chooseRoute(form, "KBL", "DXB");
        SearchSteps.chooseDates(form, 2, null);
        TimeTableFlightsActivity dubai = search(form);
        String dubaiRows = "101\nKBL - DXB\n07:30 - 09:50\nCheck-in counters for this flight are in Terminal 2.\n"
                + "105\nKBL - DXB\n16:00 - 18:20\n\n";
        assertEquals(dubaiRows, rows(dubai));

        // the new route reaching the open schedule stays when the screen is recreated
        ActivityController<TimeTableFlightsActivity> open = Robolectric.buildActivity(TimeTableFlightsActivity.class, flights.getIntent()).setup();
        // The Saturday screen receives the Dubai search's intent, so after recreation it must load
        // the Dubai rows, not the ones it was started with.
        open.newIntent(dubai.getIntent());
        TimeTableFlightsActivity recreated = Device.recreate(open, TimeTableFlightsActivity.class);
        SearchSteps.waitForFlights(recreated);
        assertEquals(dubaiRows, rows(recreated));
    }

    /**
     * Clicks search, takes the screen the click opened and waits for its flights, so callers can
     * read the rows at once.
     */
    private static TimeTableFlightsActivity search(TimeTableActivity form) {
        form.findViewById(R.id.btn_search_flight).performClick();
        TimeTableFlightsActivity flights = Device.next(TimeTableFlightsActivity.class);
        SearchSteps.waitForFlights(flights);
        return flights;
    }

    private static String rows(Activity flights) {
        // Runs pending main-thread work so the list has bound its rows before their text is read.
        idle();
        return texts(flights.findViewById(R.id.recycler_view));
    }
}
