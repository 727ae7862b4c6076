/*
 * Runs the online check-in screen for one flight segment of a booking and leaves the business
 * decisions to an injected CheckInPassengersPresenter. onCreate reads the booking id, name,
 * surname and segment from the intent, injects the presenter, fills the flight header and asks the
 * presenter to load passengers. The isInitializing flag keeps onResume from starting a second load
 * while one is still pending. The presenter answers through the CheckInPassengersView callbacks,
 * which put CheckInPassengerListFragment instances over travelerWithSeatList, show or hide
 * buttons, and start the seat selection, payment or boarding card screens. Results from those
 * screens come back in onActivityResult and lead either to check-in or to a reload.
 */
package com.valretor.biletsatis.view.checkin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.CheckInComponent;
import com.valretor.biletsatis.internal.di.component.DaggerCheckInComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.checkin.CheckInSeatModel;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.custom.HititTextView;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.ssr.SSRSeatSelectionActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckInPassengersActivity extends BaseActivity implements CheckInPassengersView, HasComponent<CheckInComponent> {

    @Inject
    CheckInPassengersPresenter presenter;

    /**
     * Keys for the extras of the launching intent. EXTRA_TOTAL_AMOUNT is instead the key under
     * which the seat selection result carries its total.
     */
    public static final String EXTRA_NAME    = "name";
    public static final String EXTRA_SURNAME = "surname";
    public static final String EXTRA_BOOKING_ID = "bookingId";
    public static       String EXTRA_TOTAL_AMOUNT = "price";
    public static final String EXTRA_SEGMENT = "segment";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;

    @BindView(R.id.tv_departure_airport)
    HititTextView tvDepartureAirport;
    @BindView(R.id.tv_arrival_airport)
    TextView tvArrivalAirport;
    @BindView(R.id.tv_pnr_no)
    TextView tvPnrNo;
    @BindView(R.id.tv_flight_no)
    TextView tvFlightNo;
    @BindView(R.id.tv_departure_date)
    TextView tvDepartureDateTime;
    @BindView(R.id.tv_select_passengers_title)
    TextView tvSelectPassengersTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;
    @BindView(R.id.btn_complete_check_in)
    AppCompatButton btnCompleteCheckIn;
    @BindView (R.id.btn_select_seat)
    AppCompatButton btnSelectSeat;

    @BindView(R.id.cb_online_checkin_rules)
    AppCompatCheckBox cbOnlineCheckInRules;

    private ProgressDialog progressDialogCheckingIn;

    private AirAvailabilitySegmentModel segment;
    private String                      name;
    private String                      surname;
    private String                      bookingId;

    private CheckInComponent component;
    /**
     * Set when a passenger load is requested and cleared in fillList, so at most one load is
     * started from onResume or initializeActivityView at a time.
     */
    private boolean          isInitializing;

    /**
     * The list currently shown. It is handed to the list fragment and to the presenter on every
     * button press, and fillList or fillExpectedSeats replaces it.
     */
    private List<CheckInSeatModel> travelerWithSeatList;

    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private int REQ_SELECT_SEAT = 1;
    private int REQ_PAY_CHECKIN = 2;
    private int REQ_PAY_CHECKIN_SSR = 3;

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_passengers);

        trackScreenView(getString(R.string.firebase_check_in_passengers));

        ButterKnife.bind(this);

        // Order matters: the params must be read before initializeActivityView uses segment, and
        // the injector must run before the presenter is called.
        initializeToolbar();
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void onResume () {
        super.onResume();

        // A tap on an already checked-in passenger in the list fragment opens the boarding card
        // for that one passenger without finishing this screen.
        subscription = getRxBus().toObservable().subscribe(obj -> {
            if (obj instanceof CheckInPassengerListFragment.CheckedInPassengerClickedEvent) {
                List<CheckInSeatModel> singleTravelerList = new ArrayList<>();
                singleTravelerList.add(((CheckInPassengerListFragment.CheckedInPassengerClickedEvent) obj).travelerWithSeat);
                goToBarcodeActivity(singleTravelerList);
            }
        });

        // On first start initializeActivityView has already set the flag, so this is skipped.
        // After fillList clears it, every later resume reloads the passengers, for example after
        // returning from another screen.
        if (presenter != null && !isInitializing) {
            isInitializing = true;
            presenter.initializeView(bookingId, name, surname, segment);
        }
    }

    public void initializeToolbar () {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvToolbarTitle.setText(getString(R.string.title_online_check_in));
    }

    @Override
    public void initializeInjector () {
        component = DaggerCheckInComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
        presenter.setView(this);
    }

    public void initializeParams () {
        segment = (AirAvailabilitySegmentModel) getIntent().getSerializableExtra(EXTRA_SEGMENT);
        name = getIntent().getStringExtra(EXTRA_NAME);
        surname = getIntent().getStringExtra(EXTRA_SURNAME);
        bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);
    }

    @Override
    public void initializeActivityView () {
        cbOnlineCheckInRules.setText(Html.fromHtml(getString(R.string.check_box_online_check_in_rules)));
        // LinkMovementMethod makes the links inside the HTML rules text respond to taps.
        cbOnlineCheckInRules.setMovementMethod(LinkMovementMethod.getInstance());
        tvDepartureAirport.setText(segment.departurePortName);
        tvArrivalAirport.setText(segment.arrivalPortName);
        tvFlightNo.setText(String.format("%s-%s", segment.airlineCode, segment.flightNo));
        tvPnrNo.setText(String.format("PNR: %s", bookingId));
        // The same departureDate is formatted twice, once as a date and once as a time, and the
        // two are joined with " - ".
        tvDepartureDateTime.setText(String.format("%s - %s", DateTimeUtil.formatDate(segment.departureDate), DateTimeUtil.formatTime(segment.departureDate)));

        if (!isInitializing) {
            isInitializing = true;
            presenter.initializeView(bookingId, name, surname, segment);
        }
    }

    @Override
    public void onBackPressed () {
        // Back first pops list fragments pushed by fillExpectedSeats, and leaves the activity only
        // when none remain.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @OnClick (R.id.btn_continue)
    public void onContinueClick () {
        // The rules checkbox must be ticked. Otherwise only an error is shown and the presenter is
        // not called.
        if (cbOnlineCheckInRules.isChecked()) {
            presenter.onContinueClick(travelerWithSeatList);
        } else {
            showError(getString(R.string.error_unchecked_online_check_in_rules));
            return;
        }
    }

    @OnClick (R.id.btn_select_seat)
    public void onSelectSeatClick () {
        presenter.onSelectSeatsClicked(travelerWithSeatList);
    }

    @OnClick (R.id.btn_complete_check_in)
    public void onCompleteCheckInClick () {
        // Same rules-checkbox requirement as onContinueClick.
        if (cbOnlineCheckInRules.isChecked()) {
            presenter.onCompleteCheckInClicked(travelerWithSeatList);
        } else {
            showError(getString(R.string.error_unchecked_online_check_in_rules));
            return;
        }
    }

    @Override
    public void showLoading () {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading () {
        progress.setVisibility(View.GONE);
    }

    /**
     * Receives a freshly loaded list. Each new passenger without an APIS document takes the
     * document of an equal passenger from the previous list; if several old entries match, the
     * last one wins. The fragment is then replaced without a back stack entry, and any exception
     * from replaceFragment is printed and ignored.
     */
    @Override
    public void fillList (List<CheckInSeatModel> travelerWithSeatList) {
        isInitializing = false;

        if (this.travelerWithSeatList != null) {
            for (CheckInSeatModel newTravelerWithSeat : travelerWithSeatList) {
                for (CheckInSeatModel existingTravelerWithSeat : this.travelerWithSeatList) {
                    if (newTravelerWithSeat.passenger.equals(existingTravelerWithSeat.passenger) && newTravelerWithSeat.passenger.apisDocument == null) {
                        newTravelerWithSeat.passenger.apisDocument = existingTravelerWithSeat.passenger.apisDocument;
                    }
                }
            }
        }

        this.travelerWithSeatList = travelerWithSeatList;
        try {
            replaceFragment(R.id.flyt_view_container, CheckInPassengerListFragment.newInstance(this.travelerWithSeatList, segment.isApisRequired, segment.isDomestic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike fillList, this pushes the new list with animations onto the back stack, so back
     * returns to the previous list first.
     */
    @Override
    public void fillExpectedSeats (List<CheckInSeatModel> travelerWithSeatList) {
        this.travelerWithSeatList = travelerWithSeatList;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.flyt_view_container, CheckInPassengerListFragment.newInstance(this.travelerWithSeatList, segment.isApisRequired, segment.isDomestic));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showInfantTravelerSelectParentError () {
        showError(getString(R.string.error_infant_traveler_select_parent_for_check_in));
    }

    @Override
    public void showNoTravelerSelectedForCheckInError () {
        showError(getString(R.string.error_no_traveler_selected_for_check_in));
    }

    @Override
    public void passengersCheckedIn (List<CheckInSeatModel> travelerWithSeatList) {
        // Opens the boarding cards and finishes this screen, while goToBarcodeActivity keeps it
        // open.
        final Intent intent = new Intent(this, BoardingCardActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("travelerWithSeatsList", (Serializable) travelerWithSeatList);
        intent.putExtra("segment", segment);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideContinueButton () {
        btnContinue.setVisibility(View.GONE);
    }

    @Override
    public void showCompleteCheckInButton () {
        cbOnlineCheckInRules.setVisibility(View.VISIBLE);
        btnCompleteCheckIn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectSeatsButton () {
        btnSelectSeat.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectSeatsClicked (List<AirTravelerModel> travelerList, List<CheckInSeatModel> expectedSeatList) {
        Intent intent = new Intent(this, SSRSeatSelectionActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("travelerList", (Serializable) travelerList);
        intent.putExtra("segment", segment);
        intent.putExtra("isFromCheckIn", true);
        // expectedSeats is added only when the presenter supplies a list.
        if (expectedSeatList != null) {
            intent.putExtra("expectedSeats", (Serializable) expectedSeatList);
        }
        startActivityForResult(intent, REQ_SELECT_SEAT);
    }

    /**
     * Only RESULT_OK is handled, so cancelled results are ignored. After seat selection,
     * the chosen seats are merged into travelerWithSeatList. A positive total such as 15.0 leads
     * to payment first, while a total of 0 checks in right away. A return from that payment
     * triggers check-in, and a return from SSR payment reloads the passengers.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SELECT_SEAT) {
                AmountModel amount = (AmountModel) data.getSerializableExtra(EXTRA_TOTAL_AMOUNT);
                List<AirTravelerModel> travelerList = (List<AirTravelerModel>) data.getSerializableExtra("travelerList");
                presenter.setSelectedSeatsOfTravelers(travelerList, travelerWithSeatList);
                if (amount.value > 0) {
                    presenter.isNavigatingToPayment = true;
                    goToPaymentActivity(travelerList);
                } else {
                    presenter.checkIn(travelerWithSeatList);
                }
            } else if (requestCode == REQ_PAY_CHECKIN) {
                presenter.checkIn(travelerWithSeatList);
            } else if (requestCode == REQ_PAY_CHECKIN_SSR) {
                isInitializing = true;
                presenter.initializeView(bookingId, name, surname, segment);
            }
        }
    }

    private void goToPaymentActivity (List<AirTravelerModel> travelerList) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("travelerList", (Serializable) travelerList);
        intent.putExtra("segment", segment);
        intent.putExtra("isFromCheckIn", true);
        startActivityForResult(intent, REQ_PAY_CHECKIN);
    }

    @Override
    public void showSSRPaymentActivity () {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("bookingId", bookingId);
        // Sends the CheckInSeatModel list under "travelerList", where goToPaymentActivity sends
        // AirTravelerModel items, and marks the request with isFromCheckInSSR instead of
        // isFromCheckIn.
        intent.putExtra("travelerList", (Serializable) travelerWithSeatList);
        intent.putExtra("segment", segment);
        intent.putExtra("isFromCheckInSSR", true);
        startActivityForResult(intent, REQ_PAY_CHECKIN_SSR);
    }

    @Override
    public void showCheckInProgress () {
        // Indeterminate and not cancelable, so the user cannot close it; only hideCheckInProgress
        // dismisses it.
        progressDialogCheckingIn = ProgressDialog.show(this, getString(R.string.please_wait), getString(R.string.checking_in_progress), true, false);
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {

    }

    @Override
    public void hideCheckInProgress () {
        // The checks let this run safely when the dialog was never shown or is already closed.
        if (progressDialogCheckingIn != null && progressDialogCheckingIn.isShowing()) {
            progressDialogCheckingIn.dismiss();
        }
    }

    @Override
    public void goToBarcodeActivity (List<CheckInSeatModel> travelerWithSeatList) {
        final Intent intent = new Intent(this, BoardingCardActivity.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("travelerWithSeatsList", (Serializable) travelerWithSeatList);
        intent.putExtra("segment", segment);
        startActivity(intent);
    }

    @Override
    public void showSSRPaymentWarning () {
        // Cancel closes the whole check-in screen; pay hands control to the presenter.
        new AlertDialog.Builder(this)
                .setTitle(R.string.checkin_ssr_warning_title)
                .setMessage(R.string.checkin_ssr_warning_message)
                .setNegativeButton(R.string.checkin_ssr_warning_cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.checkin_ssr_warning_pay, (dialog, which) -> presenter.onSSRPaymentWarningApproved())
                .show();
    }

    @Override
    public void showSelectPassengersTitle () {
        tvSelectPassengersTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectPassengersTitle () {
        tvSelectPassengersTitle.setVisibility(View.GONE);
    }

    @Override
    public CheckInComponent getComponent () {
        return component;
    }

    @Override
    protected void onDestroy () {
        // The presenter drops its view before the activity's own teardown runs.
        presenter.destroyView();
        if (progressDialogCheckingIn != null && progressDialogCheckingIn.isShowing()) {
            progressDialogCheckingIn.dismiss();
        }
        super.onDestroy();
    }
}
