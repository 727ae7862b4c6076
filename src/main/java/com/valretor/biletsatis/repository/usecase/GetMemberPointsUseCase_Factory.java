/*
 * Builds GetMemberPointsUseCase for Dagger. get() pulls the credentials cache, the interactor and
 * the points cache from their providers, constructs the use case, applies the members injector and
 * returns the result. create() builds the factory from the same four arguments.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMemberPointsUseCase_Factory implements Factory<GetMemberPointsUseCase> {
  /**
   * Performs field or method injection on each new instance after its constructor has run.
   */
  private final MembersInjector<GetMemberPointsUseCase> getMemberPointsUseCaseMembersInjector;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MemberInteractor> interactorProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  public GetMemberPointsUseCase_Factory(
      MembersInjector<GetMemberPointsUseCase> getMemberPointsUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberInteractor> interactorProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider) {
    this.getMemberPointsUseCaseMembersInjector = getMemberPointsUseCaseMembersInjector;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
  }

  @Override
  public GetMemberPointsUseCase get() {
    // The constructor reads the stored credentials, so each call captures whatever login is cached
    // at that moment.
    return MembersInjectors.injectMembers(
        getMemberPointsUseCaseMembersInjector,
        new GetMemberPointsUseCase(
            loginCredentialsCacheProvider.get(),
            interactorProvider.get(),
            myAdvantagePointsCacheProvider.get()));
  }

  /**
   * Equivalent to calling the public constructor with the same four arguments.
   */
  public static Factory<GetMemberPointsUseCase> create(
      MembersInjector<GetMemberPointsUseCase> getMemberPointsUseCaseMembersInjector,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MemberInteractor> interactorProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider) {
    return new GetMemberPointsUseCase_Factory(
        getMemberPointsUseCaseMembersInjector,
        loginCredentialsCacheProvider,
        interactorProvider,
        myAdvantagePointsCacheProvider);
  }
}
