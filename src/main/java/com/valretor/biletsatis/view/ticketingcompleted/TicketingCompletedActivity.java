/*
 * Shows the confirmation screen after a booking is ticketed or reserved: the PNR, the outbound and
 * optional return itineraries, and the passenger list. All of this is read once from the launching
 * intent in onCreate. The same booking data stays in fields so that, when the earn-miles dialog
 * posts a login or register event on the rx bus, the subscriber set up in onResume can forward it
 * to the login or sign-up screen. The back key and the toolbar home button both lead to the home
 * screen, but back asks for confirmation first. Tapping the PNR copies it to the clipboard.
 */
package com.valretor.biletsatis.view.ticketingcompleted;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.ContactInfoModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.home.HomeActivity;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.home.signup.SignUpActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.FlightUtils;
import com.valretor.biletsatis.view.util.SnackbarUtil;

import java.io.Serializable;
import java.util.List;

public class TicketingCompletedActivity extends BaseActivity {
    /**
     * These are the intent extra keys a caller must use when starting this screen.
     * EXTRA_DEPARTURE_FLIGHT and EXTRA_TRAVELER_LIST must be present, because onCreate
     * dereferences their values without a null check.
     */
    public final static String EXTRA_PNR = "pnr";
    public final static String EXTRA_DEPARTURE_FLIGHT = "departureFlight";
    public final static String EXTRA_RETURN_FLIGHT = "returnFlight";
    public final static String CONTACT_INFO = "contactInfo";
    public final static String EXTRA_TRAVELER_LIST = "travelerList";
    public final static String EXTRA_TICKET_TIME_LIMIT_DATE = "ticketTimeLimitDate";
    public final static String EXTRA_TICKET_TIME_LIMIT_TIME = "ticketTimeLimitTime";
    public final static String EXTRA_IS_RESERVATION = "isReservation";

