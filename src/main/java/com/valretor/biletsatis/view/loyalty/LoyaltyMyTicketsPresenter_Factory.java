/*
 * Builds LoyaltyMyTicketsPresenter for the dependency graph. Each get takes a use case from its
 * provider, passes it to the presenter's constructor, and then runs the members injector over the
 * new presenter before returning it.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.repository.usecase.GetBookingListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoyaltyMyTicketsPresenter_Factory implements Factory<LoyaltyMyTicketsPresenter> {
  /**
   * Applies any field or method injection declared on the presenter, after construction has
   * finished.
   */
  private final MembersInjector<LoyaltyMyTicketsPresenter> loyaltyMyTicketsPresenterMembersInjector;

  private final Provider<GetBookingListUseCase> getBookingListUseCaseProvider;

  public LoyaltyMyTicketsPresenter_Factory(
      MembersInjector<LoyaltyMyTicketsPresenter> loyaltyMyTicketsPresenterMembersInjector,
      Provider<GetBookingListUseCase> getBookingListUseCaseProvider) {
    this.loyaltyMyTicketsPresenterMembersInjector = loyaltyMyTicketsPresenterMembersInjector;
    this.getBookingListUseCaseProvider = getBookingListUseCaseProvider;
  }

  @Override
  public LoyaltyMyTicketsPresenter get() {
    // injectMembers hands back the same instance it was given, now injected, so a new presenter is
    // built on every get.
    return MembersInjectors.injectMembers(
        loyaltyMyTicketsPresenterMembersInjector,
        new LoyaltyMyTicketsPresenter(getBookingListUseCaseProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same two arguments.
   */
  public static Factory<LoyaltyMyTicketsPresenter> create(
      MembersInjector<LoyaltyMyTicketsPresenter> loyaltyMyTicketsPresenterMembersInjector,
      Provider<GetBookingListUseCase> getBookingListUseCaseProvider) {
    return new LoyaltyMyTicketsPresenter_Factory(
        loyaltyMyTicketsPresenterMembersInjector, getBookingListUseCaseProvider);
  }
}
