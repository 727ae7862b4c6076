/*
 * Supplies ReservationDetailPresenter instances for Dagger. Each get takes a use case from the
 * provider, calls the package-private constructor, then runs the members injector on the new
 * object.
 */
package com.valretor.biletsatis.view.reservations;

import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReservationDetailPresenter_Factory implements Factory<ReservationDetailPresenter> {
  private final MembersInjector<ReservationDetailPresenter> reservationDetailPresenterMembersInjector;

  private final Provider<GetSSRListUseCase> ssrListUseCaseProvider;

  public ReservationDetailPresenter_Factory(MembersInjector<ReservationDetailPresenter> reservationDetailPresenterMembersInjector, Provider<GetSSRListUseCase> ssrListUseCaseProvider) {  
    this.reservationDetailPresenterMembersInjector = reservationDetailPresenterMembersInjector;
    this.ssrListUseCaseProvider = ssrListUseCaseProvider;
  }

  @Override
  public ReservationDetailPresenter get() {  
    // Nothing is cached here, so every call yields a separate presenter holding whatever use case
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(reservationDetailPresenterMembersInjector, new ReservationDetailPresenter(ssrListUseCaseProvider.get()));
  }

  /**
   * Static entry point that only wraps its two arguments in a new factory.
   */
  public static Factory<ReservationDetailPresenter> create(MembersInjector<ReservationDetailPresenter> reservationDetailPresenterMembersInjector, Provider<GetSSRListUseCase> ssrListUseCaseProvider) {  
    return new ReservationDetailPresenter_Factory(reservationDetailPresenterMembersInjector, ssrListUseCaseProvider);
  }
}
