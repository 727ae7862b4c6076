/*
 * Binds the views of a CheckInPassengersActivity into the activity's fields with ButterKnife and
 * connects three buttons to the activity's click handlers. The constructor does all lookups and
 * listener wiring at once, on the UI thread. unbind undoes that and may run only once, because a
 * second call throws. Only the three button views are kept here, since those are the only views
 * whose listeners must be removed again.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class CheckInPassengersActivity_ViewBinding implements Unbinder {
    private CheckInPassengersActivity target;
    /**
     * Holds the complete-check-in button so unbind can remove its listener. The next two fields do
     * the same for the select-seat and continue buttons.
     */
    private View view2131230780;
    private View view2131230793;
    private View view2131230781;

    @UiThread
    public CheckInPassengersActivity_ViewBinding(CheckInPassengersActivity target) {
        // The window's decor view is the lookup root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInPassengersActivity_ViewBinding(final CheckInPassengersActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws, with a message naming the field, when the id is absent or
        // the view has another type. A layout that no longer matches therefore fails here, at bind
        // time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", HititTextView.class);
        target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", TextView.class);
        target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
        target.tvPnrNo = Utils.findRequiredViewAsType(source, R.id.tv_pnr_no, "field 'tvPnrNo'", TextView.class);
        target.tvDepartureDateTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDateTime'", TextView.class);
        target.tvSelectPassengersTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_passengers_title, "field 'tvSelectPassengersTitle'", TextView.class);
        target.cbOnlineCheckInRules = Utils.findRequiredViewAsType(source, R.id.cb_online_checkin_rules, "field 'cbOnlineCheckInRules'", AppCompatCheckBox.class);
        // The button is first found as a plain View because it serves both as the typed field and
        // as the click source. The description names both so a lookup failure points to each use.
        view = Utils.findRequiredView(source, R.id.btn_complete_check_in, "field 'btnCompleteCheckIn' and method 'onCompleteCheckInClick'");
        target.btnCompleteCheckIn = Utils.castView(view, R.id.btn_complete_check_in, "field 'btnCompleteCheckIn'", AppCompatButton.class);
        this.view2131230780 = view;
        // A debouncing listener is used so that a quick burst of taps is not delivered as repeated
        // onCompleteCheckInClick calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCompleteCheckInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_seat, "field 'btnSelectSeat' and method 'onSelectSeatClick'");
        target.btnSelectSeat = Utils.castView(view, R.id.btn_select_seat, "field 'btnSelectSeat'", AppCompatButton.class);
        this.view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSelectSeatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onContinueClick'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", AppCompatButton.class);
        this.view2131230781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onContinueClick();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @CallSuper
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind reaches the
        // IllegalStateException branch instead of clearing fields again.
        CheckInPassengersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.tvToolbarTitle = null;
            target.tvDepartureAirport = null;
            target.tvArrivalAirport = null;
            target.tvFlightNo = null;
            target.tvPnrNo = null;
            target.tvDepartureDateTime = null;
            target.tvSelectPassengersTitle = null;
            target.cbOnlineCheckInRules = null;
            target.btnCompleteCheckIn = null;
            target.btnSelectSeat = null;
            target.btnContinue = null;
            target.progress = null;
            // Removing each listener drops the anonymous listener, and with it the reference to
            // the activity that the listener holds, from the button view.
            this.view2131230780.setOnClickListener(null);
            this.view2131230780 = null;
            this.view2131230793.setOnClickListener(null);
            this.view2131230793 = null;
            this.view2131230781.setOnClickListener(null);
            this.view2131230781 = null;
        }
    }
}
