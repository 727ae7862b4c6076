/*
 * Drives the payment screens end to end under Robolectric. Most tests reset the server from
 * Device.bookingServer(), either directly or through a helper. They then build a booking with the
 * Steps helpers up to PaymentActivity or FixPricePaymentActivity and act on its fragment tagged
 * "payment". Each test checks either how that screen reacts or the TicketingCompletedActivity it
 * opens. memberPayment and frozenPricePayment hold the member and price-freezing setups that
 * several tests share, and pointValues joins the three miles cards so one assertion covers them.
 * flight builds segment models so the confirmation screen can be started straight from an Intent.
 */
package com.valretor.biletsatis.view.payment;

import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.Device.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.ExtrasSteps;
import com.valretor.biletsatis.testing.MemberSteps;
import com.valretor.biletsatis.testing.PaymentSteps;
import com.valretor.biletsatis.testing.SearchSteps;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;
import com.valretor.biletsatis.view.ticketingcompleted.TicketingCompletedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The payment jobs, each from the program's start through the booking to the confirmation, against the booking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void aDiscountRepricesTheBookingAndAWrongPromotionCodeIsCleared() {
        // Starts from the server's reset state, so the full and discounted prices read below do
        // not depend on what earlier tests booked.
        Device.bookingServer().reset();
        PaymentActivity payment = PaymentSteps.payment(ExtrasSteps.flightSummary("KBL", "DXB", 3));
        // The payment form lives in the fragment tagged "payment". Its child fragment manager
        // hosts the pickers opened from the form, which is why MemberSteps.pick is given that
        // manager.
        Fragment fragment = payment.getSupportFragmentManager().findFragmentByTag("payment");
        View form = fragment.getView();
        // The discounts row turns visible only after the form has loaded. The test polls for it
        // before reading the full price, so the saved price is the undiscounted one.
        Device.waitUntil(() -> form.findViewById(R.id.tv_discounts).getVisibility() == View.VISIBLE);
        // Kept to check two things later: that cancelling the discount restores the price, and
        // that a rejected code leaves it unchanged.
        String full = text(payment.findViewById(R.id.tv_price));
        form.findViewById(R.id.tv_discounts).performClick();
        MemberSteps.pick(fragment.getChildFragmentManager(), "discounts", "5% web discount");
        // Picking the web discount keeps the campaign code field hidden, because that option is
        // applied without a code.
        assertEquals(View.GONE, form.findViewById(R.id.et_campaign_code).getVisibility());
        form.findViewById(R.id.btn_use_code).performClick();
        // The same button first applies the discount and then turns into its cancel button. Its
        // label is the signal that repricing has finished.
        Device.waitUntil(() -> "CANCEL DISCOUNT".equals(text(form.findViewById(R.id.btn_use_code))));
        assertEquals("172.20 USD", text(payment.findViewById(R.id.tv_price)));
        // Pressing back while a discount is applied asks for confirmation instead of leaving. The
        // negative answer keeps the screen, so the later clicks still act on the same form.
        payment.onBackPressed();
        assertEquals("Do you want to cancel the discount?", MemberSteps.alertMessage());
        MemberSteps.answerAlert(DialogInterface.BUTTON_NEGATIVE);

        // A second click on the now-cancelling button removes the discount, and the price returns
        // to the saved full value.
        form.findViewById(R.id.btn_use_code).performClick();
        Device.waitUntil(() -> full.equals(text(payment.findViewById(R.id.tv_price))));
        form.findViewById(R.id.tv_discounts).performClick();
        MemberSteps.pick(fragment.getChildFragmentManager(), "discounts", "Promotion code");
        ((TextView) form.findViewById(R.id.et_campaign_code)).setText("NOPE");
        form.findViewById(R.id.btn_use_code).performClick();
        // The server answers the code asynchronously, so the test waits for any alert before
        // comparing its message.
        Device.waitUntil(() -> MemberSteps.alertMessage() != null);
        assertEquals("Invalid promotion code", MemberSteps.alertMessage());
        assertEquals(full, text(payment.findViewById(R.id.tv_price)));
        // With no discount applied, back needs no confirmation and finishes the screen at once.
        payment.onBackPressed();
        assertTrue(payment.isFinishing());
    }

    @Test
    public void aCardPaysAfterTheGatewaysThreeDSecureCheckAndADeclinedCardShowsTheServersMessage() {
        Device.bookingServer().reset();
        PaymentActivity payment = PaymentSteps.payment(ExtrasSteps.flightSummary("KBL", "DXB", 3));
        // Continuing with an empty form first shows the card type error, before any card is
        // entered.
        ExtrasSteps.tapContinue(payment);
        View form = PaymentSteps.shown(payment).getView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_credit_card_type_error).getVisibility());
        PaymentSteps.fillCard(payment, "VISA", PaymentSteps.DECLINED);
        ((TextView) form.findViewById(R.id.et_cvc)).setText("");
        ExtrasSteps.tapContinue(payment);
        assertEquals("CVC is required", ((TextView) form.findViewById(R.id.et_cvc)).getError().toString());

        ((TextView) form.findViewById(R.id.et_cvc)).setText("123");
        // With a CVC the declined card reaches the server, and the issuer's message is shown as
        // the server sent it.
        ExtrasSteps.tapContinue(payment);
        Device.waitUntil(() -> MemberSteps.alertMessage() != null);
        assertEquals("The card was declined by the issuer", MemberSteps.alertMessage());
        // Dismissing with the neutral button keeps the form, so a second card can be filled in
        // over the first.
        MemberSteps.answerAlert(DialogInterface.BUTTON_NEUTRAL);

        PaymentSteps.fillCard(payment, "MASTERCARD", PaymentSteps.MASTERCARD);
        ExtrasSteps.tapContinue(payment);
        // This card only completes after the 3-D Secure step is approved, which is why
        // approveThreeDSecure comes before completed.
        PaymentSteps.approveThreeDSecure(payment);
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        // The PNR shown is the booking id held by the payment activity.
        assertEquals("Your PNR code: " + payment.booking.bookingId, text(done.findViewById(R.id.tv_pnr)));
        assertEquals("Thank you for your purchase.", text(done.findViewById(R.id.tv_info)));
    }

    @Test
    public void aMemberPaysWithMiles() {
        PaymentActivity payment = memberPayment();
        // Switching the payment type swaps the shown fragment, so idle lets the switch finish
        // before PaymentSteps.shown reads it.
        payment.findViewById(R.id.rb_points).performClick();
        idle();
        View points = PaymentSteps.shown(payment).getView();
        Device.waitUntil(() -> points.findViewById(R.id.llyt_points).getVisibility() == View.VISIBLE);
        // Read in the order current, needed, remaining: 100,000.00 minus 18,100.00 leaves
        // 81,900.00.
        assertEquals("100,000.00 18,100.00 81,900.00", pointValues(points));
        ExtrasSteps.tapContinue(payment);
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        assertEquals("Thank you for your purchase.", text(done.findViewById(R.id.tv_info)));
    }

    @Test
    public void aMemberHoldsTheReservationUntilItsTicketTimeLimit() {
        PaymentActivity payment = memberPayment();
        payment.findViewById(R.id.rb_reservation).performClick();
        idle();
        View hold = PaymentSteps.shown(payment).getView();
        // Keeps only the date and time between " until " and ". Pay ", so the same text can be
        // compared with the confirmation.
        String until = text(hold.findViewById(R.id.tv_reservation_valid_until)).replaceAll(".* until (.*)\\. Pay .*", "$1");
        // The extracted text is the failure message, so a wrong format shows what was actually
        // extracted.
        assertTrue(until, until.matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        // Reserving before the terms box is ticked only raises an alert. The neutral answer closes
        // it and leaves the form as it was.
        hold.findViewById(R.id.btn_reserve).performClick();
        idle();
        assertEquals("Please accept the terms and conditions.", MemberSteps.alertMessage());
        MemberSteps.answerAlert(DialogInterface.BUTTON_NEUTRAL);
        ((CheckBox) hold.findViewById(R.id.cb_general_terms_and_conditions)).setChecked(true);
        hold.findViewById(R.id.btn_reserve).performClick();
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        // The confirmation repeats exactly the deadline that the hold form showed.
        assertEquals("Thank you for your reservation. Please pay before " + until + ".", text(done.findViewById(R.id.tv_info)));
    }

    @Test
    public void aFrozenPriceIsBoughtByCardThroughThreeDSecureAndKeptUntilTheNewDeadline() {
        FixPricePaymentActivity payment = frozenPricePayment();
        Fragment fragment = payment.getSupportFragmentManager().findFragmentByTag("payment");
        View options = fragment.getView();
        options.findViewById(R.id.tv_fix_price_option).performClick();
        // The options picker is a child of the payment fragment. Once an option is chosen, the row
        // shows that option together with its fee.
        MemberSteps.pick(fragment.getChildFragmentManager(), "priceFreezingOptions", "72 hours");
        assertEquals("72 hours  12.00 USD", text(options.findViewById(R.id.tv_fix_price_option)));
        // The deadline is read after the option is chosen, because it depends on the option, and
        // its fixed prefix is stripped.
        String until = text(options.findViewById(R.id.tv_last_date_of_frozen_price)).replace("The frozen price is kept until ", "");

        PaymentSteps.fillCard(payment, "MASTERCARD", PaymentSteps.MASTERCARD);
        ExtrasSteps.tapContinue(payment);
        PaymentSteps.approveThreeDSecure(payment);
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        assertEquals("Thank you for your reservation. Please pay before " + until + ".", text(done.findViewById(R.id.tv_info)));
    }

    @Test
    public void aGuestLogsInOnTheMilesTabToFreezeThePriceWithMiles() {
        FixPricePaymentActivity payment = frozenPricePayment();
        payment.findViewById(R.id.rb_points).performClick();
        idle();
        View points = PaymentSteps.shown(payment).getView();
        // The country code appearing marks the guest login card as ready for typing.
        Device.waitUntil(() -> "+93".equals(text(points.findViewById(R.id.tv_select_phone_code))));
        assertEquals(View.VISIBLE, points.findViewById(R.id.card_view_login).getVisibility());
        MemberSteps.type(points, R.id.et_phone_number, "701234567");
        MemberSteps.type(points, R.id.et_password, "1234");
        points.findViewById(R.id.btn_login).performClick();
        Device.waitUntil(() -> points.findViewById(R.id.llyt_points).getVisibility() == View.VISIBLE);
        // Once logged in, the miles cards show the fee for freezing the price: 100,000.00 minus
        // 500.00 leaves 99,500.00.
        assertEquals("100,000.00 500.00 99,500.00", pointValues(points));

        ExtrasSteps.tapContinue(payment);
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        // Only the prefix is checked, because this test never captured the deadline.
        assertTrue(text(done.findViewById(R.id.tv_info)).startsWith("Thank you for your reservation. Please pay before "));
    }

    @Test
    public void theConfirmationShowsTheBookingAndEarnsItsMilesAfterTheLogin() {
        Device.bookingServer().reset();
        // Unlike flightSummary, this chain yields a booking whose confirmation shows both a
        // departure and a return flight.
        FlightSummaryActivity summary = ExtrasSteps.summary(ExtrasSteps.extras(ExtrasSteps.contactInfo(SearchSteps.passengers("KBL", "DXB", 3, 6, 1, 0, 0))));
        PaymentActivity payment = PaymentSteps.payment(summary);
        PaymentSteps.fillCard(payment, "VISA", PaymentSteps.VISA);
        ExtrasSteps.tapContinue(payment);
        TicketingCompletedActivity done = PaymentSteps.completed(payment);
        String pnr = payment.booking.bookingId;
        assertEquals("Your PNR code: " + pnr, text(done.findViewById(R.id.tv_pnr)));
        // Each flight has its own container with its own tv_flight_no. The lookup is scoped to the
        // container so the two flights are not confused.
        assertEquals("XY-101", text(done.findViewById(R.id.llyt_departure_parameters).findViewById(R.id.tv_flight_no)));
        assertEquals("XY-102", text(done.findViewById(R.id.llyt_return_parameters).findViewById(R.id.tv_flight_no)));
        assertEquals("1 Adult", text(done.findViewById(R.id.tv_passenger_count)));
        assertEquals("Ahmad Karimi", text(done.findViewById(R.id.llyt_passengers)));

        CheckBox earnMiles = done.findViewById(R.id.cb_earn_miles);
        // Ticking earn miles opens the dialog tagged "earnMilesDialog". Register starts
        // SignUpActivity with the PNR as the "pnrCode" extra.
        earnMiles.performClick();
        idle();
        done.getSupportFragmentManager().findFragmentByTag("earnMilesDialog").getView().findViewById(R.id.btn_register).performClick();
        idle();
        Intent signUp = Device.nextStarted(SignUpActivity.class);
        assertEquals(pnr, signUp.getStringExtra("pnrCode"));

        // performClick toggles the box, so it is unticked first. The click then ticks it again and
        // the dialog reopens.
        earnMiles.setChecked(false);
        earnMiles.performClick();
        idle();
        done.getSupportFragmentManager().findFragmentByTag("earnMilesDialog").getView().findViewById(R.id.btn_login).performClick();
        LoginActivity login = Device.next(LoginActivity.class);
        // Typing waits until the login screen has loaded its phone code.
        Device.waitUntil(() -> !text(login, R.id.tv_select_phone_code).isEmpty());
        MemberSteps.type(login, R.id.et_phone_number, "701234567");
        MemberSteps.type(login, R.id.et_password, "1234");
        MemberSteps.click(login, R.id.btn_login);
        Device.waitUntil(login::isFinishing);
        // the booking has the member's number by the time the login screen closes, which opens the member panel once
        String booking = PaymentSteps.post(Device.bookingServer().baseUrl() + "ReadBooking", "application/json",
                "{\"bookingId\":\"" + pnr + "\",\"firstName\":\"Ahmad\",\"lastName\":\"Karimi\"}");
        assertTrue(booking, booking.contains("\"memberId\":\"XY100001\""));
        // The short pause and idle give any delayed start time to run. Once the panel intent is
        // taken, the null check proves nothing else was started after it.
        SystemClock.sleep(300);
        idle();
        Device.nextStarted(LoyaltyMemberPanelActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theConfirmationShowsATransferAfterEveryLegButTheLastWithItsOwnFlightsLayover() {
        // Starts the confirmation from a hand-built Intent, with no booking or server involved.
        // This isolates how transfer rows are laid out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketingCompletedActivity.class)
                .putExtra("departureFlight", flight("PT1H", "Kabul", "Dubai"))
                .putExtra("returnFlight", flight("PT2H30M", "Dubai", "Herat", "Mazar", "Kabul"))
                .putExtra("travelerList", new ArrayList<AirTravelerModel>());
        TicketingCompletedActivity done = Robolectric.buildActivity(TicketingCompletedActivity.class, intent).setup().get();
        LinearLayout legs = done.findViewById(R.id.llyt_return_parameters);
        assertEquals(View.VISIBLE, legs.getChildAt(0).findViewById(R.id.llyt_transfer_info).getVisibility());
        // The second leg ends in Mazar. The return flight's own layover, PT2H30M, is shown as "2h
        // 30m", not the departure's PT1H.
        assertEquals("Transfer time 2h 30m in Mazar", text(legs.getChildAt(1).findViewById(R.id.tv_transfer_info)));
        assertEquals(View.GONE, legs.getChildAt(2).findViewById(R.id.llyt_transfer_info).getVisibility());
    }

    /** A flight through the airports, one leg between each two, with this layover time. */
    private static AirAvailabilityFlightModel flight(String layoverTime, String... airports) {
        List<AirAvailabilitySegmentModel> legs = new ArrayList<>();
        // Starting at 1 joins each airport to the next, so n airports give n-1 legs and a single
        // airport gives none.
        for (int i = 1; i < airports.length; i++) {
            AirAvailabilitySegmentModel leg = new AirAvailabilitySegmentModel();
            leg.departurePortName = airports[i - 1];
            leg.arrivalPortName = airports[i];
            // Departure and arrival share one Date object, which gives every leg a date to show.
            leg.departureDate = leg.arrivalDate = new Date();
            legs.add(leg);
        }
        AirAvailabilityFlightModel flight = new AirAvailabilityFlightModel(legs);
        // The layover is ISO-8601 duration text, and it is set once on the flight, not per leg.
        flight.layoverTime = layoverTime;
        return flight;
    }

    /** The price freezing payment of ExtrasSteps.frozenPriceSummary, with its options. */
    private static FixPricePaymentActivity frozenPricePayment() {
        // Every test that uses this helper starts from a reset server.
        Device.bookingServer().reset();
        FlightSummaryActivity summary = ExtrasSteps.frozenPriceSummary();
        ExtrasSteps.tapContinue(summary);
        // Continuing from a frozen-price summary opens FixPricePaymentActivity instead of
        // PaymentActivity.
        FixPricePaymentActivity payment = Device.next(FixPricePaymentActivity.class);
        View options = payment.getSupportFragmentManager().findFragmentByTag("payment").getView();
        // Returns only after the deadline row is visible, so callers can read it straight away.
        Device.waitUntil(() -> options.findViewById(R.id.tv_last_date_of_frozen_price).getVisibility() == View.VISIBLE);
        return payment;
    }

    /** The seeded member logs in on the start screen and books KBL-DXB: the payment screen offers card, miles and hold. */
    private static PaymentActivity memberPayment() {
        // The login on the start screen comes before the booking, so the payment screen is opened
        // for a member.
        MemberSteps.logIn(MemberSteps.start(), "701234567", "1234");
        PaymentActivity payment = PaymentSteps.payment(ExtrasSteps.flightSummary("KBL", "DXB", 3));
        // The payment type group is visible only on this member path. Callers depend on it to
        // click the points or reservation option.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.radio_group_payment_type).getVisibility());
        return payment;
    }

    /** The values of the current, needed and remaining miles. */
    private static String pointValues(View points) {
        // Joined with single spaces in the order current, needed, remaining, for example
        // "100,000.00 18,100.00 81,900.00".
        return text(points.findViewById(R.id.card_current_point).findViewById(R.id.tv_point_value)) + " "
                + text(points.findViewById(R.id.card_total_points_needed).findViewById(R.id.tv_point_value)) + " "
                + text(points.findViewById(R.id.card_remaining_points).findViewById(R.id.tv_point_value));
    }
}
