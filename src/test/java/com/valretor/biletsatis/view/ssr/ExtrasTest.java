/*
 * Walks the booking flow from the passenger list to the flight summary. It covers passenger
 * validation, linking an infant to an adult, the child birth-date limit, member prefill and
 * contact info. It also covers the extras hub with seats, baggage and meals, and the summary's
 * hand-off to payment with or without an invoice address. Most tests build their start screen
 * through SearchSteps and ExtrasSteps chains, each returning the activity reached. Some then
 * inspect the Intent extras of the next started activity instead of opening it. The helpers read
 * the price breakdown dialog, join traveler names for one-line assertions and add a seat through
 * the server directly.
 */
package com.valretor.biletsatis.view.ssr;

import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.Device.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.ExtrasSteps;
import com.valretor.biletsatis.testing.PaymentSteps;
import com.valretor.biletsatis.testing.SearchSteps;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity;
import com.valretor.biletsatis.view.passengers.PassengersActivity;
import com.valretor.biletsatis.view.payment.FixPricePaymentActivity;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The jobs from the passengers to the flight summary, each from the program's start against the booking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @Test
    public void passengersTakeTheirDetailsAndTheInfantPicksItsAdult() {
        // Going by the ages filled in below, the four rows are two adults, a child and an infant.
        PassengersActivity screen = SearchSteps.passengers("KBL", "DXB", 3, null, 2, 1, 1);
        // Continuing with nothing filled in flags the first row with an error marker and marks its
        // name as required.
        ExtrasSteps.tapContinue(screen);
        View first = ExtrasSteps.row(screen, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_has_errors).getVisibility());
        assertEquals("Name is required", ((TextView) first.findViewById(R.id.et_name)).getError().toString());

        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Sara", "Karimi", 28);
        // Choosing Mrs for the second adult is what makes her gender F in the travelers handed on.
        ExtrasSteps.row(screen, 1).findViewById(R.id.rb_mrs).performClick();
        ExtrasSteps.fillPassenger(screen, 2, "Omid", "Karimi", 5);
        ExtrasSteps.fillPassenger(screen, 3, "Lina", "Karimi", 1);
        // The infant's parent field opens the picker tagged "selectCurrentAdult" inside the
        // passengers fragment. Tapping "2" links the infant to the second adult, which shows up as
        // parentSequence 2.
        ExtrasSteps.row(screen, 3).findViewById(R.id.et_parent).performClick();
        idle();
        SearchSteps.tapText(passengersFragment(screen).getChildFragmentManager().findFragmentByTag("selectCurrentAdult").getView(), "2");
        ExtrasSteps.tapContinue(screen);

        ContactInfoActivity contact = Device.next(ContactInfoActivity.class);
        @SuppressWarnings("unchecked")
        List<AirTravelerModel> travelers = (List<AirTravelerModel>) contact.getIntent().getSerializableExtra("travelerList");
        // The child and infant carry a null gender, which names prints as "null".
        assertEquals("Ahmad Karimi M, Sara Karimi F, Omid Karimi null, Lina Karimi null", names(travelers));
        assertEquals(Integer.valueOf(2), travelers.get(3).parentSequence);
        assertEquals("Afghanistan", travelers.get(2).nationality);
        // The contact screen opens already filled with the first passenger's name.
        assertEquals("Ahmad", text(contact, R.id.et_name));
    }

    @Test
    public void aChildIsBornAtLatestTheDayBeforeTheSecondBirthdayOnTheLastFlight() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "DXB", 3, 10, 1, 1, 0);
        ExtrasSteps.row(screen, 1).performClick();
        idle();
        ExtrasSteps.row(screen, 1).findViewById(R.id.et_birthdate).performClick();
        // Expected limit: the last flight's day, minus two years, minus one day. For example, a
        // last flight on the 15th of a month gives the 14th of that month two years earlier.
        Calendar latest = Calendar.getInstance();
        latest.setTime(SearchSteps.day(10));
        latest.add(Calendar.YEAR, -2);
        latest.add(Calendar.DAY_OF_YEAR, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Both sides are compared as formatted dates, so the time of day inside the picker's max
        // date does not matter.
        assertEquals(DateTimeUtil.formatDate(latest.getTime()), DateTimeUtil.formatDate(new Date(picker.getDatePicker().getMaxDate())));
        // Cancelling closes the picker without setting a date.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    @Test
    public void aLoggedInMemberIsTheFirstPassenger() {
        // The server is obtained before the credentials are cached, with no reset.
        Device.bookingServer();
        ((ValreTorApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().loginCredentinalsCache()
                .put(new LoginRequest("93701234567", "1234"));
        // With credentials cached, the first row is filled from the member's profile
        // asynchronously, so the test waits for the name.
        View first = ExtrasSteps.row(SearchSteps.passengers("KBL", "DXB", 3, null, 1, 0, 0), 0);
        Device.waitUntil(() -> "Ahmad".equals(text(first, R.id.et_name)));
        assertEquals("Karimi", text(first, R.id.et_surname));
        assertEquals(true, ((RadioButton) first.findViewById(R.id.rb_mr)).isChecked());
        // A logged-in member's row also comes with earn miles ticked and the member's phone code.
        assertEquals(true, ((CheckBox) first.findViewById(R.id.chk_earn_miles)).isChecked());
        assertEquals("+93", text(first, R.id.tv_select_phone_code));
    }

    @Test
    public void contactPersonSavesThePassengersAndOpensTheExtrasWithTheRightPrices() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "IST", 4, 6, 1, 1, 1);
        // The breakdown is read before any passenger is filled in. The later comparison shows that
        // the contact screen carries the same totals.
        String breakdown = breakdown(screen);
        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Omid", "Karimi", 5);
        ExtrasSteps.fillPassenger(screen, 2, "Lina", "Karimi", 1);
        ExtrasSteps.tapContinue(screen);
        ContactInfoActivity contact = Device.next(ContactInfoActivity.class);
        assertEquals(breakdown, breakdown(contact));

        SSRMainActivity extras = ExtrasSteps.extras(contact);
        ContactInfoModel person = (ContactInfoModel) extras.getIntent().getSerializableExtra("contactInfo");
        assertEquals("Ahmad Karimi 93 701234567 ahmad@example.com",
                person.firstName + " " + person.lastName + " " + person.phoneCountryCode + " " + person.phoneSubscriberNumber + " " + person.email);
        // The services offered for this flight arrive as the "ssrList" extra, in this order.
        assertEquals("[SEAT, WBAG, CATERING]", String.valueOf(extras.getIntent().getSerializableExtra("ssrList")));
        // the return (XY202, IST 19:00) lands in Kabul the next day at 01:30
        assertEquals(DateTimeUtil.formatDate(SearchSteps.day(7)) + " 01:30", text(extras.findViewById(R.id.flyt_view_container), R.id.tv_arrival_time_2));
        // the booking's own passengers, as the server now prices them
        assertEquals("Ahmad Karimi M, Omid Karimi null, Lina Karimi null", names(extras.travelerList));
    }

    @Test
    public void flightSummaryShowsTheBookingAndGoesToPaymentWithOrWithoutAnInvoiceAddress() {
        FlightSummaryActivity summary = ExtrasSteps.flightSummary("KBL", "DXB", 3);
        View page = summary.findViewById(R.id.flyt_view_container);
        // A one-way booking shows one flight, its passenger count and the name in upper case, and
        // hides the return card.
        assertEquals("XY-101", text(page, R.id.tv_flight_no));
        assertEquals("1 Adult", text(page, R.id.tv_passenger_count));
        assertEquals("AHMAD KARIMI", text(page, R.id.tv_title_name_surname));
        assertEquals(View.GONE, page.findViewById(R.id.card_view_return).getVisibility());

        ExtrasSteps.tapContinue(summary);
        Intent payment = Device.nextStarted(PaymentActivity.class);
        assertEquals("ahmad@example.com", ((ContactInfoModel) payment.getSerializableExtra("contactInfo")).email);
        // Without an invoice address, PaymentActivity is started with no "invoiceAddress" extra.
        assertNull(payment.getSerializableExtra("invoiceAddress"));

        // The menu item opens the invoice address fragment tagged "invoiceAddress". The company
        // option there asks for the three extra fields filled in below.
        shadowOf(summary).clickMenuItem(R.id.action_invoice_address);
        idle();
        View address = summary.getSupportFragmentManager().findFragmentByTag("invoiceAddress").getView();
        address.findViewById(R.id.rb_company).performClick();
        ((TextView) address.findViewById(R.id.et_field1)).setText("Karimi Trading");
        ((TextView) address.findViewById(R.id.et_field2)).setText("Kabul");
        ((TextView) address.findViewById(R.id.et_field3)).setText("1234567890");
        address.findViewById(R.id.btn_ok).performClick();
        idle();
        // OK with an empty address only sets a field error and starts nothing. The payment intent
        // read below therefore comes from the second OK.
        assertEquals("Address is required", ((TextView) address.findViewById(R.id.et_address)).getError().toString());
        ((TextView) address.findViewById(R.id.et_address)).setText("Street 1, Kabul");
        address.findViewById(R.id.btn_ok).performClick();
        idle();
        // The second OK starts payment with an InvoiceInfo built from the form, of company type,
        // carrying the address.
        InvoiceInfo invoice = (InvoiceInfo) Device.nextStarted(PaymentActivity.class).getSerializableExtra("invoiceAddress");
        assertEquals(InvoiceInfo.InvoiceType.COMPANY, invoice.invoiceType);
        assertEquals("Street 1, Kabul", invoice.address);
    }

    @Test
    public void aFrozenPriceGoesStraightToTheSummaryAndPaymentWithTheContactPerson() {
        FlightSummaryActivity summary = ExtrasSteps.frozenPriceSummary();
        // The frozen-price path reaches the summary with the contact person already attached and
        // passes it on to FixPricePaymentActivity.
        assertEquals("ahmad@example.com", ((ContactInfoModel) summary.getIntent().getSerializableExtra("contactInfo")).email);
        ExtrasSteps.tapContinue(summary);
        assertEquals("ahmad@example.com", ((ContactInfoModel) Device.nextStarted(FixPricePaymentActivity.class).getSerializableExtra("contactInfo")).email);
    }

    @Test
    public void seatMapAssignsASeatToTheChosenPassenger() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "DXB", 5, null, 2, 0, 0);
        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Sara", "Karimi", 28);
        ExtrasSteps.tapContinue(screen);
        SSRMainActivity extras = ExtrasSteps.extras(Device.next(ContactInfoActivity.class));

        extras.findViewById(R.id.btn_add_seat).performClick();
        SSRSeatSelectionActivity seats = Device.next(SSRSeatSelectionActivity.class);
        View seat = ExtrasSteps.seat(seats, "5A");
        // The seat legend lists three seat classes, each followed by its price, one text a line.
        assertEquals("Extra legroom\n15.00 USD\nExit row\n12.00 USD\nStandard\n5.00 USD\n",
                texts(seats.findViewById(R.id.llyt_seat_info)));
        seat.performClick();
        // Tapping a seat opens the dialog tagged "travelersDialog" in the seat fragment. OK
        // assigns the seat to the row chosen there.
        idle();
        SSRSelectPassengerDialog dialog = (SSRSelectPassengerDialog) seatFragment(seats).getChildFragmentManager().findFragmentByTag("travelersDialog");
        ExtrasSteps.tapRow(dialog.getView(), "Sara Karimi");
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        // The seat shows the passenger's initials once the assignment is saved.
        Device.waitUntil(() -> "SK".equals(ExtrasSteps.mark(seats, "5A")));

        // 6A goes to Ahmad meanwhile, elsewhere: Sara's move there fails and the map reloads
        takeSeatElsewhere(seats.booking.bookingId, "Ahmad", "6A");
        // After the server change, tapping 6A still opens the passenger dialog. The failed move
        // reloads the map, and the map then shows the other passenger's initials on 6A.
        ExtrasSteps.seat(seats, "6A").performClick();
        idle();
        dialog = (SSRSelectPassengerDialog) seatFragment(seats).getChildFragmentManager().findFragmentByTag("travelersDialog");
        ExtrasSteps.tapRow(dialog.getView(), "Sara Karimi");
        dialog.getView().findViewById(R.id.btn_ok).performClick();
        Device.waitUntil(() -> "AK".equals(ExtrasSteps.mark(seats, "6A")));
        assertEquals("Seat 6A is not free", Device.snackbarText(seats));
        // The failed move leaves Sara's earlier seat in place.
        assertEquals("SK", text(ExtrasSteps.seat(seats, "5A"), R.id.iv_check));

        ExtrasSteps.tapContinue(seats);
        ExtrasSteps.backTo(seats, extras);
        // The hub counts both seats now on the booking, including the one added straight through
        // the server.
        assertEquals("2 added", text(extras.findViewById(R.id.flyt_view_container), R.id.tv_seat_count));
    }

    @Test
    public void extraBaggageIsAddedPerPassengerAndSegment() {
        SSRMainActivity extras = ExtrasSteps.extras(ExtrasSteps.contactInfo(SearchSteps.passengers("KBL", "DXB", 6, null, 1, 0, 0)));
        extras.findViewById(R.id.btn_add_extra_baggage).performClick();
        SSRExtraBaggageActivity baggage = Device.next(SSRExtraBaggageActivity.class);
        View list = baggage.findViewById(R.id.flyt_view_container);
        // The traveler row appears only once the baggage list has loaded.
        Device.waitUntil(() -> list.findViewById(R.id.tv_traveler_name) != null);
        assertEquals("Ahmad Karimi", text(list, R.id.tv_traveler_name));
        assertEquals("Baggage: 30 KG", text(list, R.id.tv_baggage));

        list.findViewById(R.id.btn_add_extra_baggage).performClick();
        idle();
        Fragment fragment = baggage.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container);
        View options = fragment.getChildFragmentManager().findFragmentByTag("addExtraBaggage").getView();
        // The options run from 5 KG to 30 KG in 5 KG steps, one a line.
        assertEquals("5 KG\n10 KG\n15 KG\n20 KG\n25 KG\n30 KG", text(options, R.id.recycler_view));
        SearchSteps.tapText(options, "10 KG");
        Device.waitUntil(() -> list.findViewById(R.id.tv_extra_baggage).getVisibility() == View.VISIBLE);
        // Once chosen, the extra baggage shows on the traveler row with its price.
        assertEquals("10 KG (40.00 USD)", text(list, R.id.tv_extra_baggage));

        ExtrasSteps.tapContinue(baggage);
        ExtrasSteps.backTo(baggage, extras);
        assertEquals("1 added", text(extras.findViewById(R.id.flyt_view_container), R.id.tv_baggage_count));
    }

    @Test
    public void mealsArePickedPerPassengerOnTheChosenSegment() {
        SSRMainActivity extras = ExtrasSteps.extras(ExtrasSteps.contactInfo(SearchSteps.passengers("KBL", "DXB", 3, 6, 1, 0, 0)));
        extras.findViewById(R.id.btn_add_meal).performClick();
        SSRMealListActivity meals = Device.next(SSRMealListActivity.class);
        View list = meals.findViewById(R.id.flyt_view_container);
        // The wait lasts until the recycler shows three meal rows.
        Device.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount() == 3);
        Fragment fragment = meals.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container);

        assertEquals("Kabul International", text(list, R.id.tv_departure_airport));
        ((View) list.findViewById(R.id.tv_departure_airport).getParent()).performClick();
        idle();
        View segments = fragment.getChildFragmentManager().findFragmentByTag("segmentList").getView();
        // Segment rows read departure then arrival, so this picks the return segment.
        ExtrasSteps.tapRow(segments, "Dubai International\nKabul International");
        Device.waitUntil(() -> "Dubai International".equals(text(list, R.id.tv_departure_airport)));

        ExtrasSteps.tapRow(list, "Vegetarian meal");
        // Tapping a meal opens the dialog tagged "mealDetail" with its price. A passenger is
        // chosen there before OK.
        View dialog = fragment.getChildFragmentManager().findFragmentByTag("mealDetail").getView();
        assertEquals("7.00", text(dialog, R.id.tv_price));
        ExtrasSteps.tapRow(dialog, "Ahmad Karimi");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The meal row then lists each assignment as "price USD - passenger".
        Device.waitUntil(() -> texts(list).contains("7.00 USD - Ahmad Karimi"));

        ExtrasSteps.tapContinue(meals);
        ExtrasSteps.backTo(meals, extras);
        assertEquals("1 added", text(extras.findViewById(R.id.flyt_view_container), R.id.tv_meal_count));
    }

    @Test
    public void extrasHubOffersWhatTheFlightHasAndContinuesWithTheContactPerson() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "HEA", 3, null, 1, 0, 1);
        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Lina", "Karimi", 1);
        ExtrasSteps.tapContinue(screen);
        SSRMainActivity extras = ExtrasSteps.extras(Device.next(ContactInfoActivity.class));
        View hub = extras.findViewById(R.id.flyt_view_container);
        // This flight offers no meals but does offer seats. With no return flight, the return
        // block is hidden.
        assertEquals(View.GONE, hub.findViewById(R.id.flyt_meal_container).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.flyt_seat_container).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rlyt_return_flight).getVisibility());
        assertEquals("ADD", text(hub, R.id.btn_add_extra_baggage));

        hub.findViewById(R.id.btn_add_extra_baggage).performClick();
        @SuppressWarnings("unchecked")
        List<AirTravelerModel> withoutInfants = (List<AirTravelerModel>) Device.nextStarted(SSRExtraBaggageActivity.class).getSerializableExtra("travelerList");
        assertEquals("Ahmad Karimi M", names(withoutInfants));

        FlightSummaryActivity summary = ExtrasSteps.summary(extras);
        assertEquals("ahmad@example.com", ((ContactInfoModel) summary.getIntent().getSerializableExtra("contactInfo")).email);
        // The summary still counts the infant among the passengers.
        assertEquals("1 Adult 1 Infant", text(summary.findViewById(R.id.flyt_view_container), R.id.tv_passenger_count));
    }

    /** Another device gives the seat to the passenger: the seat service of the booking stand-in, called directly. */
    private static void takeSeatElsewhere(String bookingId, String firstName, String seat) {
        // Sequence 1 for both traveler and segment refers to the first entry in each list of the
        // body, the one passenger and the one segment.
        String body = "{\"bookingId\":\"" + bookingId + "\",\"travelerList\":[{\"firstName\":\"" + firstName + "\",\"surname\":\"Karimi\"}],"
                + "\"flightList\":[{\"segmentList\":[{\"flightNo\":\"101\",\"departurePortCode\":\"KBL\"}]}],"
                + "\"seatRequestList\":[{\"airTravelerSequence\":1,\"flightSegmentSequence\":1,\"seatNumber\":\"" + seat + "\"}]}";
        // The direct call must succeed. The move that later fails in the seat test is then
        // explained by this assignment.
        assertEquals(true, PaymentSteps.post(Device.bookingServer().baseUrl() + "SeatService/AddSeat", "application/json", body).contains("\"isSuccess\":true"));
    }

    private static Fragment seatFragment(SSRSeatSelectionActivity seats) {
        // The seat fragment fills the container and hosts the passenger dialog as a child
        // fragment.
        return seats.getSupportFragmentManager().findFragmentById(R.id.flyt_view_container);
    }

    /** The price breakdown the screen's total opens, one text a line. */
    private static String breakdown(Activity screen) {
        // Clicking the total opens the dialog tagged "priceInfo". It is dismissed and idled after
        // reading, so the screen can go on being used.
        screen.findViewById(R.id.llyt_price).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("priceInfo");
        String texts = texts(dialog.getView());
        dialog.dismiss();
        idle();
        return texts;
    }

    private static Fragment passengersFragment(PassengersActivity screen) {
        // The passenger rows and the adult picker belong to the fragment tagged "passengers".
        return screen.getSupportFragmentManager().findFragmentByTag("passengers");
    }

    private static String names(List<AirTravelerModel> travelers) {
        StringBuilder out = new StringBuilder();
        for (AirTravelerModel t : travelers) {
            // The separator goes only between entries, so an empty list gives "". Gender is always
            // appended, so a null gender prints as "null".
            out.append(out.length() == 0 ? "" : ", ").append(t.firstName).append(' ').append(t.surname).append(' ').append(t.gender);
        }
        return out.toString();
    }
}
