/*
 * Timetable search form that lets the user choose departure and arrival airports, swap them, pick
 * a departure date and start a schedule search. Airport choices come back from
 * AirportMatrixActivity through onActivityResult, and the date arrives as an rxBus event from
 * SelectDatesFragment. Both are kept in fields that the presenter reads through the TimeTableView
 * getters. ButterKnife binds the views in onCreateView before the presenter is injected and
 * attached in onActivityCreated, so setAirports can already write to the text views when the
 * presenter restores the last route.
 */
package com.valretor.biletsatis.view.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.TimeTableComponent;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;
import com.valretor.biletsatis.view.timetableflights.TimeTableFlightsActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Date;

import javax.inject.Inject;

public class TimeTableFragment extends BaseFragment implements TimeTableView {

    @Inject
    TimeTablePresenter presenter;
    /**
     * Null until a date event arrives, and the presenter refuses to search while it is null.
     */
    private Date departureDate;

    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_departure_date)
    AppCompatTextView tvDepartureDate;

    private Airport departurePort;
    private Airport arrivalPort;
    /**
     * Request codes that onActivityResult uses to tell which airport picker returned.
     */
    private static final int REQ_TO = 98;
    private static final int REQ_FROM = 99;

    @Override
    public void setDeparturePort(Airport airport) {
        departurePort = airport;
        setAirports();
    }

    @Override
    public void setArrivalPort(Airport airport) {
        arrivalPort = airport;
        setAirports();
    }

    @OnClick({R.id.tv_from, R.id.tv_btn_from})
    public void onFromClick() {
        Intent fromSelectActivityIntent = new Intent(getActivity(), AirportMatrixActivity.class);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(fromSelectActivityIntent, REQ_FROM);
    }

    @OnClick({R.id.tv_to, R.id.tv_btn_to})
    public void onToClick() {
        Intent toSelectActivityIntent = new Intent(getActivity(), AirportMatrixActivity.class);
        // The "to" picker gets both current airports, while the "from" picker is started with no
        // extras.
        toSelectActivityIntent.putExtra("from", departurePort);
        toSelectActivityIntent.putExtra("to", arrivalPort);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(toSelectActivityIntent, REQ_TO);
    }

    @OnClick({R.id.tv_departure_date, R.id.clt_depature, R.id.tv_btn_departure_date})
    public void onDepartureDateClick() {
        // Uses the child fragment manager, so the date dialog belongs to this fragment.
        presenter.onDepartureDateClick(getChildFragmentManager());
    }

    @OnClick(R.id.iv_reverse_route)
    public void onReverseRouteClick() {
        // Swaps only in memory and on screen. LastSelectedRouteCache keeps the old order until a
        // picker result saves again.
        Airport tempAirport = arrivalPort;
        arrivalPort = departurePort;
        departurePort = tempAirport;
        setAirports();
    }

    /**
     * Shows each airport as its city name followed by the port code in parentheses, e.g. cityName
     * "Ankara" and portCode "ESB" give "Ankara (ESB)". A null port skips its view, so the old text
     * stays.
     */
    private void setAirports() {
        if (departurePort != null) {
            tvFrom.setText(String.format("%s (%s)", departurePort.cityName, departurePort.portCode));
        }
        if (arrivalPort != null) {
            tvTo.setText(String.format("%s (%s)", arrivalPort.cityName, arrivalPort.portCode));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the presenter's view reference once this fragment's views are gone.
        presenter.destroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.content_time_schedule, container, false);

        // unbinder is inherited. Binding must happen here, before the presenter's setView calls
        // reach setAirports.
        unbinder = ButterKnife.bind(this, fragmentView);
        trackScreenView(getString(R.string.firebase_time_table));
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Waits until the activity exists because the component comes from the host activity.
        // setView then calls back into setDeparturePort and setArrivalPort straight away.
        getComponent(TimeTableComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the login state every time the screen resumes, so the OnurExtra icon matches
        // it.
        if (presenter != null) {
            presenter.checkLogin();
        }

        // A new subscription is made on every resume. Single-date events and range events both
        // supply only their departure date, and the OnurExtra event is passed on to the presenter.
        subscription = rxBus.toObservable().subscribe(event -> {
            if (event instanceof SelectDatesFragment.DepartureDateSelectedEvent) {
                onDepartureDateSelected(((SelectDatesFragment.DepartureDateSelectedEvent) event).departureDate);
            } else if (event instanceof SelectDatesFragment.DateRangeSelectedEvent) {
                onDepartureDateSelected(((SelectDatesFragment.DateRangeSelectedEvent) event).departureDate);
            } else if (event instanceof BaseActivity.OnOnurExtraClickedEvent) {
                presenter.onOnurExtraClick();
            }
        });
    }

    private void onDepartureDateSelected(Date date) {
        departureDate = date;
        tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode != FragmentActivity.RESULT_OK)
            return;

        switch (requestCode) {
            // REQ_FROM has no break, so a "from" result also runs the REQ_TO branch. It reads "to"
            // from the same intent, saves it too, and only then refreshes both views.
            case REQ_FROM:
                departurePort = (Airport) data.getSerializableExtra("from");
                presenter.saveDeparturePort(departurePort);
            case REQ_TO:
                arrivalPort = (Airport) data.getSerializableExtra("to");
                presenter.saveArrivalPort(arrivalPort);
                setAirports();
                break;
        }
    }

    @Override
    public Airport departurePort() {
        if (departurePort == null) {
            return null;
        }
        return departurePort;
    }

    @Override
    public Airport arrivalPort() {
        if (arrivalPort == null) {
            return null;
        }
        return arrivalPort;
    }

    @Override
    public Date flightDateForDeparture() {
        return departureDate;
    }

    @Override
    public void goToTimeTableFlightsActivity(FlightScheduleRequest flightScheduleRequest) {
        Intent intent = new Intent(getActivity(), TimeTableFlightsActivity.class);
        intent.putExtra(TimeTableFlightsActivity.EXTRA_SEARCH_REQUEST, flightScheduleRequest);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((DrawerLayoutActivity) getActivity()).moveToNextScreen(intent);
    }

    @Override
    public void showOnurExtraIcon() {
        ((DrawerLayoutActivity) getActivity()).showOnurExtraIcon();
    }

    @Override
    public void hideOnurExtraIcon() {
        Log.d("AA", "hideOnurExtraIcon: ");
        ((DrawerLayoutActivity) getActivity()).hideOnurExtraIcon();
    }

    @OnClick(R.id.btn_search_flight)
    public void onSearchFlightClick() {
        presenter.onSearchFlightClick();
    }

    private Airport returnFirst(Airport port, Airport newPort) {
        return port;
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }
}
