/*
 * Covers two panel tabs after login. The member details form must update the app's cached member.
 * The missing-points claim is made first by route, then by PNR. For the route, the airport matrix
 * screen is never built: the test takes its intent and feeds back a result carrying two airports,
 * as a picked pair would.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.idle;
import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyTabsTest {

    @Test
    public void theMemberUpdatesTheirDetails() {
        LoyaltyMemberPanelActivity panel = loginToPanel();
        click(panel, R.id.llyt_member_info);
        // The form starts filled from the logged-in member's profile.
        assertEquals("ahmad.karimi@example.org", text(panel, R.id.et_email));
        type(panel, R.id.et_email, "ahmad@example.net");
        type(panel, R.id.et_address, "Karte Se, Kabul");
        click(panel, R.id.btn_update_member);
        // Either outcome ends the wait. A failure then shows as a wrong message in the assert
        // below instead of a timeout.
        Device.waitUntil(() -> alertMessage() != null || Device.snackbarText(panel) != null);
        assertEquals(panel.getString(R.string.update_member_success), alertMessage());
        // The app's cached member itself carries the new e-mail and address after the update.
        assertEquals("ahmad@example.net", app().getMember().getEmail());
        assertEquals("Karte Se, Kabul", app().getMember().getAddress());
    }

    /**
     * A claim by route, with the airports that the airport matrix returns (its list is not driven
     * here), then the same flight by PNR, which the server refuses as already credited.
     */
    @Test
    public void theMemberClaimsMissingPointsByRouteAndThenByPnr() {
        LoyaltyMemberPanelActivity panel = loginToPanel();
        click(panel, R.id.llyt_missing_points);
        click(panel, R.id.rb_route);
        click(panel, R.id.et_flight_date);
        // A flight date three days before today.
        pickDate(LocalDate.now().minusDays(3));
        click(panel, R.id.et_from);
        // The panel starts the matrix for a result, and only its intent is needed.
        Intent matrix = Device.nextStarted(AirportMatrixActivity.class);
        // Copying the matrix intent keeps its component, which receiveResult needs to match. The
        // from and to extras carry Airport values built by airport().
        Intent picked = new Intent(matrix).putExtra("from", airport("DXB", "Dubai")).putExtra("to", airport("KBL", "Kabul"));
        // Delivers the result to the panel as the answer to the intent it started. idle() then
        // runs the work the result handler posted.
        shadowOf(panel).receiveResult(matrix, Activity.RESULT_OK, picked);
        idle();
        // A field shows the city name upper-cased, followed by the port code in parentheses: Dubai
        // and DXB give DUBAI (DXB).
        assertEquals("DUBAI (DXB)", text(panel, R.id.et_from));
        assertEquals("KABUL (KBL)", text(panel, R.id.et_to));
        click(panel, R.id.btn_search);
        // The progress bar going back to GONE marks the end of the claim request. An alert
        // appearing after that is what the next assert rules out.
        Device.waitUntil(() -> panel.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertNull(alertMessage());

        click(panel, R.id.rb_pnr_number);
        type(panel, R.id.et_by_search_pnr_no, "PST789");
        click(panel, R.id.btn_search);
        Device.waitUntil(() -> alertMessage() != null);
        // The refusal text from the server is shown as it is, in an alert.
        assertEquals("Miles for this flight were already credited", alertMessage());
        answerAlert(DialogInterface.BUTTON_NEUTRAL);
    }

    /**
     * Builds an Airport with 0 and the city as constructor arguments, then sets the port code and
     * city name directly. These are the two fields the claim form shows.
     */
    private static Airport airport(String code, String city) {
        Airport airport = new Airport(0, city);
        airport.portCode = code;
        airport.cityName = city;
        return airport;
    }
}
