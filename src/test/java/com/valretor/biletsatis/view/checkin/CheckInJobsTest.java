/*
 * Robolectric tests that drive the check-in screens click by click and then check what the booking
 * server and the boarding-card cache hold. The helpers chain together. passengers walks from home
 * to the passenger list, passport fills one row's passport dialog, acceptRulesAndContinue moves
 * on, and cards waits for the boarding-card list to reach a given size. Tests that search the
 * booking reset the BookingServer first, because added seats stay in its bookings, as the second
 * test shows. The boarding-card cache is seeded and read through the application component, so
 * cards put there are the ones the boarding-card screen lists.
 */
package com.valretor.biletsatis.view.checkin;

import static com.valretor.biletsatis.testing.CheckInSteps.answer;
import static com.valretor.biletsatis.testing.CheckInSteps.date;
import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.CheckInSteps.nextCopy;
import static com.valretor.biletsatis.testing.CheckInSteps.pick;
import static com.valretor.biletsatis.testing.CheckInSteps.returnResult;
import static com.valretor.biletsatis.testing.CheckInSteps.row;
import static com.valretor.biletsatis.testing.CheckInSteps.search;
import static com.valretor.biletsatis.testing.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.internal.di.component.ApplicationComponent;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.ExtrasSteps;
import com.valretor.biletsatis.testing.PaymentSteps;
import com.valretor.biletsatis.testing.StartSteps;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.booking.BookingServer;

