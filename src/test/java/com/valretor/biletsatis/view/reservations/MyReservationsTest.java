/*
 * Exercises the reservation search and the reservation detail screen. The first test goes from the
 * guest home through one search that fails and two that succeed, all on one
 * MyReservationsActivity. It checks the legs, passengers and purchase button of each booking
 * found. The second test starts ReservationDetailActivity straight from an Intent carrying a
 * three-leg flight and checks its transfer rows. find pairs CheckInSteps.search with Device.next,
 * so each successful search returns the detail activity it opened.
 */
package com.valretor.biletsatis.view.reservations;

import static com.valretor.biletsatis.testing.CheckInSteps.search;
import static com.valretor.biletsatis.testing.Device.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.StartSteps;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.ssr.SSRMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

/** My reservations, from the launcher, against the booking stand-in (CHK123 ticketed, HLD456 held and unpaid). */
@RunWith(RobolectricTestRunner.class)
public class MyReservationsTest {

    private static ReservationDetailActivity find(MyReservationsActivity search, String pnr, String name, String surname) {
        // Only used for searches that should open the detail screen. The not-found search calls
        // search directly and waits for the snackbar instead.
        search(search.findViewById(R.id.coordinator_layout), pnr, name, surname);
        return Device.next(ReservationDetailActivity.class);
    }

    @Test
    public void aReservationIsFoundByPnrAndNamesShownAndAnUnpaidOneCanBeBought() {
        // The reset makes the held booking unpaid again, so its purchase button is still offered.
        Device.bookingServer().reset();
        HomeActivity home = StartSteps.guestHome();
        home.findViewById(R.id.tv_my_reservations).performClick();
        MyReservationsActivity search = Device.next(MyReservationsActivity.class);
        search(search.findViewById(R.id.coordinator_layout), "NOP999", "John", "Smith");
        // The not-found answer arrives asynchronously as a snackbar on the search screen, and that
        // screen stays open.
        Device.waitUntil(() -> Device.snackbarText(search) != null);
        assertEquals("Booking not found", Device.snackbarText(search));

        // The same search screen is reused for each later search.
        ReservationDetailActivity paid = find(search, "CHK123", "Ahmad", "Karimi");
        LinearLayout legs = paid.findViewById(R.id.llyt_departure_parameters);
        // A single-leg departure gets one row and no transfer row. There is no return, so the
        // return card stays hidden.
        assertEquals(1, legs.getChildCount());
        assertEquals("XY-101 Kabul International Dubai International", text(legs, R.id.tv_flight_no) + " "
                + text(legs, R.id.tv_departure_airport) + " " + text(legs, R.id.tv_arrival_airport));
        assertEquals(View.GONE, legs.findViewById(R.id.llyt_transfer_info).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.card_view_return).getVisibility());
        // Two adults and one infant give three passenger rows, so the infant gets its own row.
        assertEquals("2 Adults 1 Infant", text(paid, R.id.tv_passenger_count));
        assertEquals(3, ((LinearLayout) paid.findViewById(R.id.llyt_passengers)).getChildCount());
        // A ticketed booking offers no purchase button.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_purchase).getVisibility());

        ReservationDetailActivity held = find(search, "HLD456", "John", "Smith");
        // Buying the held booking starts the extras flow, passing the BookingModel under
        // "booking".
        held.findViewById(R.id.btn_purchase).performClick();
        Intent extras = Device.nextStarted(SSRMainActivity.class);
        assertEquals("HLD456", ((BookingModel) extras.getSerializableExtra("booking")).bookingId);
    }

    private static AirAvailabilitySegmentModel leg(String from, String to) {
        AirAvailabilitySegmentModel leg = new AirAvailabilitySegmentModel();
        leg.departurePortName = from;
        leg.arrivalPortName = to;
        // Two separate Date objects, taken a moment apart, give the leg its departure and arrival
        // dates.
        leg.departureDate = new Date();
        leg.arrivalDate = new Date();
        return leg;
    }

    @Test
    public void aTransferRowFollowsEveryLegButTheLast() {
        AirAvailabilityFlightModel flight = new AirAvailabilityFlightModel(
                Arrays.asList(leg("Mazar", "Kabul"), leg("Kabul", "Dubai"), leg("Dubai", "Istanbul")));
        flight.layoverTime = "PT1H30M";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationDetailActivity.class)
                .putExtra(ReservationDetailActivity.EXTRA_DEPARTURE, flight);
        LinearLayout legs = Robolectric.buildActivity(ReservationDetailActivity.class, intent).setup().get()
                .findViewById(R.id.llyt_departure_parameters);
        // Three legs give rows 0 to 2. Every row but the last shows a transfer, so indices 0 and 1
        // are visible and index 2 is gone.
        for (int i = 0; i < 3; i++) {
            View transfer = legs.getChildAt(i).findViewById(R.id.llyt_transfer_info);
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, transfer.getVisibility());
        }
        // The second leg lands in Dubai, so its transfer text names Dubai.
        assertEquals(true, text(legs.getChildAt(1), R.id.tv_transfer_info).contains("Dubai"));
    }
}