    @BindView(R.id.ticketing_completed_layout)
    RelativeLayout ticketingCompletedLayout;
    @BindView(R.id.tv_pnr)
    TextView tvPnr;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.card_view_departure)
    CardView cardViewDeparture;
    @BindView(R.id.card_view_return)
    CardView cardViewReturn;
    @BindView(R.id.tv_passenger_count)
    TextView tvPassengerCount;
    @BindView(R.id.cb_earn_miles)
    AppCompatCheckBox cbEarnMiles;
    @BindView(R.id.llyt_departure_parameters)
    LinearLayout llytDepartureParameters;
    @BindView(R.id.llyt_return_parameters)
    LinearLayout llytReturnParameters;
    @BindView(R.id.llyt_passengers)
    LinearLayout llytPassengers;

    /**
     * Booking data taken from the intent, kept so the event subscriber in onResume can pass it on
     * to the login or sign-up screen.
     */
    private String pnrCode;
    private AirAvailabilityFlightModel departureFlight;
    private AirAvailabilityFlightModel returnFlight;
    private ContactInfoModel contactInfo;
    private List<AirTravelerModel> travelerList;
    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticketing_completed);

        ButterKnife.bind(this);

        trackScreenView(getString(R.string.firebase_ticketing_completed));

        pnrCode = getIntent().getStringExtra(EXTRA_PNR);
        departureFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra(EXTRA_DEPARTURE_FLIGHT);
        returnFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra(EXTRA_RETURN_FLIGHT);
        contactInfo = (ContactInfoModel) getIntent().getSerializableExtra(CONTACT_INFO);
        travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST);

        // Reservations and tickets share one thank-you string, filled with a different word for
        // each. Only reservations may add the ticketing deadline, and only when both the date and
        // the time extras are present, so a half-given limit is dropped rather than shown with a
        // null.
        if (getIntent().getBooleanExtra(EXTRA_IS_RESERVATION, false)) {
            tvInfo.setText(String.format(getString(R.string.thank_you), getString(R.string.reservation)));

            String ticketTimeLimitDate = getIntent().getStringExtra(EXTRA_TICKET_TIME_LIMIT_DATE);
            String ticketTimeLimitTime = getIntent().getStringExtra(EXTRA_TICKET_TIME_LIMIT_TIME);

            if (ticketTimeLimitDate != null && ticketTimeLimitTime != null) {
                tvInfo.append(String.format(getString(R.string.ticketing_completed_ticket_time_limit),
                        ticketTimeLimitDate, ticketTimeLimitTime));
            }
        } else {
            tvInfo.setText(String.format(getString(R.string.thank_you), getString(R.string.ticketing)));
        }

        tvPnr.setText(String.format(getString(R.string.thank_you_pnr_code), pnrCode));

        // There is no null check on departureFlight, so the outbound flight is mandatory. A null
        // returnFlight means a one-way trip, and the return card is hidden instead of filled.
        fillFlightParameters(llytDepartureParameters, departureFlight);

        if (returnFlight != null) {
            fillFlightParameters(llytReturnParameters, returnFlight);
        } else {
            cardViewReturn.setVisibility(View.GONE);
        }

        tvPassengerCount.setText(FlightUtils.getPassengerText(this, travelerList));

        // Adds one summary row per traveller, in list order. Birth dates are appended only for
        // non-adult passenger types; for example, a child row reads the name followed by " - " and
        // the formatted date.
        for (AirTravelerModel passenger : travelerList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_passenger_summary, null);
            TextView tvNameSurname = ButterKnife.findById(view, R.id.tv_title_name_surname);
            TextView tvBirthdate = ButterKnife.findById(view, R.id.tv_birthdate);

            tvNameSurname.setText(passenger.firstName + " " + passenger.surname);

            if (!passenger.passengerType.equals(PassengerType.ADLT)) {
                tvBirthdate.setText(" - " + DateTimeUtil.formatDate(passenger.birthDate));
            }

            llytPassengers.addView(view);
        }

        // A logged-in member gets no earn-miles checkbox, so the login/register dialog cannot be
        // opened from this screen.
        if (((ValreTorApplication) getApplication()).isMemberLogin()) {
            cbEarnMiles.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one route row per segment of the flight into linearLayout. Existing children are
     * removed first, so a repeated call replaces the rows rather than duplicating them. The header text shows the
     * stop count, which is the number of segments minus one, together with the segment duration.
     */
    private void fillFlightParameters(LinearLayout linearLayout, AirAvailabilityFlightModel flight) {
        List<AirAvailabilitySegmentModel> segmentList = flight.segmentList;
        linearLayout.removeAllViews();

        for (int i = 0; i < segmentList.size(); i++) {
            AirAvailabilitySegmentModel segment = segmentList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_route, null);
            TextView tvFlightNo = ButterKnife.findById(view, R.id.tv_flight_no);
            TextView tvFlightHours = ButterKnife.findById(view, R.id.kam_air_flight_hours);
            TextView tvDepartureAirport = ButterKnife.findById(view, R.id.tv_departure_airport);
            TextView tvDepartureTime = ButterKnife.findById(view, R.id.tv_departure_time);
            TextView tvDepartureDate = ButterKnife.findById(view, R.id.tv_departure_date);
            TextView tvArrivalAirport = ButterKnife.findById(view, R.id.tv_arrival_airport);
            TextView tvArrivalTime = ButterKnife.findById(view, R.id.tv_arrival_time);
            TextView tvArrivalDate = ButterKnife.findById(view, R.id.tv_arrival_date);
            LinearLayout llytTransferInfo = ButterKnife.findById(view, R.id.llyt_transfer_info);
            TextView tvTransferInfo = ButterKnife.findById(view, R.id.tv_transfer_info);

            tvFlightNo.setText(segment.airlineCode + "-" + segment.flightNo);
            // For the stop count, one segment gives "Non-stop", while three segments give the
            // connected-flight string formatted with 2.
            tvFlightHours.setText(String.format("%s : %s",
                    segmentList.size() - 1 == 0 ? "Non-stop" : getString(R.string.connected_flight_stop_count_all_caps, segmentList.size() - 1),
                    DateTimeUtil.formatDuration(segment.journeyDuration, this)));

            // Transfer info is shown on every segment but the last, each of which ends at a
            // transfer airport, with this flight's layover time; a single segment never shows it.
            if (i < segmentList.size() - 1) {
                llytTransferInfo.setVisibility(View.VISIBLE);
                tvTransferInfo.setText(String.format(getString(R.string.transfer_time_format), DateTimeUtil.formatDuration(flight.layoverTime, this), segment.arrivalPortName));
            } else {
                llytTransferInfo.setVisibility(View.GONE);
            }

            tvDepartureAirport.setText(segment.departurePortName);
            tvDepartureTime.setText(DateTimeUtil.formatTime(segment.departureDate));
            tvDepartureDate.setText(DateTimeUtil.formatDate(segment.departureDate));
            tvArrivalAirport.setText(segment.arrivalPortName);
            tvArrivalTime.setText(DateTimeUtil.formatTime(segment.arrivalDate));
            tvArrivalDate.setText(DateTimeUtil.formatDate(segment.arrivalDate));

            linearLayout.addView(view);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onGoToHomeClick();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnCheckedChanged(R.id.cb_earn_miles)
    public void onEarnMilesClick(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            EarnMilesDialogFragment.newInstance(pnrCode).show(getSupportFragmentManager(), "earnMilesDialog");
        }
    }

    @OnClick(R.id.btn_go_to_home)
    public void onGoToHomeClick() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.tv_pnr)
    public void onPnrClick() {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("pnr", pnrCode);

        clipboard.setPrimaryClip(clip);
        SnackbarUtil.showSnackbar(tvPnr, getString(R.string.pnr_copied));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(getString(R.string.warning_go_to_home))
                .setPositiveButton(R.string.yes, (dialog, which) -> onGoToHomeClick())
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        subscription = getRxBus().toObservable()
                .subscribe(event -> {
                    if (event instanceof EarnMilesDialogFragment.OnEarnMilesLoginClick) {
                        Intent intent = new Intent(TicketingCompletedActivity.this, LoginActivity.class);

                        // The login screen receives hasTicket=true, the flights, the contact info,
                        // the traveler list and the event's PNR, under literal keys that must
                        // match what LoginActivity reads.
                        intent.putExtra("hasTicket", true);
                        intent.putExtra("departureFlight", TicketingCompletedActivity.this.departureFlight);
                        intent.putExtra("returnFlight", TicketingCompletedActivity.this.returnFlight);
                        intent.putExtra("contactInfo", TicketingCompletedActivity.this.contactInfo);
                        // putExtra needs a Serializable, and the List interface is not one, so the
                        // list is cast.
                        intent.putExtra("travelerList", (Serializable) TicketingCompletedActivity.this.travelerList);
                        intent.putExtra("pnrCode", ((EarnMilesDialogFragment.OnEarnMilesLoginClick) event).pnrCode);

                        TicketingCompletedActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                        TicketingCompletedActivity.this.startActivity(intent);
                    }
                    else if (event instanceof EarnMilesDialogFragment.OnEarnMilesRegisterClick) {
                        // Sends the same payload as the login branch to SignUpActivity, without
                        // the slide transition.
                        Intent intent = new Intent(TicketingCompletedActivity.this, SignUpActivity.class);

                        intent.putExtra("hasTicket", true);
                        intent.putExtra("departureFlight", TicketingCompletedActivity.this.departureFlight);
                        intent.putExtra("returnFlight", TicketingCompletedActivity.this.returnFlight);
                        intent.putExtra("contactInfo", TicketingCompletedActivity.this.contactInfo);
                        intent.putExtra("travelerList", (Serializable) TicketingCompletedActivity.this.travelerList);
                        intent.putExtra("pnrCode", ((EarnMilesDialogFragment.OnEarnMilesRegisterClick) event).pnrCode);

                        TicketingCompletedActivity.this.startActivity(intent);
                    }
                });
    }

    @Override
    public void initializeActivityView() {
    }

    @Override
    public void initializeInjector() {
    }

}
