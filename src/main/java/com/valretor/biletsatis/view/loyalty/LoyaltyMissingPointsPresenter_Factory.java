/*
 * Creates the presenter: each get() builds a new instance from the use-case and context providers
 * through the constructor, then passes it through the members injector before returning it.
 * Calling get() twice therefore gives two separate presenters that share whatever the providers
 * return. The static create method only wraps its three arguments and builds nothing until get()
 * is called.
 */
package com.valretor.biletsatis.view.loyalty;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.ClaimRewardMilesUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoyaltyMissingPointsPresenter_Factory implements Factory<LoyaltyMissingPointsPresenter> {
  private final MembersInjector<LoyaltyMissingPointsPresenter> loyaltyMissingPointsPresenterMembersInjector;

  private final Provider<ClaimRewardMilesUseCase> claimRewardMilesUseCaseProvider;

  private final Provider<Context> contextProvider;

  public LoyaltyMissingPointsPresenter_Factory(
      MembersInjector<LoyaltyMissingPointsPresenter> loyaltyMissingPointsPresenterMembersInjector,
      Provider<ClaimRewardMilesUseCase> claimRewardMilesUseCaseProvider,
      Provider<Context> contextProvider) {  
    this.loyaltyMissingPointsPresenterMembersInjector = loyaltyMissingPointsPresenterMembersInjector;
    this.claimRewardMilesUseCaseProvider = claimRewardMilesUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyMissingPointsPresenter get() {  
    // Constructor arguments are resolved first, then members injection runs on the finished
    // object, so injected fields are set after the constructor has run.
    return MembersInjectors.injectMembers(
        loyaltyMissingPointsPresenterMembersInjector, new LoyaltyMissingPointsPresenter(claimRewardMilesUseCaseProvider.get(), contextProvider.get()));
  }

  public static Factory<LoyaltyMissingPointsPresenter> create(
      MembersInjector<LoyaltyMissingPointsPresenter> loyaltyMissingPointsPresenterMembersInjector,
      Provider<ClaimRewardMilesUseCase> claimRewardMilesUseCaseProvider,
      Provider<Context> contextProvider) {  
    return new LoyaltyMissingPointsPresenter_Factory(loyaltyMissingPointsPresenterMembersInjector, claimRewardMilesUseCaseProvider, contextProvider);
  }
}
