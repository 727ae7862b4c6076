package com.valretor.biletsatis.view.ssr;

import static com.valretor.biletsatis.testing.SearchSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.testing.ExtrasSteps;
import com.valretor.biletsatis.testing.SearchSteps;
import com.valretor.biletsatis.view.passengers.ContactInfoActivity;
import com.valretor.biletsatis.view.passengers.PassengersActivity;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The jobs from the passengers to the flight summary, each from the program's start against the booking stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    @Test
    public void passengersTakeTheirDetailsAndTheInfantPicksItsAdult() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "DXB", 3, null, 2, 1, 1);
        ExtrasSteps.tapContinue(screen);
        View first = ExtrasSteps.row(screen, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_has_errors).getVisibility());
        assertEquals("Name is required", ((TextView) first.findViewById(R.id.et_name)).getError().toString());

        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Sara", "Karimi", 28);
        ExtrasSteps.row(screen, 1).findViewById(R.id.rb_mrs).performClick();
        ExtrasSteps.fillPassenger(screen, 2, "Omid", "Karimi", 5);
        ExtrasSteps.fillPassenger(screen, 3, "Lina", "Karimi", 1);
        ExtrasSteps.row(screen, 3).findViewById(R.id.et_parent).performClick();
        idle();
        SearchSteps.tapText(passengersFragment(screen).getChildFragmentManager().findFragmentByTag("selectCurrentAdult").getView(), "2");
        ExtrasSteps.tapContinue(screen);

        ContactInfoActivity contact = Device.next(screen, ContactInfoActivity.class);
        @SuppressWarnings("unchecked")
        List<AirTravelerModel> travelers = (List<AirTravelerModel>) contact.getIntent().getSerializableExtra("travelerList");
        assertEquals("Ahmad Karimi M, Sara Karimi F, Omid Karimi null, Lina Karimi null", names(travelers));
        assertEquals(Integer.valueOf(2), travelers.get(3).parentSequence);
        assertEquals("Afghanistan", travelers.get(2).nationality);
        assertEquals("Ahmad", ((TextView) contact.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void contactPersonSavesThePassengersAndOpensTheExtrasWithTheRightPrices() {
        PassengersActivity screen = SearchSteps.passengers("KBL", "IST", 4, null, 1, 1, 1);
        String breakdown = breakdown(screen);
        ExtrasSteps.fillPassenger(screen, 0, "Ahmad", "Karimi", 30);
        ExtrasSteps.fillPassenger(screen, 1, "Omid", "Karimi", 5);
        ExtrasSteps.fillPassenger(screen, 2, "Lina", "Karimi", 1);
        ExtrasSteps.tapContinue(screen);
        ContactInfoActivity contact = Device.next(screen, ContactInfoActivity.class);
        assertEquals(breakdown, breakdown(contact));

        SSRMainActivity extras = ExtrasSteps.extras(contact);
        ContactInfoModel person = (ContactInfoModel) extras.getIntent().getSerializableExtra("contactInfo");
        assertEquals("Ahmad Karimi 93 701234567 ahmad@example.com",
                person.firstName + " " + person.lastName + " " + person.phoneCountryCode + " " + person.phoneSubscriberNumber + " " + person.email);
        assertEquals("[SEAT, WBAG, CATERING]", String.valueOf(extras.getIntent().getSerializableExtra("ssrList")));
        // the booking's own passengers, as the server now prices them
        assertEquals("Ahmad Karimi M, Omid Karimi null, Lina Karimi null", names(extras.travelerList));
    }

    @Test
    public void flightSummaryShowsTheBookingAndGoesToPaymentWithOrWithoutAnInvoiceAddress() {
        FlightSummaryActivity summary = ExtrasSteps.flightSummary("KBL", "DXB", 3);
        View page = summary.findViewById(R.id.flyt_view_container);
        assertEquals("XY-101", text(page, R.id.tv_flight_no));
        assertEquals("1 Adult", text(page, R.id.tv_passenger_count));
        assertEquals("AHMAD KARIMI", text(page, R.id.tv_title_name_surname));
        assertEquals(View.GONE, page.findViewById(R.id.card_view_return).getVisibility());

        ExtrasSteps.tapContinue(summary);
        Intent payment = nextStarted(PaymentActivity.class);
        assertEquals("ahmad@example.com", ((ContactInfoModel) payment.getSerializableExtra("contactInfo")).email);
        assertNull(payment.getSerializableExtra("invoiceAddress"));

        shadowOf(summary).clickMenuItem(R.id.action_invoice_address);
        idle();
        View address = summary.getSupportFragmentManager().findFragmentByTag("invoiceAddress").getView();
        address.findViewById(R.id.rb_company).performClick();
        ((TextView) address.findViewById(R.id.et_field1)).setText("Karimi Trading");
        ((TextView) address.findViewById(R.id.et_field2)).setText("Kabul");
        ((TextView) address.findViewById(R.id.et_field3)).setText("1234567890");
        address.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("Address is required", ((TextView) address.findViewById(R.id.et_address)).getError().toString());
        ((TextView) address.findViewById(R.id.et_address)).setText("Street 1, Kabul");
        address.findViewById(R.id.btn_ok).performClick();
        idle();
        InvoiceInfo invoice = (InvoiceInfo) nextStarted(PaymentActivity.class).getSerializableExtra("invoiceAddress");
        assertEquals(InvoiceInfo.InvoiceType.COMPANY, invoice.invoiceType);
        assertEquals("Street 1, Kabul", invoice.address);
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The price breakdown the screen's total opens, one text a line. */
    private static String breakdown(Activity screen) {
        screen.findViewById(R.id.llyt_price).performClick();
        idle();
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("priceInfo");
        String texts = SearchSteps.texts(dialog.getView());
        dialog.dismiss();
        idle();
        return texts;
    }

    private static String text(View root, int id) {
        return SearchSteps.texts(root.findViewById(id)).trim();
    }

    private static android.support.v4.app.Fragment passengersFragment(PassengersActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("passengers");
    }

    private static String names(List<AirTravelerModel> travelers) {
        StringBuilder out = new StringBuilder();
        for (AirTravelerModel t : travelers) {
            out.append(out.length() == 0 ? "" : ", ").append(t.firstName).append(' ').append(t.surname).append(' ').append(t.gender);
        }
        return out.toString();
    }
}