/** Online check-in and boarding cards, from the launcher, against the booking stand-in (CHK123: Ahmad with paid seat 5A, Laila, infant Omid). */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest {

    /**
     * The application's dependency graph, reached through the Robolectric application, hands out
     * the caches these tests seed and read.
     */
    private static ApplicationComponent component() {
        return ((ValreTorApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Home -> drawer "online check-in" -> CHK123, Ahmad Karimi -> its flight -> the passengers, listed. */
    private static CheckInPassengersActivity passengers(HomeActivity home) {
        home.findViewById(R.id.tv_online_checkin).performClick();
        CheckInHomeActivity search = Device.next(CheckInHomeActivity.class);
        search(search.findViewById(R.id.coordinator_layout), "CHK123", "Ahmad", "Karimi");
        CheckInSegmentsActivity segments = Device.next(CheckInSegmentsActivity.class);
        // Chooses the first flight segment of the booking.
        row(segments.recyclerView, 0).findViewById(R.id.btn_select).performClick();
        CheckInPassengersActivity passengers = nextCopy(CheckInPassengersActivity.class).get();
        // The passenger list fragment is added only once the passengers have loaded, so the helper
        // waits for it before callers read rows.
        Device.waitUntil(() -> list(passengers) != null);
        idle();
        return passengers;
    }

    /**
     * Null until the list fragment has been added to the flyt_view_container container.
     */
    private static CheckInPassengerListFragment list(CheckInPassengersActivity passengers) {
        return (CheckInPassengerListFragment) passengers.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container);
    }

    /** Ticks a passenger of an international flight: the passport dialog, filled in. */
    private static void passport(CheckInPassengerListFragment list, int position, int birthYear) {
        // Tapping an unticked row opens the dialog tagged "apis" as a child of the list fragment,
        // and idle lets that transaction run so the tag lookup below finds it.
        row(list.recyclerView, position).performClick();
        idle();
        CheckInApisDialogFragment apis = (CheckInApisDialogFragment) list.getChildFragmentManager().findFragmentByTag("apis");
        View form = apis.getView();
        // Each picker field is opened by a click and then answered: nationality and issue place
        // through pick, dates through date.
        form.findViewById(R.id.et_nationality).performClick();
        pick(apis, "selectNationality", "Afghanistan");
        form.findViewById(R.id.et_birthdate).performClick();
        // The same year also builds the passport number, so 1990 gives "P1990" and 1992 gives
        // "P1992", and the two passengers get different numbers.
        date(birthYear);
        ((EditText) form.findViewById(R.id.et_passport_id)).setText("P" + birthYear);
        form.findViewById(R.id.et_passport_expiry_date).performClick();
        date(2035);
        form.findViewById(R.id.et_passport_issue_place).performClick();
        pick(apis, "selectPassportIssuePlace", "Afghanistan");
        // OK closes the dialog and ticks the row, which the first test checks through the row's
        // checkmark.
        form.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    /**
     * Ticks the check-in rules box, then presses Continue. What comes next depends on the server:
     * the seat selection screen, or with automatic seats the proposed seats shown on this same
     * screen.
     */
    private static void acceptRulesAndContinue(CheckInPassengersActivity passengers) {
        ((CheckBox) passengers.findViewById(R.id.cb_online_checkin_rules)).setChecked(true);
        passengers.findViewById(R.id.btn_continue).performClick();
    }

    /**
     * Builds a cached card with only a name, a departure port and a one-byte barcode. The int is
     * cast to byte, so values above 127 wrap around.
     */
    private static BoardingCardModel card(String name, int barcode) {
        BoardingCardModel card = new BoardingCardModel();
        card.passengerName = name;
        card.depPortCode = "KBL";
        card.barcodeImage = new Byte[]{(byte) barcode};
        return card;
    }

    /**
     * Reads the cache synchronously through toBlocking().first() and keeps the stored order, which
     * the tests compare exactly.
     */
    private static List<String> cachedCards() {
        List<String> names = new ArrayList<>();
        for (BoardingCardModel card : component().boardingCardCache().get().toBlocking().first().data) {
            names.add(card.passengerName);
        }
        return names;
    }

    /**
     * Waits until the adapter holds exactly count cards, then returns the list so that rows can be
     * read from it.
     */
    private static RecyclerView cards(BoardingCardActivity cards, int count) {
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        Device.waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void onlineCheckInTakesPassportDataAndAProposedSeatAndGivesBoardingCards() {
        Device.bookingServer().reset();
        HomeActivity home = StartSteps.guestHome();
        // One earlier card is seeded before check-in, so the final cache check shows the new cards
        // stored after it.
        component().boardingCardCache().put(Arrays.asList(card("EARLIER/CARD", 9)));
        CheckInPassengersActivity passengers = passengers(home);
        CheckInPassengerListFragment list = list(passengers);
        // Ahmad's paid seat 5A already shows on his row before check-in.
        assertEquals("5A", text(row(list.recyclerView, 0), R.id.tv_seat));
        passport(list, 0, 1990);
        passport(list, 1, 1992);
        // opened again, the passport data keeps its issue country
        row(list.recyclerView, 1).performClick();
        row(list.recyclerView, 1).performClick();
        idle();
        View form = list.getChildFragmentManager().findFragmentByTag("apis").getView();
        assertEquals("Afghanistan", text(form, R.id.et_passport_issue_place));
        form.findViewById(R.id.btn_ok).performClick();
        idle();
        // After OK the row is ticked again, and the checkmark view is a CheckBox.
        assertTrue(((CheckBox) row(list.recyclerView, 1).findViewById(R.id.iv_checkmark)).isChecked());

        acceptRulesAndContinue(passengers);
        // The seat screen proposes 4A for Laila and marks it with LK in its check view; Continue
        // keeps that proposal.
        SSRSeatSelectionActivity seats = nextCopy(SSRSeatSelectionActivity.class).get();
        assertEquals("LK", text(ExtrasSteps.seat(seats, "4A"), R.id.iv_check));
        seats.findViewById(R.id.btn_continue).performClick();
        // Hands the seat screen's result back to the passengers screen, which then checks in and
        // opens the boarding cards.
        returnResult(passengers, seats);

        BoardingCardActivity boardingCards = Device.next(BoardingCardActivity.class);
        // Two cards: Ahmad keeps 5A and Laila gets the proposed 4A.
        RecyclerView cards = cards(boardingCards, 2);
        assertEquals("KARIMI/AHMAD 5A", text(row(cards, 0), R.id.tv_traveler_name) + " " + text(row(cards, 0), R.id.tv_seat));
        assertEquals("KARIMI/LAILA 4A", text(row(cards, 1), R.id.tv_traveler_name) + " " + text(row(cards, 1), R.id.tv_seat));
        // The barcode bytes end up as a drawable in the card's image view.
        assertNotNull(((ImageView) row(cards, 0).findViewById(R.id.iv_barcode)).getDrawable());
        // a long press deletes that card from the cache too, where an earlier card comes first
        row(cards, 1).performLongClick();
        // button1 is the positive button of the delete confirmation.
        answer(android.R.id.button1);
        assertEquals(1, cards.getAdapter().getItemCount());
        // Only Laila's card leaves the cache, and the earlier card keeps its place ahead of
        // Ahmad's.
        assertEquals(Arrays.asList("EARLIER/CARD", "KARIMI/AHMAD"), cachedCards());
    }

    /** The extras of booking CHK123 at the booking stand-in, as its ReadBooking answers them. */
    private static String bookingSsrs() {
        // Posts ReadBooking straight to the server and cuts the answer from the ssrList key up to
        // the priceList key. If either key is missing, indexOf gives -1 and substring throws.
        String booking = PaymentSteps.post(Device.bookingServer().baseUrl() + "ReadBooking", "application/json", "{\"bookingId\":\"CHK123\",\"firstName\":\"Ahmad\",\"lastName\":\"Karimi\"}");
        return booking.substring(booking.indexOf("\"ssrList\""), booking.indexOf("\"priceList\""));
    }

    @Test
    public void aSeatThatCostsGoesToPaymentAndLeftUnpaidIsRemovedBeforeCheckIn() {
        Device.bookingServer().reset();
        CheckInPassengersActivity passengers = passengers(StartSteps.guestHome());
        // Only Laila, on row 1, gets passport data, so only she is checked in.
        passport(list(passengers), 1, 1992);
        acceptRulesAndContinue(passengers);
        SSRSeatSelectionActivity seats = nextCopy(SSRSeatSelectionActivity.class).get();
        // Seat 2A is chargeable; the price view is found anywhere in the window, and the wait ends
        // once it reads 15.00 USD.
        ExtrasSteps.seat(seats, "2A").performClick();
        Device.waitUntil(() -> text(seats.getWindow().getDecorView(), R.id.tv_price).equals("15.00 USD"));
        seats.findViewById(R.id.btn_continue).performClick();
        returnResult(passengers, seats);
        // A chargeable seat leads to PaymentActivity flagged for check-in instead of to boarding
        // cards.
        Intent payment = Device.nextStarted(PaymentActivity.class);
        assertTrue(payment.getBooleanExtra(PaymentActivity.EXTRA_CHECK_IN, false));
        // The seat is already added to the booking before any payment.
        assertTrue(bookingSsrs().contains("\"explanation\":\"2A\""));

        // left unpaid, the seat is removed when the flight is opened again, and the passengers come without it
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(passengers);
        CheckInPassengersActivity again = Robolectric.buildActivity(CheckInPassengersActivity.class, passengers.getIntent()).setup().get();
        // Waits for both the fragment and its adapter, because rows are read right after.
        Device.waitUntil(() -> list(again) != null && list(again).recyclerView.getAdapter() != null);
        idle();
        String ssrs = bookingSsrs();
        assertFalse(ssrs.contains("\"explanation\":\"2A\""));
        // Only the unpaid 2A is removed; Ahmad's paid 5A stays.
        assertTrue(ssrs.contains("\"explanation\":\"5A\""));
        assertEquals("Laila Karimi", text(row(list(again).recyclerView, 1), R.id.tv_passenger_name));
        passport(list(again), 1, 1992);
        acceptRulesAndContinue(again);
        SSRSeatSelectionActivity proposed = nextCopy(SSRSeatSelectionActivity.class).get();
        assertEquals("LK", text(ExtrasSteps.seat(proposed, "4A"), R.id.iv_check));
        proposed.findViewById(R.id.btn_continue).performClick();
        returnResult(again, proposed);
        // One card, since only Laila was checked in.
        RecyclerView cards = cards(Device.next(BoardingCardActivity.class), 1);
        assertEquals("KARIMI/LAILA 4A", text(row(cards, 0), R.id.tv_traveler_name) + " " + text(row(cards, 0), R.id.tv_seat));
    }

    @Test
    public void withAutomaticSeatsTheProposedSeatsAreListedAndCheckInCompletesWithThem() {
        BookingServer server = Device.bookingServer();
        server.reset();
        try {
            // Automatic seating is switched on in the server, and the finally block resets it so
            // later tests don't inherit it.
            server.setCheckinAutoSeat(true);
            CheckInPassengersActivity passengers = passengers(StartSteps.guestHome());
            passport(list(passengers), 1, 1992);
            acceptRulesAndContinue(passengers);
            // In this mode Continue gives no seat screen. Instead a complete-check-in button
            // appears, Continue is hidden and seat selection stays on offer.
            Device.waitUntil(() -> passengers.findViewById(R.id.btn_complete_check_in).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, passengers.findViewById(R.id.btn_continue).getVisibility());
            assertEquals(View.VISIBLE, passengers.findViewById(R.id.btn_select_seat).getVisibility());
            idle();
            // The proposed seat 4A appears on Laila's row before completing.
            assertEquals("4A", text(row(list(passengers).recyclerView, 1), R.id.tv_seat));
            passengers.findViewById(R.id.btn_complete_check_in).performClick();
            RecyclerView cards = cards(Device.next(BoardingCardActivity.class), 1);
            // Only the traveler name is checked on this card.
            assertEquals("KARIMI/LAILA", text(row(cards, 0), R.id.tv_traveler_name));
        } finally {
            server.reset();
        }
    }

    @Test
    public void theMemberPanelsCheckInTabFindsTheFlightsOfABooking() {
        Device.bookingServer().reset();
        // The credential and member caches together make the app treat a member as logged in, so
        // the miles item opens the member panel.
        component().loginCredentinalsCache().put(new LoginRequest("93701234567", "1234"));
        component().memberCache().put(new Gson().fromJson(
                "{\"memberProfile\":{\"memberName\":{\"givenName\":\"Ahmad\",\"surname\":\"Karimi\"}}}", MemberModel.class));
        StartSteps.launcher();
        HomeActivity home = Device.next(HomeActivity.class);
        home.findViewById(R.id.tv_orange_miles).performClick();
        LoyaltyMemberPanelActivity panel = Device.next(LoyaltyMemberPanelActivity.class);
        idle();
        // The panel's check-in tab is the fragment in flyt_view_container, and the booking search
        // runs on its view.
        search(panel.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container).getView(), "CHK123", "Ahmad", "Karimi");
        CheckInSegmentsActivity segments = Device.next(CheckInSegmentsActivity.class);
        assertEquals("XY-101", text(row(segments.recyclerView, 0), R.id.tv_flight_no));
    }

    @Test
    public void boardingCardsFromTheDrawerComeFromTheCacheOpenOneAtATimeAndGoByLongPress() {
        HomeActivity home = StartSteps.guestHome();
        // Cards come only from the cache here; no booking server is involved.
        component().boardingCardCache().put(Arrays.asList(card("KARIMI/AHMAD", 1), card("KARIMI/LAILA", 2)));
        home.findViewById(R.id.tv_boarding_card).performClick();
        RecyclerView cards = cards(Device.next(BoardingCardActivity.class), 2);
        // The first card opens expanded and the others collapsed, and a tap expands the tapped
        // card and collapses the other.
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.rlyt_expand_area).getVisibility());
        assertEquals(View.GONE, row(cards, 1).findViewById(R.id.rlyt_expand_area).getVisibility());
        row(cards, 1).performClick();
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.rlyt_expand_area).getVisibility());
        assertEquals(View.VISIBLE, row(cards, 1).findViewById(R.id.rlyt_expand_area).getVisibility());
        // Deleting the first card by long press and confirming moves Laila to row 0 and leaves
        // only her card in the cache.
        row(cards, 0).performLongClick();
        answer(android.R.id.button1);
        assertEquals("KARIMI/LAILA", text(row(cards, 0), R.id.tv_traveler_name));
        assertEquals(Arrays.asList("KARIMI/LAILA"), cachedCards());
    }
}
