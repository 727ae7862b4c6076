/*
 * Builds AirportMatrixPresenter for Dagger: each get() pulls a GetAirportMatrixUseCase from its
 * provider, constructs a new presenter with it, and runs the presenter through the members
 * injector before returning it.
 */
package com.valretor.biletsatis.view.airportmatrix;

import com.valretor.biletsatis.repository.usecase.GetAirportMatrixUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AirportMatrixPresenter_Factory implements Factory<AirportMatrixPresenter> {
  /**
   * Applies member injection after construction; MembersInjectors.injectMembers returns the
   * instance it was given.
   */
  private final MembersInjector<AirportMatrixPresenter> airportMatrixPresenterMembersInjector;

  private final Provider<GetAirportMatrixUseCase> getAirportMatrixUseCaseProvider;

  public AirportMatrixPresenter_Factory(
      MembersInjector<AirportMatrixPresenter> airportMatrixPresenterMembersInjector,
      Provider<GetAirportMatrixUseCase> getAirportMatrixUseCaseProvider) {
    this.airportMatrixPresenterMembersInjector = airportMatrixPresenterMembersInjector;
    this.getAirportMatrixUseCaseProvider = getAirportMatrixUseCaseProvider;
  }

  @Override
  public AirportMatrixPresenter get() {
    return MembersInjectors.injectMembers(
        airportMatrixPresenterMembersInjector,
        new AirportMatrixPresenter(getAirportMatrixUseCaseProvider.get()));
  }

  /**
   * Only wraps the two dependencies; nothing is resolved until get() is called.
   */
  public static Factory<AirportMatrixPresenter> create(
      MembersInjector<AirportMatrixPresenter> airportMatrixPresenterMembersInjector,
      Provider<GetAirportMatrixUseCase> getAirportMatrixUseCaseProvider) {
    return new AirportMatrixPresenter_Factory(
        airportMatrixPresenterMembersInjector, getAirportMatrixUseCaseProvider);
  }
}
