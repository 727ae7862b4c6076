/*
 * Creates LoyaltyPresenter for the dependency graph from five providers. On each get it pulls the
 * use case and the four caches, builds the presenter with them in constructor order, and then
 * applies the members injector before returning it. The static create method wraps the constructor
 * with the same six arguments in the same order.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoyaltyPresenter_Factory implements Factory<LoyaltyPresenter> {
  /**
   * Runs after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<LoyaltyPresenter> loyaltyPresenterMembersInjector;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MemberCache> memberCacheProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  public LoyaltyPresenter_Factory(
      MembersInjector<LoyaltyPresenter> loyaltyPresenterMembersInjector,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberCache> memberCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider) {
    this.loyaltyPresenterMembersInjector = loyaltyPresenterMembersInjector;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.memberCacheProvider = memberCacheProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
  }

  @Override
  public LoyaltyPresenter get() {
    // Provider order must match the constructor: use case, login credentials, member, advantage
    // points, tickets. The four cache parameters all have distinct types, so swapping two of them
    // fails to compile rather than silently mixing caches. Each get calls every provider once, and
    // injectMembers returns the same newly built presenter.
    return MembersInjectors.injectMembers(
        loyaltyPresenterMembersInjector,
        new LoyaltyPresenter(
            getMemberUseCaseProvider.get(),
            loginCredentialsCacheProvider.get(),
            memberCacheProvider.get(),
            myAdvantagePointsCacheProvider.get(),
            myTicketsCacheProvider.get()));
  }

  /**
   * Same six arguments as the constructor, passed through in unchanged order.
   */
  public static Factory<LoyaltyPresenter> create(
      MembersInjector<LoyaltyPresenter> loyaltyPresenterMembersInjector,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberCache> memberCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider) {
    return new LoyaltyPresenter_Factory(
        loyaltyPresenterMembersInjector,
        getMemberUseCaseProvider,
        loginCredentialsCacheProvider,
        memberCacheProvider,
        myAdvantagePointsCacheProvider,
        myTicketsCacheProvider);
  }
}
