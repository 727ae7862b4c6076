/*
 * Fills MyReservationsActivity's presenter field from a Provider: injectMembers asks the provider
 * for one instance per call and assigns it directly, which is why the field cannot be private. The
 * static injectPresenter does the same assignment for a given instance.
 */
package com.valretor.biletsatis.view.reservations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReservationsActivity_MembersInjector
        implements MembersInjector<MyReservationsActivity> {
    private final Provider<ReservationsHomePresenter> presenterProvider;

    public MyReservationsActivity_MembersInjector(
            Provider<ReservationsHomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyReservationsActivity> create(
            Provider<ReservationsHomePresenter> presenterProvider) {
        return new MyReservationsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyReservationsActivity instance) {
        // A null target fails fast with NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(MyReservationsActivity instance,
            Provider<ReservationsHomePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
