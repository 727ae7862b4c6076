package com.valretor.biletsatis.view.bookaflight;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.SearchSteps.day;
import static com.valretor.biletsatis.testing.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.SearchSteps;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.passengers.PassengersActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The flight search jobs, each from the program's start against the booking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @Test
    public void routeComesFromTheAirportMatrixWithSearchAndRecentAirports() {
        BookAFlightActivity form = SearchSteps.bookAFlight();
        AirportMatrixActivity matrix = SearchSteps.openAirportMatrix(form);
        // The matrix opens on an "All airports" header followed by Kabul and Dubai. The full row
        // text is the failure message, so a mismatch shows what was actually listed.
        assertTrue(SearchSteps.rowTexts(matrix), SearchSteps.rowTexts(matrix).startsWith("All airports\nKabul - KBL\nDubai - DXB\n"));

        // Picking KBL as origin here is what puts Kabul under "Recent" when the matrix is reopened
        // at the end of this test.
        SearchSteps.tapAirport(matrix, "KBL");
        ((TextView) matrix.findViewById(R.id.et_search)).setText("dub");
        // The idle lets the search filter apply before the rows are read. After it, "dub" leaves
        // only the header and Dubai.
        idle();
        assertEquals("All airports\nDubai - DXB\n", SearchSteps.rowTexts(matrix));
        SearchSteps.tapAirport(matrix, "DXB");
        // The form gets the chosen route only through returnResult, which hands the finished
        // matrix's result to it.
        SearchSteps.returnResult(matrix, form);
        assertEquals("Kabul (KBL)", text(form, R.id.tv_from));
        assertEquals("Dubai (DXB)", text(form, R.id.tv_to));

        matrix = SearchSteps.openAirportMatrix(form);
        // On reopening, a "Recent" section with the earlier origin comes before "All airports".
        assertTrue(SearchSteps.rowTexts(matrix), SearchSteps.rowTexts(matrix).startsWith("Recent\nKabul - KBL\nAll airports\n"));
    }

    @Test
    public void searchListsTheDayAndBrowsesToADayWithoutFlights() {
        Device.bookingServer().reset();
        // daysUntil never returns zero, so the departure is never today.
        int saturday = daysUntil(Calendar.SATURDAY);
        BookAFlightActivity form = SearchSteps.bookAFlight();
        form.findViewById(R.id.rb_one_way).performClick();
        SearchSteps.chooseRoute(form, "KBL", "MHD");
        SearchSteps.chooseDates(form, saturday, null);
        assertEquals(DateTimeUtil.formatDate(day(saturday)), text(form, R.id.tv_departure_date));

        AvailableFlightsActivity flights = SearchSteps.search(form);
        assertEquals(DateTimeUtil.formatDate(day(saturday)), text(flights, R.id.tv_date));
        assertEquals(1, list(flights).getAdapter().getItemCount());
        assertEquals("151.00", text(list(flights).getChildAt(0), R.id.tv_price));

        // Sunday has no flights. waitForFlights still returns because the lowest-price label is
        // not empty: it reads "NO FLIGHTS".
        SearchSteps.browse(flights, R.id.rlyt_next_day);
        assertEquals(DateTimeUtil.formatDate(day(saturday + 1)), text(flights, R.id.tv_date));
        assertEquals("NO FLIGHTS", text(flights, R.id.tv_lowest_price));
        assertEquals(0, list(flights).getAdapter().getItemCount());

        // Browsing back to Saturday brings its one flight back.
        SearchSteps.browse(flights, R.id.rlyt_previous_day);
        assertEquals(1, list(flights).getAdapter().getItemCount());
    }

    @Test
    public void flightsShowTheirNotesAndFollowTheChosenCurrency() {
        AvailableFlightsActivity flights = SearchSteps.oneWay("KBL", "DXB", 2);
        View card = list(flights).getChildAt(0);
        assertEquals("Check-in counters for this flight are in Terminal 2.", text(card, R.id.tv_flight_note));
        assertEquals("USD", text(card, R.id.tv_price_currency));

        flights.findViewById(R.id.tv_change_currency).performClick();
        // The currency list is a dialog fragment tagged "currencyCodeDialog", so the test waits
        // until it is attached before tapping.
        Device.waitUntil(() -> dialog(flights, "currencyCodeDialog") != null);
        SearchSteps.tapText(dialog(flights, "currencyCodeDialog").getView(), "EUR");
        // Choosing EUR reloads the flights, so the test waits again before checking the currency
        // in both the header and the first card.
        SearchSteps.waitForFlights(flights);
        assertEquals("EUR", text(flights, R.id.tv_change_currency));
        assertEquals("EUR", text(list(flights).getChildAt(0), R.id.tv_price_currency));
    }

    @Test
    public void aNewSearchThatReachesTheOpenFlightListOutlivesItsRecreation() {
        BookAFlightActivity form = SearchSteps.bookAFlight();
        form.findViewById(R.id.rb_one_way).performClick();
        SearchSteps.chooseRoute(form, "KBL", "DXB");
        SearchSteps.chooseDates(form, 2, null);
        form.findViewById(R.id.btn_search_flight).performClick();
        // Device.nextStarted captures each search's intent without running the screen, giving one
        // intent for day 2 and one for day 4.
        Intent first = Device.nextStarted(AvailableFlightsActivity.class);
        SearchSteps.chooseDates(form, 4, null);
        form.findViewById(R.id.btn_search_flight).performClick();
        Intent second = Device.nextStarted(AvailableFlightsActivity.class);

        // The screen is built from the day-2 search and then gets the day-4 intent as a new
        // intent. After recreation it must show day 4, not the intent it was first built with.
        ActivityController<AvailableFlightsActivity> flights = Robolectric.buildActivity(AvailableFlightsActivity.class, first).setup();
        flights.newIntent(second);
        AvailableFlightsActivity recreated = Device.recreate(flights, AvailableFlightsActivity.class);
        SearchSteps.waitForFlights(recreated);
        assertEquals(DateTimeUtil.formatDate(day(4)), text(recreated, R.id.tv_date));
    }

    @Test
    public void totalOpensThePriceBreakdownWithTheExtraCharges() {
        BookAFlightActivity form = SearchSteps.bookAFlight();
        SearchSteps.chooseRoute(form, "KBL", "DXB");
        // A round trip from day 3 to day 5 for two adults, one child and one infant, so every row
        // of the breakdown has a count.
        SearchSteps.chooseDates(form, 3, 5);
        SearchSteps.choosePassengers(form, 2, 1, 1);
        AvailableFlightsActivity flights = SearchSteps.search(form);
        // With roundTrip true, the first card is tapped twice: once for the outbound list and once
        // for the return list.
        SearchSteps.chooseFirstFlights(flights, true);

        // Tapping the price area opens the "priceInfo" dialog under the flight list's fragment.
        flights.findViewById(R.id.llyt_price).performClick();
        idle();
        View breakdown = dialog(flights, "priceInfo").getView();
        assertEquals("2 Adult", text(breakdown, R.id.tv_adult_count));
        assertEquals("1 Child", text(breakdown, R.id.tv_child_count));
        assertEquals("1 Infant", text(breakdown, R.id.tv_infant_count));
        // the screen's total and the breakdown's both hold the fares and the service fee
        assertEquals(text(flights.findViewById(R.id.llyt_bottom), R.id.tv_price), text(breakdown, R.id.tv_total_price));
    }

    @Test
    public void continuingCreatesTheBookingAndOpensPassengers() {
        // KBL to DXB out on day 3 and back on day 6, for 2 adults, 1 child and 1 infant.
        PassengersActivity passengers = SearchSteps.passengers("KBL", "DXB", 3, 6, 2, 1, 1);

        // The passengers screen gets the created booking and the request that produced it as
        // serializable intent extras.
        BookingModel booking = (BookingModel) passengers.getIntent().getSerializableExtra("booking");
        CreateBookingRequest request = (CreateBookingRequest) passengers.getIntent().getSerializableExtra("bookingRequest");
        assertEquals(6, booking.bookingId.length());
        assertNotNull(passengers.getIntent().getSerializableExtra("serviceFee"));
        assertEquals(2, request.adultCount);
        assertEquals("101", request.departureFlight.segmentList.get(0).flightNo);
        assertEquals("102", request.returnFlight.segmentList.get(0).flightNo);
    }

    @Test
    public void flightCardOpensRouteAndTicketInfo() {
        AvailableFlightsActivity flights = SearchSteps.oneWay("KBL", "DXB", 2);
        View card = list(flights).getChildAt(0);

        card.findViewById(R.id.iv_route_info).performClick();
        idle();
        View route = dialog(flights, "routeInfo").getView();
        // The segment text begins with the flight code, the origin and departure time, and the
        // destination. Only the start is checked.
        assertTrue(text(route, R.id.llyt_segments), text(route, R.id.llyt_segments).startsWith("XY101  KBL 07:30 - DXB"));
        assertEquals("2h 50m", text(route, R.id.tv_duration));

        card.findViewById(R.id.tv_ticket_info).performClick();
        idle();
        View ticket = dialog(flights, "ticketInfo").getView();
        assertEquals("Baggage: 30 KG", text(ticket, R.id.tv_baggage));
    }

    @Test
    public void aFlightOfWholeHoursShowsItsDuration() {
        AvailableFlightsActivity flights = SearchSteps.oneWay("IST", "KBL", 2);
        View card = list(flights).getChildAt(0);
        // For a whole-hours flight of five hours, the card keeps the "0m" while the route dialog
        // below drops it.
        assertEquals("Non-stop : 5h 0m", text(card, R.id.tv_stop_count));
        card.findViewById(R.id.iv_route_info).performClick();
        idle();
        assertEquals("5h", text(dialog(flights, "routeInfo").getView(), R.id.tv_duration));
    }

    @Test
    public void memberShortcutOpensLoginForGuestsAndThePanelForMembers() {
        BookAFlightActivity form = SearchSteps.bookAFlight();
        form.findViewById(R.id.tv_orange_miles).performClick();
        // A guest has no cached credentials, so the shortcut opens the login screen.
        Device.nextStarted(LoginActivity.class);

        ((ValreTorApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().loginCredentinalsCache()
                .put(new LoginRequest("93701234567", "1234"));
        form.findViewById(R.id.tv_orange_miles).performClick();
        Intent panel = Device.nextStarted(LoyaltyMemberPanelActivity.class);
        assertEquals("Ahmad Karimi", ((MemberModel) panel.getSerializableExtra("member")).getNameSurname());

        // With the service address pointed at port 1 on localhost, the next tap opens the login
        // screen. After Device.bookingServer() is called again, the tap opens the panel once more.
        System.setProperty("booking.url", "http://localhost:1/"); // the service out of reach keeps the member logged in
        form.findViewById(R.id.tv_orange_miles).performClick();
        Device.nextStarted(LoginActivity.class);
        Device.bookingServer();
        form.findViewById(R.id.tv_orange_miles).performClick();
        Device.nextStarted(LoyaltyMemberPanelActivity.class);
    }

    @Test
    public void passengerSheetKeepsInfantsWithinAdultsAndSeatsWithinTheMaximum() {
        BookAFlightActivity form = SearchSteps.bookAFlight();
        // Asking for two infants with one adult leaves the infant count at 1 and shows the toast.
        SearchSteps.choosePassengers(form, 1, 0, 2);
        assertEquals("1", text(form, R.id.tv_infant_count));
        assertEquals("The number of adults cannot be less than the number of infants", ShadowToast.getTextOfLatestToast());

        // The sheet is opened again and the adult plus is tapped eight more times, assuming one
        // adult to start. With nine adults, the child plus leaves the child count at 0.
        SearchSteps.choosePassengers(form, 9, 1, 0);
        assertEquals("9", text(form, R.id.tv_adult_count));
        assertEquals("0", text(form, R.id.tv_child_count));
    }

    private static int daysUntil(int dayOfWeek) {
        // This gives the days from today until dayOfWeek, wrapping over the week. Example: on a
        // Thursday (5), asking for Saturday (7) gives (7 - 5 + 7) % 7 = 2. On a Saturday the
        // result is 0, which becomes 7 on the next line.
        int days = (dayOfWeek - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 7) % 7;
        return days == 0 ? 7 : days;
    }

    private static RecyclerView list(AvailableFlightsActivity flights) {
        // The idle lets pending adapter updates and layout land before the list is read.
        idle();
        return flights.findViewById(R.id.recycler_view);
    }

    private static Fragment dialog(AvailableFlightsActivity flights, String tag) {
        // The dialogs on the flight list are child fragments of the fragment tagged
        // "availableFlights", not of the activity's own fragment manager.
        return flights.getSupportFragmentManager().findFragmentByTag("availableFlights").getChildFragmentManager().findFragmentByTag(tag);
    }
}
