/*
 * Checks the PNR, name and surname entered on the reservations search screen, then reads the
 * booking with them. The booking's travelers, flights, paid flag and booking ids go to the view
 * for the detail screen. setView must be called before onSearchClick, since every branch reports
 * to the stored view.
 */
package com.valretor.biletsatis.view.reservations;

import android.text.TextUtils;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.repository.service.request.ReadBookingRequest;
import com.valretor.biletsatis.repository.service.response.ReadBookingResponse;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import javax.inject.Inject;
import javax.inject.Named;

@ReservationsScope
public class ReservationsHomePresenter extends BasePresenter {

  private ReservationsHomeView reservationsHomeView;
  private final ReadBookingUseCase readBookingUseCase;

  @Inject
  ReservationsHomePresenter(@Named("readBooking") ReadBookingUseCase readBookingUseCase) {
    this.readBookingUseCase = readBookingUseCase;
  }

  public void setView(ReservationsHomeView reservationsHomeView) {
    super.setView(reservationsHomeView);
    this.reservationsHomeView = reservationsHomeView;
  }

  /**
   * All four checks run before the early return, so every failing field shows its error at once.
   * An empty PNR triggers both the empty and the invalid error, since length 0 is below 6. A
   * four-character PNR such as AB12 triggers only the invalid error.
   */
  void onSearchClick(String pnr, String name, String surname) {
    boolean isValidated = true;

    if (TextUtils.isEmpty(pnr)) {
      this.reservationsHomeView.showPnrIsNullError();
      isValidated = false;
    }

    if (pnr.length() < 6) {
      this.reservationsHomeView.showPNRIsInvalidError();
      isValidated = false;
    }

    if (TextUtils.isEmpty(name)) {
      this.reservationsHomeView.showNameIsNullError();
      isValidated = false;
    }

    if (TextUtils.isEmpty(surname)) {
      this.reservationsHomeView.showSurnameIsNullError();
      isValidated = false;
    }

    if(!isValidated)
      return;

    // Loading starts only once every field has passed. The onResponse below does not hide it
    // itself.
    this.showViewLoading();
    ReadBookingRequest readBookingRequest = new ReadBookingRequest(pnr, name, surname);
    // The request is set before execute, so the read uses the values just entered.
    readBookingUseCase.setRequest(readBookingRequest);
    readBookingUseCase.execute(new DefaultSubscriber<ReadBookingResponse>(this) {
      @Override
      public void onResponse(ReadBookingResponse readBookingResponse) {
        reservationsHomeView.navigateToReservationDetail(readBookingResponse.travelerList,
            readBookingResponse.departureFlight, readBookingResponse.returnFlight, readBookingResponse.isTicketPaid,
            readBookingResponse.bookingIdList);
      }
    });
  }

  @Override
  public void unsubscribe() {
    readBookingUseCase.unsubscribe();
  }

  @Override
  public void destroyView() {
    super.destroyView();
    reservationsHomeView = null;
  }
}
