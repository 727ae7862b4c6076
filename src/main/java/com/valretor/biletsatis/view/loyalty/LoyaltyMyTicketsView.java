package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

/**
 * Screen contract for the tickets list: LoadDataView's loading callbacks plus delivery of the
 * reservations.
 */
interface LoyaltyMyTicketsView extends LoadDataView {
    void fillBookingList(List<ReservationModel> reservationList);
}
