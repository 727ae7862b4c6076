/*
 * Package-private callbacks for the reservations search screen: one error per invalid field, and
 * one navigation call that carries the contents of a booking that was read.
 */
package com.valretor.biletsatis.view.reservations;

import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

interface ReservationsHomeView extends LoadDataView {

  void showPnrIsNullError();

  void showPNRIsInvalidError();

  void showNameIsNullError();

  void showSurnameIsNullError();

  /**
   * Receives the response's fields unchanged. bookingIdList carries the whole list of booking ids, and
   * returnFlight is passed on as given.
   */
  void navigateToReservationDetail(List<AirTravelerModel> travelerList,
      AirAvailabilityFlightModel departureFlight, AirAvailabilityFlightModel returnFlight,
      boolean isTicketPaid, List<String> bookingIdList);
}
