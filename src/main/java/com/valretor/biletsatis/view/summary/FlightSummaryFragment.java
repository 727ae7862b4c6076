/*
 * Shows a read-only summary of a trip: the departure flight's segments, the return flight's
 * segments when there is one, and one row per traveler. newInstance packs the flights and traveler
 * list into the argument Bundle, onCreate unpacks them, and onCreateView binds the views and fills
 * the three containers by inflating one row layout per traveler or segment. The presenter is
 * injected only in onActivityCreated, which runs after onCreateView, so the view-building code
 * must not touch it. onDestroyView detaches the presenter before the superclass tears the view
 * down.
 */
package com.valretor.biletsatis.view.summary;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.FlightSummaryComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.FlightUtils;
import com.valretor.biletsatis.view.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class FlightSummaryFragment extends BaseFragment implements FlightSummaryView {

    /**
     * Read from the arguments in onCreate; onCreateView dereferences its segmentList, so it must
     * be non-null.
     */
    private AirAvailabilityFlightModel departureFlight;
    /**
     * Null marks a one-way trip, which hides the return card and shows each traveler's seat field.
     */
    private AirAvailabilityFlightModel returnFlight;
    private List<AirTravelerModel> travelerList;
    @BindView(R.id.card_view_departure)
    CardView cardViewDeparture;
    @BindView(R.id.card_view_return)
    CardView cardViewReturn;
    @BindView(R.id.tv_passenger_count)
    TextView tvPassengerCount;
    @BindView(R.id.llyt_departure_parameters)
    LinearLayout llytDepartureParameters;
    @BindView(R.id.llyt_return_parameters)
    LinearLayout llytReturnParameters;
    @BindView(R.id.llyt_passengers)
    LinearLayout llytPassengers;

    @Inject
    FlightSummaryPresenter presenter;

    /**
     * The traveler list is cast to Serializable, so a list implementation that is not serializable
     * throws ClassCastException here. A null returnFlight is stored as null and read back as null.
     */
    public static FlightSummaryFragment newInstance(AirAvailabilityFlightModel departureFlight, AirAvailabilityFlightModel returnFlight,
                                                    List<AirTravelerModel> travelerList) {
        Bundle args = new Bundle();
        args.putSerializable("departureFlight", departureFlight);
        args.putSerializable("returnFlight", returnFlight);
        args.putSerializable("travelerList", (Serializable) travelerList);
        FlightSummaryFragment fragment = new FlightSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is only non-null when the fragment was built through newInstance; any
        // other construction fails here with a NullPointerException.
        departureFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("departureFlight");
        returnFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("returnFlight");
        travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_summary, container, false);
        // Binding must come before the fill methods below, because they write into the bound
        // containers.
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_flight_summary));

        fillPassengerParameters();
        tvPassengerCount.setText(FlightUtils.getPassengerText(getContext(), travelerList));
        fillFlightParameters(llytDepartureParameters, departureFlight.segmentList);
        // For a one-way trip the return container is never filled and its card is removed from
        // layout.
        if (returnFlight == null) {
            cardViewReturn.setVisibility(View.GONE);
        } else {
            fillFlightParameters(llytReturnParameters, returnFlight.segmentList);
        }
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Appends one inflated row per traveler to llytPassengers, and an empty list adds nothing.
     * Unlike fillFlightParameters it does not clear the container first, so it relies on being
     * called once per created view.
     */
    private void fillPassengerParameters() {
        for (AirTravelerModel airTravelerModel : travelerList) {
            View parameterView = LayoutInflater.from(getContext()).inflate(R.layout.item_passenger_summary, null);

            TextView tvName = ButterKnife.findById(parameterView, R.id.tv_title_name_surname);
            TextView tvSeatNumber = ButterKnife.findById(parameterView, R.id.tv_birthdate);

            // Both parts end up fully uppercased and are joined with a single space.
            tvName.setText(String
                    .format("%s %s", StringUtils.firstLetterCapital(airTravelerModel.firstName).toUpperCase(),
                            StringUtils.firstLetterCapital(airTravelerModel.surname).toUpperCase()));

            // Only adult and child travelers get their seat number written, and other types keep
            // the layout's default text. A null passengerType throws a NullPointerException here.
            if (airTravelerModel.passengerType.equals(PassengerType.ADLT) || airTravelerModel.passengerType.equals(PassengerType.CHLD)) {
                tvSeatNumber.setText(airTravelerModel.seatNumber);

            }
            // The second text field of the row is visible only when there is no return flight.
            tvSeatNumber.setVisibility(returnFlight == null ? View.VISIBLE : View.GONE);
            llytPassengers.addView(parameterView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here rather than in onCreateView, so presenter is still null while the
        // view is being built.
        getComponent(FlightSummaryComponent.class).inject(this);
        presenter.setView(this);
    }

    /**
     * Clears the container, then adds one route row per segment in list order, so calling it again
     * replaces the rows instead of duplicating them.
     */
    private void fillFlightParameters(LinearLayout linearLayout, List<AirAvailabilitySegmentModel> segmentList) {
        linearLayout.removeAllViews();
        for (int i = 0; i < segmentList.size(); i++) {
            AirAvailabilitySegmentModel segment = segmentList.get(i);
            View parameterView = LayoutInflater.from(getContext()).inflate(R.layout.item_route, null);

            TextView tvFlightNo = ButterKnife.findById(parameterView, R.id.tv_flight_no);
            TextView tvTotalFlightTime = ButterKnife.findById(parameterView, R.id.kam_air_flight_hours);

            TextView tvDepartureAirport = ButterKnife.findById(parameterView, R.id.tv_departure_airport);
            TextView tvDepartureTime = ButterKnife.findById(parameterView, R.id.tv_departure_time);
            TextView tvDepartureDate = ButterKnife.findById(parameterView, R.id.tv_departure_date);

            TextView tvArrivalAirport = ButterKnife.findById(parameterView, R.id.tv_arrival_airport);
            TextView tvArrivalTime = ButterKnife.findById(parameterView, R.id.tv_arrival_time);
            TextView tvArrivalDate = ButterKnife.findById(parameterView, R.id.tv_arrival_date);
            LinearLayout llytTransferInfo = ButterKnife.findById(parameterView, R.id.llyt_transfer_info);
            TextView tvTransferInfo = ButterKnife.findById(parameterView, R.id.tv_transfer_info);

            // Joins airline code and flight number with a hyphen, e.g. code "XY" and number "123"
            // give "XY-123".
            tvFlightNo.setText(String.format("%s-%s", segment.airlineCode, segment.flightNo));

            // The stop count comes from the whole list, not the current segment, so every row
            // shows the same text. One segment gives "Non-stop", and three segments pass 2 to the
            // string resource.
            final String stopMessage = segmentList.size() - 1 == 0 ? "Non-stop" :
                    getString(R.string.connected_flight_stop_count_all_caps, segmentList.size() - 1);

            tvTotalFlightTime.setText(String.format("%s : %s", stopMessage,
                    DateTimeUtil.formatDuration(segment.journeyDuration, getContext())));

            // The transfer block is hidden on every row.
            llytTransferInfo.setVisibility(View.GONE);

            tvDepartureAirport.setText(segment.departurePortName);
            tvDepartureTime.setText(DateTimeUtil.formatTime(segment.departureDate));
            tvDepartureDate.setText(DateTimeUtil.formatDate(segment.departureDate));

            tvArrivalAirport.setText(segment.arrivalPortName);
            tvArrivalTime.setText(DateTimeUtil.formatTime(segment.arrivalDate));
            tvArrivalDate.setText(DateTimeUtil.formatDate(segment.arrivalDate));

            linearLayout.addView(parameterView);
        }
    }

    @Override public void onDestroyView() {
        // The presenter drops its view reference before the superclass destroys the view.
        presenter.destroyView();
        super.onDestroyView();
    }
}
