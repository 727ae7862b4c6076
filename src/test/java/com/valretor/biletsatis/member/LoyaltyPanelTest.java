/*
 * Drives the loyalty member panel after login through several of its tabs on one activity, reading
 * list rows from the view with id recycler_view. A row is read only after the adapter has items
 * and the list has been measured and laid out here. findViewHolderForAdapterPosition finds holders
 * only for rows that are laid out.
 */
package com.valretor.biletsatis.member;

import static com.valretor.biletsatis.testing.Device.text;
import static com.valretor.biletsatis.testing.MemberSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.testing.Device;
import com.valretor.biletsatis.view.checkin.CheckInSegmentsActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyPanelTest {

    /** Header, check-in by PNR (continued by the check-in screens), my tickets, the points statement of a date range, my tickets again, and the panel's log-out. */
    @Test
    public void thePanelShowsTheMemberTheirTicketsAndPointsAndLogsOut() {
        LoyaltyMemberPanelActivity panel = loginToPanel();
        assertEquals("Ahmad Karimi", text(panel, R.id.tv_name_surname));
        // Points are shown with thousands grouping and two decimals.
        assertEquals("100,000.00", text(panel, R.id.tv_miles));

        type(panel, R.id.et_pnr_no, "CHK123");
        type(panel, R.id.et_name, "Ahmad");
        type(panel, R.id.et_surname, "Karimi");
        click(panel, R.id.btn_search);
        // Only the started intent is taken, not a built activity, so the panel stays the screen
        // under test. The PNR travels in the bookingId extra.
        Intent checkIn = Device.nextStarted(CheckInSegmentsActivity.class);
        assertEquals("CHK123", checkIn.getStringExtra("bookingId"));

        click(panel, R.id.llyt_my_tickets);
        assertEquals("CHK123", firstRow(panel, R.id.tv_pnr_no));

        click(panel, R.id.llyt_advantage_points);
        click(panel, R.id.tv_select_start_date);
        // A start date 35 days back, with the end date left as the form sets it, gives a range
        // that must hold exactly one statement row.
        pickDate(LocalDate.now().minusDays(35));
        click(panel, R.id.btn_search);
        // Waits for any row first and only then asserts the exact count, so an empty answer times
        // out instead of passing.
        Device.waitUntil(() -> list(panel).getAdapter().getItemCount() > 0);
        assertEquals(1, list(panel).getAdapter().getItemCount());
        assertEquals("1,100.00", firstRow(panel, R.id.tv_points_earned));

        // Opening my tickets after the statement checks that the list shows tickets again rather
        // than statement rows.
        click(panel, R.id.llyt_my_tickets);
        assertEquals("CHK123", firstRow(panel, R.id.tv_pnr_no));

        click(panel, R.id.tv_log_out);
        // Confirms the log-out alert. The panel must then finish, and both the member and the
        // credentials must be gone.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(panel.isFinishing());
        assertFalse(app().isMemberLogin());
        assertNoCredentials();
    }

    /**
     * Looked up on every call rather than kept, so each check sees whichever view has this id at
     * that moment.
     */
    private static RecyclerView list(LoyaltyMemberPanelActivity panel) {
        return panel.findViewById(R.id.recycler_view);
    }

    private static String firstRow(LoyaltyMemberPanelActivity panel, int id) {
        // The list may be missing or empty right after a tab switch, so this waits for both a list
        // and at least one item.
        Device.waitUntil(() -> list(panel) != null && list(panel).getAdapter().getItemCount() > 0);
        RecyclerView list = list(panel);
        // A fixed area of 1000 wide by at most 2000 high gives room to lay out the first row.
        // Without a layout pass the view holder lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        return text(list.findViewHolderForAdapterPosition(0).itemView, id);
    }
}
