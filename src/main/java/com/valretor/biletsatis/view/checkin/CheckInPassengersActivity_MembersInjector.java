/*
 * Supplies a CheckInPassengersActivity with its presenter for Dagger. The provider given to the
 * constructor or to create is kept, and each injectMembers call asks it for a presenter and writes
 * that into the activity's presenter field.
 */
package com.valretor.biletsatis.view.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInPassengersActivity_MembersInjector implements MembersInjector<CheckInPassengersActivity> {
    private final Provider<CheckInPassengersPresenter> presenterProvider;

    public CheckInPassengersActivity_MembersInjector(Provider<CheckInPassengersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CheckInPassengersActivity> create(Provider<CheckInPassengersPresenter> presenterProvider) {
        return new CheckInPassengersActivity_MembersInjector(presenterProvider);
    }

    /**
     * A null activity is rejected before the provider is asked for anything. The static
     * injectPresenter below does the same assignment with a provider the caller passes, and it has
     * no null check.
     */
    public void injectMembers(CheckInPassengersActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(CheckInPassengersActivity instance, Provider<CheckInPassengersPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
