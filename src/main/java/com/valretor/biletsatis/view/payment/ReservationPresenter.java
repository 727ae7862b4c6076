/*
 * Supplies the reservation view with the date and time until which the cached booking's ticket is
 * held. A view is attached through setView and cleared by destroyView. getReservationValidUntil
 * reads the time limit from the booking cache and formats it with DateTimeUtil. It then passes the
 * date and time to the view as two strings, and passes two empty strings when there is no limit or
 * formatting throws Resources.NotFoundException.
 */
package com.valretor.biletsatis.view.payment;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Date;

import javax.inject.Inject;

/**
 * Presenter for the reservation view.
 */
@PaymentScope
class ReservationPresenter extends BasePresenter {

    private final BookingCache bookingCache;
    /**
     * Set by setView and nulled by destroyView. getReservationValidUntil dereferences it, so it
     * may only run while a view is attached.
     */
    private ReservationView reservationView;

    @Inject
    ReservationPresenter(BookingCache bookingCache) {
        this.bookingCache = bookingCache;
    }

    public void setView(ReservationView reservationView) {
        super.setView(reservationView);
        this.reservationView = reservationView;
    }

    @Override
    public void destroyView() {
        super.destroyView();
        reservationView = null;
    }

    @Override
    public void unsubscribe() {

    }

    void getReservationValidUntil() {
        try {
            Date reservationTimeLimit = bookingCache.get().ticketTimeLimit;
            if (reservationTimeLimit == null) {
                reservationView.setReservationValidUntil("", "");
            } else {
                reservationView.setReservationValidUntil(DateTimeUtil.formatDate(reservationTimeLimit), DateTimeUtil.formatTime(reservationTimeLimit));
            }
        } catch (Resources.NotFoundException e) {
            reservationView.setReservationValidUntil("", "");
        }
    }

}
