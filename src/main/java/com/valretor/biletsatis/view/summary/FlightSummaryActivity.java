/*
 * Shows the flight summary screen before payment and sends the user on to the right payment
 * screen. onCreate reads the traveler list, contact info and flags from the launching intent,
 * builds the injection component, then puts a FlightSummaryFragment in the container; the params
 * must be read first because that fragment receives travelerList. Payment starts either from the
 * continue button with no invoice address, or from an OnInvoiceAddressEntered event on the rx bus
 * that carries one (the toolbar's invoice address action opens AddressDialogFragment). Going back asks for confirmation when the booking is fixed price or has a seat
 * error.
 */
package com.valretor.biletsatis.view.summary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerFlightSummaryComponent;
import com.valretor.biletsatis.internal.di.component.FlightSummaryComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.module.FlightSummaryModule;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.payment.InvoiceInfo;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsActivity;
import com.valretor.biletsatis.view.payment.FixPricePaymentActivity;
import com.valretor.biletsatis.view.payment.PaymentActivity;
import com.valretor.biletsatis.view.ssr.BasePriceCoordinatorLayoutActivity;

import java.io.Serializable;
import java.util.List;

public class FlightSummaryActivity extends BasePriceCoordinatorLayoutActivity implements HasComponent<FlightSummaryComponent> {

    private FlightSummaryComponent component;

    @Nullable
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;

    /**
     * Keys used both to read this activity's intent and to write the payment intent.
     */
    public static final String EXTRA_TRAVELER_LIST = "travelerList";
    public static final String EXTRA_CONTACT_INFO = "contactInfo";
    public static final String EXTRA_FIX_PRICE = "fixPrice";

    private List<AirTravelerModel> travelerList;
    private boolean fixPrice;
    private boolean hideReservationOption;
    private ContactInfoModel contactInfo;
    private boolean ssrError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_summary);
        ButterKnife.bind(this);

        // The button is optional in the layout, so it may be null here.
        if (btnContinue != null) {
            btnContinue.setText(R.string.confirm);
        }

        initializeToolbar();
        initializeParams();
        initializeInjector();
        initializeActivityView();
    }

    @Override
    public void initializeToolbar() {
        super.initializeToolbar();
        tvToolbarTitle.setText(getString(R.string.title_flight_summary));
    }

    @Override
    public void initializeInjector() {
        super.initializeInjector();

        this.component = DaggerFlightSummaryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .flightSummaryModule(new FlightSummaryModule())
                .build();
    }

    @Override
    public void initializeParams() {
        super.initializeParams();

        // Unchecked cast of the serialized extra; this is null when the caller supplied no list.
        travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST);
        fixPrice = getIntent().getBooleanExtra(EXTRA_FIX_PRICE, false);
        contactInfo = (ContactInfoModel) getIntent().getSerializableExtra(EXTRA_CONTACT_INFO);
        // Missing flags default to false: the reservation option is not hidden and there is no
        // seat error. The seat error flag is stored as ssrError and turns on the back-press
        // warning.
        hideReservationOption = getIntent().getBooleanExtra("hideReservationOption", false);
        ssrError = getIntent().getBooleanExtra("seatError", false);
    }

    @Override
    public void initializeActivityView() {
        super.initializeActivityView();

        presenter.getSelectedCurrency();

        // Combines travelerList from initializeParams with selecteDepartureFlight and
        // selectedReturnFlight held by the base activity.
        replaceFragment(R.id.flyt_view_container,
                FlightSummaryFragment.newInstance(selecteDepartureFlight, selectedReturnFlight, travelerList));
    }

    @Override
    public void setCurrencyText(String currency) {

    }

    @Override
    public void onContinueButtonClicked() {
        // Continues without invoice details, so the payment intent gets a null invoiceAddress
        // extra.
        navigateToPayment(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribes on every resume, and only OnInvoiceAddressEntered is acted on, so a cancel
        // event from the address dialog leaves the user on this screen.
        subscription = getRxBus().toObservable().subscribe(event -> {
            if (event instanceof AddressDialogFragment.OnInvoiceAddressEntered) {
                navigateToPayment(((AddressDialogFragment.OnInvoiceAddressEntered) event).invoiceInfo);
            }
        });

    }

    private void navigateToPayment(InvoiceInfo invoiceAddress) {
        Intent intent;
        // Fixed-price bookings go to a separate payment activity; every other booking uses
        // PaymentActivity.
        if (fixPrice) {
            intent = new Intent(this, FixPricePaymentActivity.class);
        } else {
            intent = new Intent(this, PaymentActivity.class);
        }

        intent.putExtra(EXTRA_TRAVELER_LIST, (Serializable) travelerList);
        intent.putExtra("invoiceAddress", invoiceAddress);
        intent.putExtra(EXTRA_CONTACT_INFO, contactInfo);
        intent.putExtra("hideReservationOption", hideReservationOption);

        // Copies every incoming extra last, so a key present both here and in the launching intent
        // takes the launching intent's value. The traveler list, contact info and flags are simply
        // repeated, while invoiceAddress keeps the value set above unless the launching intent
        // also held that key.
        intent.putExtras(getIntent().getExtras());

        startActivity(intent);
    }

    @Override
    public FlightSummaryComponent getComponent() {
        return component;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_flight_summary, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow takes the same path as the back key, including the warning
        // dialog.
        if ( itemId == android.R.id.home ) {
            onBackPressed();
        } else if (itemId == R.id.action_invoice_address) {
            new AddressDialogFragment().show(getSupportFragmentManager(), "invoiceAddress");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // For fixed-price bookings, or when a seat error was reported, leaving needs confirmation;
        // yes goes back to the AvailableFlightsActivity below (CLEAR_TOP with its singleTop launch
        // mode: onNewIntent without a request keeps its search).
        if (fixPrice || ssrError) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.warning)
                    .setMessage(getString(R.string.warning_passengers_back_pressed))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {

                                Intent myIntent = new Intent(FlightSummaryActivity.this, AvailableFlightsActivity.class);
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(myIntent);

                            })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                    .show();

        } else {
            super.onBackPressed();
        }
    }

}
