/*
 * Shows a retrieved reservation: the passengers, plus route rows for the departure flight and,
 * when there is one, the return flight. All of it is read from the launching Intent in onCreate.
 * The extras must be read before initializeInjector, because the booking id goes into
 * ReservationsModule when the component is built. The purchase button hands off to
 * ReservationDetailPresenter, which loads SSR types and then calls back navigateToSsrList or
 * navigateToPayment. Both of those count the travelers by passenger type and pass a
 * CreateBookingRequest with the two flights to the next screen.
 */
package com.valretor.biletsatis.view.reservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.DaggerReservationsComponent;
import com.valretor.biletsatis.internal.di.component.HasComponent;
import com.valretor.biletsatis.internal.di.component.ReservationsComponent;
import com.valretor.biletsatis.internal.di.module.ReservationsModule;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.ssr.SSRType;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.ssr.SSRMainActivity;
import com.valretor.biletsatis.view.summary.FlightSummaryActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.FlightUtils;
import com.valretor.biletsatis.view.util.StringUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the ReservationDetailView for the presenter, and through HasComponent hands the
 * ReservationsComponent it built to anything that asks for it.
 */
public class ReservationDetailActivity extends BaseActivity implements HasComponent<ReservationsComponent>, ReservationDetailView {

  public static final String EXTRA_DEPARTURE = "departureFlight";
  public static final String EXTRA_RETURN = "return";
  public static final String EXTRA_TRAVELER_LIST = "travelerList";
  public static final String EXTRA_BOOKING_ID = "bookingId";
  public static final String EXTRA_HIDE_OPTION_WARNING = "hideOptionWarning";
  /**
   * Set once from the Intent in onCreate. returnFlight stays null for a one-way reservation; that
   * hides the return card and marks the CreateBookingRequest as one-way.
   */
  private AirAvailabilityFlightModel departureFlight;
  private AirAvailabilityFlightModel returnFlight;
  private List<AirTravelerModel> travelerList;
  private String bookingId;
  /**
   * Built in initializeInjector and returned by getComponent, so it is null until onCreate reaches
   * that step.
   */
  private ReservationsComponent component;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_toolbar_title) TextView tvToolbarTitle;
  @BindView(R.id.tv_passenger_count) TextView tvPassengerCount;
  @BindView(R.id.card_view_departure) CardView cardViewDeparture;
  @BindView(R.id.card_view_return) CardView cardViewReturn;
  @BindView(R.id.llyt_departure_parameters) LinearLayout llytDepartureParameters;
  @BindView(R.id.llyt_return_parameters) LinearLayout llytReturnParameters;
  @BindView(R.id.llyt_passengers) LinearLayout llytPassengers;
  @BindView(R.id.btn_purchase) AppCompatButton btnPurchase;

  /**
   * Filled by component.inject inside initializeInjector, so it cannot be used earlier in
   * onCreate.
   */
  @Inject ReservationDetailPresenter presenter;

  private ProgressDialog progressDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reservation_detail);

    trackScreenView(getString(R.string.firebase_reservation_details));

    // Binding has to come first, since hideReturnParameters on the next line already uses
    // cardViewReturn.
    ButterKnife.bind(this);
    hideReturnParameters();
    departureFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra(EXTRA_DEPARTURE);
    returnFlight = (AirAvailabilityFlightModel) getIntent().getSerializableExtra(EXTRA_RETURN);
    travelerList = (List<AirTravelerModel>) getIntent().getSerializableExtra(EXTRA_TRAVELER_LIST);
    bookingId = getIntent().getStringExtra(EXTRA_BOOKING_ID);
    // The extra defaults to true, so the purchase button stays hidden unless the caller passes
    // false explicitly.
    btnPurchase.setVisibility(getIntent().getBooleanExtra(EXTRA_HIDE_OPTION_WARNING, true) ? View.GONE : View.VISIBLE);

    initializeToolbar();
    initializeInjector();
    initializeActivityView();
    fillTravelerList();
    // The departure card is always filled. The return card is shown and filled only when a return
    // flight came in the Intent.
    fillFlightParameters(llytDepartureParameters, departureFlight);

    if (returnFlight != null) {
      showReturnParameters();
      fillFlightParameters(llytReturnParameters, returnFlight);
    } else {
      hideReturnParameters();
    }
  }

  /**
   * Installs the custom toolbar as the action bar with an up arrow, and writes the title into the
   * toolbar's own text view.
   */
  public void initializeToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    tvToolbarTitle.setText(getString(R.string.title_my_reservations));
  }

  @Override
  public void addToolbarPadding(Toolbar toolbar) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
    }
  }

  @Override
  public void initializeInjector() {
    component = DaggerReservationsComponent.builder()
        .applicationComponent(getApplicationComponent())
        .reservationsModule(new ReservationsModule(bookingId))
        .build();
    component.inject(this);
    presenter.setView(this);
  }

  @Override
  public void initializeActivityView() {

  }

  /**
   * Returns early on a null or empty list, leaving the passenger count text as laid out. Otherwise
   * it sets the count text and appends one inflated summary row per traveler, in list order.
   */
  public void fillTravelerList() {
    if (travelerList == null || travelerList.size() == 0) {
      return;
    }
    tvPassengerCount.setText(FlightUtils.getPassengerText(this, travelerList));
    for (AirTravelerModel traveler : travelerList) {
      View passengerView = LayoutInflater.from(this).inflate(R.layout.item_passenger_summary, null);
      TextView tvTitleNameSurname = ButterKnife.findById(passengerView, R.id.tv_title_name_surname);
      TextView tvBirthDate = ButterKnife.findById(passengerView, R.id.tv_birthdate);
      tvTitleNameSurname.setText(String.format("%s %s", StringUtils.firstLetterCapital(traveler.firstName),
          StringUtils.firstLetterCapital(traveler.surname)));
      // Only non-adult travelers show a birth date, written after a dash. Adult rows keep the
      // birth date view as inflated.
      if (!traveler.passengerType.equals(PassengerType.ADLT)) {
        tvBirthDate.setText(" - " + DateTimeUtil.formatDate(traveler.birthDate));
      }
      llytPassengers.addView(passengerView);
    }
  }

  public void hideReturnParameters() {
    cardViewReturn.setVisibility(View.GONE);
  }

  public void showReturnParameters() {
    cardViewReturn.setVisibility(View.VISIBLE);
  }

  /**
   * Clears the container first, so refilling the same card adds no duplicate rows. It then appends
   * one route row per segment, in list order.
   */
  private void fillFlightParameters(LinearLayout llytFlightParameters, AirAvailabilityFlightModel flight) {
    llytFlightParameters.removeAllViews();

    List<AirAvailabilitySegmentModel> segmentList = flight.segmentList;

    for (int j = 0; j < segmentList.size(); j++) {
      AirAvailabilitySegmentModel segment = segmentList.get(j);

      View routeView = LayoutInflater.from(this).inflate(R.layout.item_route, null);
      TextView tvFlightNo = ButterKnife.findById(routeView, R.id.tv_flight_no);
      TextView tvFlightHours = ButterKnife.findById(routeView, R.id.kam_air_flight_hours);
      TextView tvDepartureAirport = ButterKnife.findById(routeView, R.id.tv_departure_airport);
      TextView tvDepartureTime = ButterKnife.findById(routeView, R.id.tv_departure_time);
      TextView tvDepartureDate = ButterKnife.findById(routeView, R.id.tv_departure_date);
      TextView tvArrivalAirport = ButterKnife.findById(routeView, R.id.tv_arrival_airport);
      TextView tvArrivalTime = ButterKnife.findById(routeView, R.id.tv_arrival_time);
      TextView tvArrivalDate = ButterKnife.findById(routeView, R.id.tv_arrival_date);
      LinearLayout llytTransferInfo = ButterKnife.findById(routeView, R.id.llyt_transfer_info);
      TextView tvTransferInfo = ButterKnife.findById(routeView, R.id.tv_transfer_info);

      tvFlightNo.setText(segment.airlineCode + "-" + segment.flightNo);
      // The header joins the stop count (segments minus one) with the segment's own journey
      // duration. One segment gives Non-stop; three segments give the stop-count string with 2.
      tvFlightHours.setText(String.format("%s : %s", (segmentList.size() - 1 == 0) ? "Non-stop" :
          getString(R.string.connected_flight_stop_count_all_caps, segmentList.size() - 1), DateTimeUtil.formatDuration(segment
          .journeyDuration, this)));

      // Transfer info shows on every segment but the last: the layover time and that segment's
      // arrival airport. The layover value comes from the flight, so every shown block repeats it.
      if (j < segmentList.size() - 1) {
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

      llytFlightParameters.addView(routeView);
    }
  }

  @OnClick(R.id.btn_purchase)
  public void onPurchaseClick() {
    presenter.onPurchaseClicked(bookingId);
  }

  @Override
  public ReservationsComponent getComponent() {
    return component;
  }

  @Override
  public void showLoading() {
    progressDialog = ProgressDialog.show(this, getString(R.string.please_wait),
        getString(R.string.please_wait), true, true);
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void navigateToSsrList(List<SSRType> ssrTypeList) {
    Intent intent = new Intent(this, SSRMainActivity.class);
    intent.putExtra("booking", new BookingModel(bookingId));
    intent.putExtra("ssrList", (Serializable) ssrTypeList);
    intent.putExtra("hideReservationOption", true);
    int adultCount = 0;
    int childCount = 0;
    int infantCount = 0;
    for (AirTravelerModel traveler : travelerList) {
      if (traveler.passengerType == PassengerType.ADLT) {
        adultCount++;
      } else if (traveler.passengerType == PassengerType.CHLD) {
        childCount++;
      } else if (traveler.passengerType == PassengerType.INFT) {
        infantCount++;
      }
    }
    CreateBookingRequest createBookingRequest = new CreateBookingRequest(adultCount, childCount,
        infantCount, returnFlight == null);
    createBookingRequest.departureFlight = departureFlight;
    createBookingRequest.returnFlight = returnFlight;
    intent.putExtra("bookingRequest", createBookingRequest);
    startActivity(intent);
  }

  @Override
  public void navigateToPayment() {
    Intent intent = new Intent(this, FlightSummaryActivity.class);

    // The incoming extras are copied first, so the extras put afterwards replace any with the same
    // key.
    intent.putExtras(getIntent().getExtras());

    int adultCount = 0;
    int childCount = 0;
    int infantCount = 0;
    for (AirTravelerModel traveler : travelerList) {
      if (traveler.passengerType == PassengerType.ADLT) {
        adultCount++;
      } else if (traveler.passengerType == PassengerType.CHLD) {
        childCount++;
      } else if (traveler.passengerType == PassengerType.INFT) {
        infantCount++;
      }
    }
    CreateBookingRequest createBookingRequest = new CreateBookingRequest(adultCount, childCount,
        infantCount, returnFlight == null);
    createBookingRequest.departureFlight = departureFlight;
    createBookingRequest.returnFlight = returnFlight;
    intent.putExtra("bookingRequest", createBookingRequest);
    intent.putExtra("booking", new BookingModel(bookingId));
    intent.putExtra("travelerList", (Serializable) travelerList);
    intent.putExtra("hideReservationOption", true);
    startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }
}
