/*
 * Creates advantage-points presenters: each get builds a new presenter from the two use-case
 * providers and then runs the members injector on it. Both providers are asked for a value on
 * every call, so whether the use cases are shared depends on how those providers are bound. create
 * only wraps the constructor with the same three arguments.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.repository.usecase.GetMemberPointsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoyaltyAdvantagePointsPresenter_Factory implements Factory<LoyaltyAdvantagePointsPresenter> {
  private final MembersInjector<LoyaltyAdvantagePointsPresenter> loyaltyAdvantagePointsPresenterMembersInjector;
  private final Provider<GetMemberPointsUseCase> getMemberPointsUseCaseProvider;
  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;
  public LoyaltyAdvantagePointsPresenter_Factory(MembersInjector<LoyaltyAdvantagePointsPresenter> loyaltyAdvantagePointsPresenterMembersInjector,
                                                 Provider<GetMemberPointsUseCase> getMemberPointsUseCaseProvider,
                                                 Provider<GetMemberUseCase> getMemberUseCaseProvider) {
    this.loyaltyAdvantagePointsPresenterMembersInjector = loyaltyAdvantagePointsPresenterMembersInjector;
    this.getMemberPointsUseCaseProvider = getMemberPointsUseCaseProvider;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
  }

  /**
   * The injector runs after construction, so any member injection sees a fully built presenter
   * that already holds both use cases.
   */
  @Override public LoyaltyAdvantagePointsPresenter get() {
    return MembersInjectors.injectMembers(
        loyaltyAdvantagePointsPresenterMembersInjector,
        new LoyaltyAdvantagePointsPresenter(
            getMemberPointsUseCaseProvider.get(), getMemberUseCaseProvider.get()));
  }

  /**
   * Static entry point that returns a new factory with no extra logic.
   */
  public static Factory<LoyaltyAdvantagePointsPresenter> create(
          MembersInjector<LoyaltyAdvantagePointsPresenter> loyaltyAdvantagePointsPresenterMembersInjector,
          Provider<GetMemberPointsUseCase> getMemberPointsUseCaseProvider,
          Provider<GetMemberUseCase> getMemberUseCaseProvider) {
    return new LoyaltyAdvantagePointsPresenter_Factory(
        loyaltyAdvantagePointsPresenterMembersInjector, getMemberPointsUseCaseProvider, getMemberUseCaseProvider);
  }
}
