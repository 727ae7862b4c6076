/*
 * Supplies ReservationsHomePresenter instances for Dagger. Each get takes a ReadBookingUseCase
 * from the provider, calls the package-private constructor, then runs the members injector on the
 * new object.
 */
package com.valretor.biletsatis.view.reservations;

import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReservationsHomePresenter_Factory implements Factory<ReservationsHomePresenter> {
  private final MembersInjector<ReservationsHomePresenter> reservationsHomePresenterMembersInjector;

  private final Provider<ReadBookingUseCase> readBookingUseCaseProvider;

  public ReservationsHomePresenter_Factory(MembersInjector<ReservationsHomePresenter> reservationsHomePresenterMembersInjector, Provider<ReadBookingUseCase> readBookingUseCaseProvider) {  
    this.reservationsHomePresenterMembersInjector = reservationsHomePresenterMembersInjector;
    this.readBookingUseCaseProvider = readBookingUseCaseProvider;
  }

  @Override
  public ReservationsHomePresenter get() {  
    // Nothing is cached here, so every call yields a separate presenter holding whatever use case
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(reservationsHomePresenterMembersInjector, new ReservationsHomePresenter(readBookingUseCaseProvider.get()));
  }

  /**
   * Static entry point that only wraps its two arguments in a new factory.
   */
  public static Factory<ReservationsHomePresenter> create(MembersInjector<ReservationsHomePresenter> reservationsHomePresenterMembersInjector, Provider<ReadBookingUseCase> readBookingUseCaseProvider) {  
    return new ReservationsHomePresenter_Factory(reservationsHomePresenterMembersInjector, readBookingUseCaseProvider);
  }
}
