/*
 * Contract the reservation screen implements to receive the hold's expiry as separate date and
 * time strings.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.view.LoadDataView;

/**
 * Reservation View Contract
 */
interface ReservationView extends LoadDataView {
    void setReservationValidUntil(String reservationDate, String reservationTime);
}
