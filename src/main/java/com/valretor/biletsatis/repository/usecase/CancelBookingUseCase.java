/*
 * Cancels the booking held in BookingCache through BookingInteractor and clears the cache as
 * responses arrive. The booking id is taken from the cache when the observable is built, not when
 * it is subscribed. A missing cached booking becomes an error observable rather than a thrown
 * exception.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.service.request.CancelBookingRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class CancelBookingUseCase extends UseCase {

    private final BookingInteractor interactor;
    private final BookingCache bookingCache;

    @Inject
    public CancelBookingUseCase(BookingInteractor interactor, BookingCache bookingCache) {
        this.interactor = interactor;
        this.bookingCache = bookingCache;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        try {

            // bookingCache.get() is evaluated here at build time, so a booking cached after
            // building is not the one cancelled.
            return interactor.cancelBooking(new CancelBookingRequest(true, bookingCache.get().bookingId)).doOnNext(response -> {
                // Runs for each emitted response. A failed cancel emits no onNext, so the cache is
                // left untouched.
                bookingCache.put(null);
            });
        } catch (Resources.NotFoundException e) {

            Timber.e(e.getMessage());
            // Errors are delivered to subscribers through onError, with a new NotFoundException
            // that does not carry the logged message.
            return Observable.create(subscriber -> {
                subscriber.onError(new Resources.NotFoundException());
                subscriber.onCompleted();
            });
        }
    }

}
