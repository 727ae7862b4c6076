/*
 * Fills the presenter and adapter fields of the flights fragment from two providers. injectMembers
 * calls get once per field on each injection; the static helpers set one field each.
 */
package com.valretor.biletsatis.view.availableflights;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableFlightsFragment_MembersInjector implements MembersInjector<AvailableFlightsFragment> {
	private final Provider<AvailableFlightsPresenter> presenterProvider;
	private final Provider<AvailableFlightListAdapter> adapterProvider;

	public AvailableFlightsFragment_MembersInjector(
			Provider<AvailableFlightsPresenter> presenterProvider,
			Provider<AvailableFlightListAdapter> adapterProvider) {
		this.presenterProvider = presenterProvider;
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<AvailableFlightsFragment> create(
			Provider<AvailableFlightsPresenter> presenterProvider,
			Provider<AvailableFlightListAdapter> adapterProvider) {
		return new AvailableFlightsFragment_MembersInjector(presenterProvider, adapterProvider);
	}

	@Override
	public void injectMembers(AvailableFlightsFragment instance) {
		// A null target fails at once with a NullPointerException.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
		instance.adapter = adapterProvider.get();
	}

	public static void injectPresenter(
			AvailableFlightsFragment instance,
			Provider<AvailableFlightsPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	public static void injectAdapter(
			AvailableFlightsFragment instance,
			Provider<AvailableFlightListAdapter> adapterProvider) {
		instance.adapter = adapterProvider.get();
	}
}
