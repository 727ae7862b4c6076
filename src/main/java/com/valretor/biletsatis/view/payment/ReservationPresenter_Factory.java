/*
 * Builds ReservationPresenter instances for Dagger. Each get() takes a BookingCache from its
 * provider and constructs the presenter with it. It then runs the presenter through the members
 * injector before returning it. create is a static shortcut for the constructor.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.repository.cache.BookingCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReservationPresenter_Factory implements Factory<ReservationPresenter> {
    /**
     * Applied after construction, so any member injection on the presenter runs on a fully built
     * object.
     */
    private final MembersInjector<ReservationPresenter>
            reservationPresenterMembersInjector;

    private final Provider<BookingCache> bookingCacheProvider;

    public ReservationPresenter_Factory(
            MembersInjector<ReservationPresenter> reservationPresenterMembersInjector,
            Provider<BookingCache> bookingCacheProvider) {
        this.reservationPresenterMembersInjector = reservationPresenterMembersInjector;
        this.bookingCacheProvider = bookingCacheProvider;
    }

    @Override
    public ReservationPresenter get() {
        // injectMembers returns the instance it was given, so each call yields the freshly built
        // presenter rather than a shared one.
        return MembersInjectors.injectMembers(
                reservationPresenterMembersInjector,
                new ReservationPresenter(bookingCacheProvider.get()));
    }

    public static Factory<ReservationPresenter> create(
            MembersInjector<ReservationPresenter> reservationPresenterMembersInjector,
            Provider<BookingCache> bookingCacheProvider) {
        return new ReservationPresenter_Factory(
                reservationPresenterMembersInjector, bookingCacheProvider);
    }
}
