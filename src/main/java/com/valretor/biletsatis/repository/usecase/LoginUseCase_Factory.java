/*
 * Dagger factory that creates a new LoginUseCase on each get(). It draws the member,
 * login-credentials, advantage-points and tickets caches plus the MemberInteractor from their
 * providers, constructs the use case, and then applies the members injector. The use case's two
 * cache actions are built inside its constructor, so they exist before member injection.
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

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  /**
   * Applied to the fully constructed instance, so values it injects are not visible to the
   * constructor.
   */
  private final MembersInjector<LoginUseCase> loginUseCaseMembersInjector;

  private final Provider<MemberCache> memberCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  private final Provider<MemberInteractor> interactorProvider;

  public LoginUseCase_Factory(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    this.loginUseCaseMembersInjector = loginUseCaseMembersInjector;
    this.memberCacheProvider = memberCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginUseCase get() {
    // The arguments follow the constructor's order exactly, and each cache has its own type, so a
    // swapped provider would not compile. Whether separate instances share caches depends on how
    // those providers are bound.
    return MembersInjectors.injectMembers(
        loginUseCaseMembersInjector,
        new LoginUseCase(
            memberCacheProvider.get(),
            loginCredentialsCacheProvider.get(),
            myAdvantagePointsCacheProvider.get(),
            myTicketsCacheProvider.get(),
            interactorProvider.get()));
  }

  /**
   * Static helper that only keeps the six providers; no provider is called here.
   */
  public static Factory<LoginUseCase> create(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    return new LoginUseCase_Factory(
        loginUseCaseMembersInjector,
        memberCacheProvider,
        loginCredentialsCacheProvider,
        myAdvantagePointsCacheProvider,
        myTicketsCacheProvider,
        interactorProvider);
  }
}
