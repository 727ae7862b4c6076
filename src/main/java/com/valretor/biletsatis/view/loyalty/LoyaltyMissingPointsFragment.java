/*
 * Runs the form for claiming missing loyalty points: the user picks a search mode (ticket number,
 * PNR number or route), a flight date, and either a number or a departure and arrival airport. The
 * fragment keeps the chosen airports and date, passes the raw input to the presenter, and carries
 * out the presenter's callbacks for loading, layout switching and per-field errors. Airports come
 * back from AirportMatrixActivity through onActivityResult. Dates come from the inline date picker
 * or from a date-range event on the bus. Views are bound in onCreateView, and the presenter is
 * injected and attached in onActivityCreated before any presenter call.
 */
package com.valretor.biletsatis.view.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.LoyaltyMemberPanelComponent;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;
import com.valretor.biletsatis.view.util.DatePickerUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class LoyaltyMissingPointsFragment extends BaseFragment implements LoyaltyMissingPointsView {

    /**
     * Request codes that tell the two airport-picker launches apart in onActivityResult; the only
     * requirement is that they differ.
     */
    private static final int REQ_FROM = 99;
    private static final int REQ_TO = 98;

    @BindView(R.id.et_flight_date)
    TextView etFlightDate;
    @BindView(R.id.et_from)
    TextView etFrom;
    @BindView(R.id.et_to)
    TextView etTo;
    @BindView(R.id.et_by_search_pnr_no)
    AppCompatEditText etPnrNo;
    @BindView(R.id.lyt_search_by_pnr)
    LinearLayout lytSearchByPnr;
    @BindView(R.id.lyt_search_by_port)
    LinearLayout lytSearchByPort;
    @BindView(R.id.radio_group_search_by)
    RadioGroup rgSearchBy;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Inject
    LoyaltyMissingPointsPresenter presenter;

    /**
     * Set only from picker results and cleared whenever the search mode changes. For a route
     * search the presenter reads these objects through getFromAirport and getToAirport, not the
     * etFrom and etTo text.
     */
    private Airport fromAirport, toAirport;
    /**
     * Stays null until a date is picked, and the presenter then reports the missing date before it
     * checks anything else.
     */
    private Date flightDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_loyalty_missing_points, container, false);
        // Binding must come before any use of the fields above; the returned unbinder is kept so
        // the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_loyalty_missing_points));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before presenter.setView, and setView before setupRgSearchBy, because
        // the radio setup calls the presenter, which calls straight back into this view.
        getComponent(LoyaltyMemberPanelComponent.class).inject(this);
        presenter.setView(this);
        setupRgSearchBy();
    }

    private void setupRgSearchBy() {
        // Each mode change wipes the entered number and airports so values from one mode are never
        // submitted under another.
        rgSearchBy.setOnCheckedChangeListener((radioGroup, i) -> {
            etFrom.setText("");
            etTo.setText("");
            etPnrNo.setText("");
            fromAirport = null;
            toAirport = null;
            presenter.searchByRadioGroupCheckChanged(i);
        });
        // getCheckedRadioButtonId returns -1 when nothing is checked, so the form defaults to
        // ticket number; check() fires the listener above, and the explicit call below keeps the
        // presenter in step even when a button was already checked and no listener call happened.
        if (rgSearchBy.getCheckedRadioButtonId() < 0)
            rgSearchBy.check(R.id.rb_ticket_number);
        presenter.searchByRadioGroupCheckChanged(rgSearchBy.getCheckedRadioButtonId());
    }

    @OnClick(R.id.et_flight_date)
    void onFlightDateClick() {
        // The picker opens on today's date and reports a zero-based month, which Calendar.set
        // accepts directly; the resulting Date keeps the current time of day from
        // Calendar.getInstance().
        DatePickerUtils.showDatePicker(getActivity(), Calendar.getInstance(), (view, year, monthOfYear, dayOfMonth) -> {
            etFlightDate.setText(DateTimeUtil.formatDate(year, monthOfYear, dayOfMonth));
            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);
            flightDate = cal.getTime();
        });
    }

    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        // Old errors are cleared first because the presenter marks at most one field per attempt,
        // checking date, then number or airports, in that order.
        etFlightDate.setError(null);
        etFrom.setError(null);
        etTo.setError(null);
        etPnrNo.setError(null);
        presenter.onSearchClicked(flightDate, etFrom.getText().toString(), etTo.getText().toString(), etPnrNo.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the departure date of a DateRangeSelectedEvent is used; all other bus events are
        // ignored.
        subscription = rxBus.toObservable().subscribe(event -> {
            if (event instanceof SelectDatesFragment.DateRangeSelectedEvent) {
                onDepartureDateSelected(((SelectDatesFragment.DateRangeSelectedEvent) event).departureDate);
            }
        });
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Shows the single number field and hides the airport fields, then caps the field at 6
     * characters for PNR or 10 for ticket number. setFilters replaces any previous filter, so
     * switching between the two modes swaps the cap rather than stacking it.
     */
    @Override
    public void hideSecondEditText() {
        lytSearchByPnr.setVisibility(View.VISIBLE);
        InputFilter[] lengthFilters = new InputFilter[1];
        if (rgSearchBy.getCheckedRadioButtonId() == R.id.rb_pnr_number ) {
            lengthFilters[0] = new InputFilter.LengthFilter(6);
            etPnrNo.setFilters(lengthFilters);
        }else if (rgSearchBy.getCheckedRadioButtonId() == R.id.rb_ticket_number ) {
            lengthFilters[0] = new InputFilter.LengthFilter(10);
            etPnrNo.setFilters(lengthFilters);
        }

        // The route fields are hidden last, after the number field has been shown and its limit
        // set.
        lytSearchByPort.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        showErrorOnalertDialog(message);
    }

    @Override
    public void showSecondEditText() {
        lytSearchByPnr.setVisibility(View.GONE);
        lytSearchByPort.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSearchByTicketAndPnrHint(String message) {
        etPnrNo.setHint(message);
    }

    @Override
    public void showFlightDateNullError() {
        // A missing date is reported as a toast because the date view is not the text field that
        // setError would normally mark.
        Toast.makeText(getContext(), R.string.error_null_flight_date, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showTicketNumberNullError() {
        etPnrNo.setError(getString(R.string.error_null_ticket_number));
    }

    @Override
    public void showBookingIdNullError() {
        etPnrNo.setError(getString(R.string.error_null_booking_id));
    }

    @Override
    public void showDepartureCodeNullError() {
        etFrom.setError(getString(R.string.error_null_departure_port));
    }

    @Override
    public void showArrivalCodeNullError() {
        etTo.setError(getString(R.string.error_null_arrival_port));
    }

    @Override
    public Airport getFromAirport() {
        return fromAirport;
    }

    @Override
    public Airport getToAirport() {
        return toAirport;
    }

    @Override
    public Date flightDateForDeparture() {
        return flightDate;
    }

    /**
     * Receives dates chosen in the SelectDatesFragment dialog and formats them the same way the
     * inline picker does.
     */
    private void onDepartureDateSelected(Date date) {
        flightDate = date;
        etFlightDate.setText(DateTimeUtil.formatDate(flightDate));
    }

    @OnClick(R.id.et_from)
    void onFromClick() {
        // The departure picker is started with no extras, while onToClick passes both current
        // selections to the picker.
        Intent intent = new Intent(getActivity(), AirportMatrixActivity.class);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(intent, REQ_FROM);
    }

    @OnClick(R.id.et_to)
    void onToClick() {
        Intent intent = new Intent(getActivity(), AirportMatrixActivity.class);
        intent.putExtra("from", fromAirport);
        intent.putExtra("to", toAirport);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(intent, REQ_TO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both airports and their fields unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQ_FROM:
                fromAirport = (Airport) data.getSerializableExtra("from");
                // falls through: the airport picker also returns the destination
            case REQ_TO:
                // Reached for either request code, so a result always replaces toAirport with
                // whatever "to" extra the picker returned, possibly null.
                toAirport = (Airport) data.getSerializableExtra("to");
                setAirports();
                break;
        }
    }

    /**
     * Each field is filled with R.string.format_airport, using the city name in upper case and the
     * port code; a null airport leaves its field as it was.
     */
    private void setAirports() {
        if (fromAirport != null) {
            etFrom.setText(String.format(getString(R.string.format_airport),
                    fromAirport.cityName.toUpperCase(),
                    fromAirport.portCode));
        }
        if (toAirport != null) {
            etTo.setText(String.format(getString(R.string.format_airport),
                    toAirport.cityName.toUpperCase(),
                    toAirport.portCode));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter drops its view reference here, before the views are torn down.
        presenter.destroyView();
        super.onDestroyView();
    }

}
