/*
 * Builds GetMemberUseCase for Dagger. Each get() call takes one value from each of the five
 * providers and constructs a new instance, in the constructor order of member cache, credentials
 * cache, points cache, tickets cache and interactor. It then runs the members injector on that
 * instance before returning it. create() builds the factory itself from the same six arguments.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMemberUseCase_Factory implements Factory<GetMemberUseCase> {
  /**
   * Applies any field or method injection the use case declares, once the constructor has run.
   */
  private final MembersInjector<GetMemberUseCase> getMemberUseCaseMembersInjector;

  private final Provider<MemberCache> memberCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  private final Provider<MemberInteractor> interactorProvider;

  public GetMemberUseCase_Factory(
      MembersInjector<GetMemberUseCase> getMemberUseCaseMembersInjector,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    this.getMemberUseCaseMembersInjector = getMemberUseCaseMembersInjector;
    this.memberCacheProvider = memberCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetMemberUseCase get() {
    // A new use case is returned on every call. Whether its caches are shared with other objects
    // depends on each provider's scoping.
    return MembersInjectors.injectMembers(
        getMemberUseCaseMembersInjector,
        new GetMemberUseCase(
            memberCacheProvider.get(),
            loginCredentialsCacheProvider.get(),
            myAdvantagePointsCacheProvider.get(),
            myTicketsCacheProvider.get(),
            interactorProvider.get()));
  }

  /**
   * Equivalent to calling the public constructor with the same six arguments.
   */
  public static Factory<GetMemberUseCase> create(
      MembersInjector<GetMemberUseCase> getMemberUseCaseMembersInjector,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    return new GetMemberUseCase_Factory(
        getMemberUseCaseMembersInjector,
        memberCacheProvider,
        loginCredentialsCacheProvider,
        myAdvantagePointsCacheProvider,
        myTicketsCacheProvider,
        interactorProvider);
  }
}
