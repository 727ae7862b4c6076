/*
 * Hosts one SSRSeatSelectionFragment per flight segment, with the price bar of its base.
 * Booking flow (from SSRMainActivity, the extras hub): the travellers come from the first
 * pricing answer, infants left out, and continue walks through the segments; after the last one
 * it opens FlightSummaryActivity with seatError, or only finishes when SSRMainActivity (which
 * passes ssrList) opened it. Check-in flow (isFromCheckIn): bookingId, travelerList, segment and
 * expectedSeats come from CheckInPassengersActivity, and continue returns the price and the
 * travellers with their seats as the activity result. A GetPricingRequiredEvent re-prices the
 * booking and hands the answer to the fragments through the two Refresh events.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerSSRSeatSelectionComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.SSRSeatSelectionComponent;
import com.valretor.biletsatis.internal.di.module.SSRSeatSelectionModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.view.checkin.CheckInPassengersActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSRSeatSelectionActivity extends BasePriceCoordinatorLayoutActivity implements HasComponent<SSRSeatSelectionComponent> {

    public static final String EXTRA_IS_FROM_CHECK_IN = "isFromCheckIn";
    public static final String EXTRA_BOOKING_ID = "bookingId";
    public static final String EXTRA_TRAVELER_LIST = "travelerList";
    public static final String EXTRA_SEGMENT = "segment";
    public static final String EXTRA_EXPECTED_SEATS = "expectedSeats";
    public static final String EXTRA_SEAT_ERROR = "seatError";

    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;

    private SSRSeatSelectionComponent component;

    private boolean isFromCheckIn;
    private List<AirAvailabilitySegmentModel> segmentList;
    private final List<AirTravelerModel> travelerListWithoutInfants = new ArrayList<>();
    private List<CheckInSeatModel> expectedSeats;
    private boolean ssrError;
    private boolean seatSelectionShown;
    private boolean pricingArrived;
    private int segmentIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_summary);
        ButterKnife.bind(this);

        initializeToolbar();
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(R.string.seat);
    }

    @Override
    public void initializeParams() {
        super.initializeParams();
        isFromCheckIn = getIntent().getBooleanExtra(EXTRA_IS_FROM_CHECK_IN, false);
        if (isFromCheckIn) {
            booking = new BookingModel(getIntent().getStringExtra(EXTRA_BOOKING_ID));
            travelerListWithoutInfants.addAll((List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST));
            segmentList = new ArrayList<>();
            segmentList.add((AirAvailabilitySegmentModel) getIntent().getSerializableExtra(EXTRA_SEGMENT));
            expectedSeats = (List<CheckInSeatModel>) getIntent().getSerializableExtra(EXTRA_EXPECTED_SEATS);
        } else {
            segmentList = totalSegmentList;
        }
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();

        component = DaggerSSRSeatSelectionComponent.builder()
                .applicationComponent(getApplicationComponent())
                .sSRSeatSelectionModule(new SSRSeatSelectionModule(booking.bookingId))
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscription = getRxBus().toObservable().subscribe(event -> {
            if (event instanceof SSRMealListFragment.GetPricingRequiredEvent) {
                presenter.getPricing(booking.bookingId);
            }
        });
    }

    @Override
    public void setTravelerList(List<AirTravelerModel> travelerList) {
        super.setTravelerList(travelerList);
        pricingArrived = true;
    }

    /**
     * Called with the pricing answer (after setTravelerList) and with the answer of every seat
     * change the fragment makes; only a pricing answer opens the seat map or refreshes it.
     */
    @Override
    public void setFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewPriceList) {
        super.setFlightOverviewPriceList(flightOverviewPriceList);
        if (!pricingArrived) {
            return;
        }
        pricingArrived = false;

        if (!isFromCheckIn) {
            // The same list object stays with the fragment and its presenter; only its items change.
            travelerListWithoutInfants.clear();
            for (AirTravelerModel traveler : travelerList) {
                if (traveler.passengerType != PassengerType.INFT) {
                    travelerListWithoutInfants.add(traveler);
                }
            }
        }

        if (!seatSelectionShown) {
            if (segmentList != null && !segmentList.isEmpty() && !travelerListWithoutInfants.isEmpty()) {
                seatSelectionShown = true;
                showSeatSelection(0);
            }
        } else {
            getRxBus().send(new RefreshTravelerListEvent(travelerListWithoutInfants));
            getRxBus().send(new RefreshFlightOverviewPriceList(flightOverviewPriceList));
        }
    }

    /**
     * A new fragment each time, so that it marks the travellers' seats of its own segment from
     * the latest price list.
     */
    private void showSeatSelection(int segmentIndex) {
        this.segmentIndex = segmentIndex;
        replaceFragment(R.id.flyt_view_container, SSRSeatSelectionFragment.newInstance(travelerListWithoutInfants,
                segmentList.get(segmentIndex), flightOverviewPriceList, isFromCheckIn, booking.bookingId, expectedSeats));
    }

    public void setSsrError(boolean ssrError) {
        this.ssrError = ssrError;
    }

    @Override
    public void onContinueButtonClicked() {
        if (!seatSelectionShown) {
            return;
        }
        if (segmentIndex < segmentList.size() - 1) {
            showSeatSelection(segmentIndex + 1);
        } else if (isFromCheckIn) {
            returnToCheckIn();
        } else if (getIntent().hasExtra(SSRMainActivity.EXTRA_SSR_LIST)) {
            finish();
        } else {
            navigateToFlightSummary();
        }
    }

    @Override
    public void onBackPressed() {
        if (segmentIndex > 0) {
            showSeatSelection(segmentIndex - 1);
        } else {
            super.onBackPressed();
        }
    }

    private void navigateToFlightSummary() {
        Intent intent = new Intent(this, FlightSummaryActivity.class);
        // contactInfo and hideReservationOption travel with the incoming extras.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra(FlightSummaryActivity.EXTRA_TRAVELER_LIST, (Serializable) travelerList);
        intent.putExtra(EXTRA_SEAT_ERROR, ssrError);

        moveToNextScreen(intent);
    }

    private void returnToCheckIn() {
        if (totalAmount == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(CheckInPassengersActivity.EXTRA_TOTAL_AMOUNT, totalAmount);
        data.putExtra(EXTRA_TRAVELER_LIST, (Serializable) travelerListWithoutInfants);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public SSRSeatSelectionComponent getComponent() {
        return component;
    }

    public static class RefreshTravelerListEvent {
        List<AirTravelerModel> travelerListWithoutInfants;

        public RefreshTravelerListEvent(List<AirTravelerModel> travelerListWithoutInfants) {
            this.travelerListWithoutInfants = travelerListWithoutInfants;
        }
    }

    public static class RefreshFlightOverviewPriceList {
        List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList;

        public RefreshFlightOverviewPriceList(List<AirAvailabilityFlightOverviewPriceModel> flightOverviewList) {
            this.flightOverviewList = flightOverviewList;
        }
    }
}
