/*
 * Shows the outbound and optional return flight together with meal, extra baggage and seat
 * sections for a booking. newInstance packs the flights, travelers and offered service types into
 * arguments, which onCreate reads back. onCreateView binds views, fills the flight rows and
 * reveals only the sections whose type appears in ssrList. Add buttons post marker events on rxBus
 * for the hosting SSRMainActivity to handle. That activity later calls hasX or noX with counts
 * taken from pricing, which switch each section between a "modify" state with a count and the
 * empty "add" state.
 */
package com.valretor.biletsatis.view.ssr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.io.Serializable;
import java.util.List;

public class SSRMainFragment extends BaseFragment implements SSRMainView {

    @BindView(R.id.rlyt_depature_flight)
    RelativeLayout rlytDepartureFlight;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport;
    @BindView(R.id.tv_arrival_airport)
    TextView tvArrivalAirport;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.rlyt_return_flight)
    RelativeLayout rlytReturnFlight;
    @BindView(R.id.tv_departure_airport_2)
    TextView tvDepartureAirport2;
    @BindView(R.id.tv_arrival_airport_2)
    TextView tvArrivalAirport2;
    @BindView(R.id.tv_departure_time_2)
    TextView tvDepartureTime2;
    @BindView(R.id.tv_arrival_time_2)
    TextView tvArrivalTime2;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_meal_count)
    TextView tvMealCount;
    @BindView(R.id.btn_add_meal)
    AppCompatButton btnAddMeal;
    @BindView(R.id.tv_ssr_meal_already_added)
    TextView tvSSRMealAlreadyAdded;
    @BindView(R.id.flyt_meal_container)
    FrameLayout flytMealContainer;
    @BindView(R.id.tv_baggage_count)
    TextView tvBaggageCount;
    @BindView(R.id.btn_add_extra_baggage)
    AppCompatButton btnAddExtraBaggage;
    @BindView(R.id.tv_ssr_extra_baggage_already_added)
    TextView tvSSRExtraBaggageAlreadyAdded;
    @BindView(R.id.flyt_extra_baggage_container)
    FrameLayout flytExtraBaggageContainer;
    @BindView(R.id.tv_seat_count)
    HititTextView tvSeatCount;
    @BindView(R.id.btn_add_seat)
    AppCompatButton btnAddSeat;
    @BindView(R.id.tv_ssr_seat_already_added)
    TextView tvSSRSeatAlreadyAdded;
    @BindView(R.id.flyt_seat_container)
    FrameLayout flytSeatContainer;

    /**
     * Restored from the fragment arguments in onCreate; a null returnFlight means there is no
     * return leg.
     */
    private AirAvailabilityFlightModel departureFlight;
    private AirAvailabilityFlightModel returnFlight;
    private List<AirTravelerModel> travelerList;
    private List<SSRType> ssrList;

    /**
     * The lists are cast to Serializable, so callers must pass a serializable implementation such
     * as ArrayList or the cast throws ClassCastException.
     */
    public static SSRMainFragment newInstance(AirAvailabilityFlightModel departureFlight, AirAvailabilityFlightModel returnFlight, List<AirTravelerModel> travelerList, List<SSRType> ssrList) {
        Bundle args = new Bundle();
        args.putSerializable("departureFlight", departureFlight);
        args.putSerializable("returnFlight", returnFlight);
        args.putSerializable("travelerList", (Serializable) travelerList);
        args.putSerializable("ssrList", (Serializable) ssrList);
        SSRMainFragment fragment = new SSRMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading from arguments rather than constructor fields means the values survive when the
        // framework recreates the fragment.
        departureFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("departureFlight");
        returnFlight = (AirAvailabilityFlightModel) getArguments().getSerializable("returnFlight");
        travelerList = (List<AirTravelerModel>) getArguments().getSerializable("travelerList");
        ssrList = (List<SSRType>) getArguments().getSerializable("ssrList");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_ssr_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        trackScreenView(getString(R.string.firebase_ssr_main));

        setupDepartureFlightView();
        setupReturnFlightView();

        // Every section is hidden first and shown only if listed. Types missing from ssrList stay
        // hidden, duplicates just show a section again, and ssrList must be non-null for the loop.
        hideMealSelection();
        hideExtraBaggageSelection();
        hideSeatSelection();
        for(SSRType ssrType : ssrList){
            switch (ssrType) {
                case CATERING:
                    showMealSelection();
                    break;
                case WBAG:
                    showExtraBaggageSelection();
                    break;
                case SEAT:
                    showSeatSelection();
                    break;
            }
        }

        return view;
    }

    private void setupDepartureFlightView() {
        // Without an outbound flight the whole departure block is removed from layout.
        if (departureFlight == null) {
            rlytDepartureFlight.setVisibility(View.GONE);
            return;
        }
        tvDepartureAirport.setText(departureFlight.getDepartureCity());
        tvArrivalAirport.setText(departureFlight.getArrivalCity());

        // Each time reads as the formatted date, a space, then the formatted time of the same
        // instant.
        tvDepartureTime.setText(DateTimeUtil.formatDate(departureFlight.departureDate) + " " + DateTimeUtil.formatTime(departureFlight.departureDate));
        tvArrivalTime.setText(DateTimeUtil.formatDate(departureFlight.arrivalDate) + " " + DateTimeUtil.formatTime(departureFlight.arrivalDate));
    }

    private void setupReturnFlightView() {
        // A one-way booking hides the return block and the divider that separates the two flights.
        if (returnFlight == null) {
            rlytReturnFlight.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            return;
        }

        tvDepartureAirport2.setText(returnFlight.getDepartureCity());
        tvArrivalAirport2.setText(returnFlight.getArrivalCity());

        tvDepartureTime2.setText(DateTimeUtil.formatDate(returnFlight.departureDate) + " " + DateTimeUtil.formatTime(returnFlight.departureDate));
        tvArrivalTime2.setText(DateTimeUtil.formatDate(returnFlight.arrivalDate) + " " + DateTimeUtil.formatTime(returnFlight.arrivalDate));

    }

    @Override
    public void hideMealSelection() {
        flytMealContainer.setVisibility(View.GONE);
    }

    @Override
    public void showMealSelection() {
        flytMealContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExtraBaggageSelection() {
        flytExtraBaggageContainer.setVisibility(View.GONE);
    }

    @Override
    public void showExtraBaggageSelection() {
        flytExtraBaggageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSeatSelection() {
        flytSeatContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSeatSelection() {
        flytSeatContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToPayment() {
        // Forwards to the host activity, which must be an SSRMainActivity for this cast to work.
        if (travelerList == null) {
            return;
        }
        ((SSRMainActivity) getActivity()).onContinueButtonClicked();
    }

    @OnClick(R.id.btn_add_meal)
    public void onAddMealClick() {
       // Posts to the bus instead of calling the activity; the activity's subscription, set in
       // onResume, opens the meal screen.
       rxBus.send(new AddMealClickEvent());
    }

    @OnClick(R.id.btn_add_extra_baggage)
    public void onAddExtraBaggageClick() {
        rxBus.send(new AddBaggageClickEvent());
    }

    @OnClick(R.id.btn_add_seat)
    public void onAddSeatClick() {
        rxBus.send(new AddSeatClickEvent());
    }

    public void hasMeal(int mealcount) {
        tvMealCount.setVisibility(View.VISIBLE);
        // The count fills the format_added string, for example 3 gives that string with 3 in
        // place; the button then reads "modify".
        tvMealCount.setText(String.format(getString(R.string.format_added), mealcount));
        tvSSRMealAlreadyAdded.setVisibility(View.VISIBLE);
        btnAddMeal.setText(R.string.modify);
    }

    public void hasSeat(int seatcount) {
        tvSeatCount.setVisibility(View.VISIBLE);
        tvSeatCount.setText(String.format(getString(R.string.format_added), seatcount));
        tvSSRSeatAlreadyAdded.setVisibility(View.VISIBLE);
        btnAddSeat.setText(R.string.modify);
    }

    public void hasExtraBaggage(int extrabaggagecount) {
        tvBaggageCount.setVisibility(View.VISIBLE);
        tvBaggageCount.setText(String.format(getString(R.string.format_added), extrabaggagecount));
        tvSSRExtraBaggageAlreadyAdded.setVisibility(View.VISIBLE);
        btnAddExtraBaggage.setText(R.string.modify);
    }

    /**
     * Reverses hasMeal: the count and "already added" labels are removed and the button goes back
     * to the add text.
     */
    public void noMeal() {
        tvMealCount.setVisibility(View.GONE);
        tvSSRMealAlreadyAdded.setVisibility(View.GONE);
        btnAddMeal.setText(R.string.add_all_caps);
    }

    public void noSeat() {
        tvSeatCount.setVisibility(View.GONE);
        tvSSRSeatAlreadyAdded.setVisibility(View.GONE);
        btnAddSeat.setText(R.string.add_all_caps);
    }

    public void noExtraBaggage() {
        tvBaggageCount.setVisibility(View.GONE);
        tvSSRExtraBaggageAlreadyAdded.setVisibility(View.GONE);
        btnAddExtraBaggage.setText(R.string.add_all_caps);
    }

    /**
     * Marker events with no data; the activity tells them apart only by their type.
     */
    static class AddMealClickEvent {}

    static class AddBaggageClickEvent {}

    static class AddSeatClickEvent {}
}
