/*
 * Sets the fragment's presenter field from a Provider, either through an injector instance built
 * by create or through the static injectPresenter helper; both paths take whatever the provider
 * returns at the moment of injection.
 */
package com.valretor.biletsatis.view.passengers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassengersFragment_MembersInjector
        implements MembersInjector<PassengersFragment> {
    private final Provider<PassengersPresenter> presenterProvider;

    public PassengersFragment_MembersInjector(
            Provider<PassengersPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PassengersFragment> create(
            Provider<PassengersPresenter> presenterProvider) {
        return new PassengersFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PassengersFragment instance) {
        // A null fragment is rejected with an explicit message before any provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form used when the caller already holds the fragment and provider.
     */
    public static void injectPresenter(
            PassengersFragment instance, Provider<PassengersPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
