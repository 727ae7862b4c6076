/*
 * Builds LoginUseCase instances for Dagger through HomeModule. Five providers are held: four
 * caches and a MemberInteractor. On each get() they are queried in a fixed order: member, login
 * credentials, advantage points, tickets, then interactor. The values go positionally into
 * provideLoginUseCase, which passes them on unchanged. A null result from the module is rejected
 * with a NullPointerException. The static proxy takes the five values directly and omits that
 * check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final HomeModule module;

  /**
   * Providers are held rather than instances, so each get() obtains the caches at call time from
   * whatever the component binds.
   */
  private final Provider<MemberCache> memberCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  private final Provider<MemberInteractor> memberInteractorProvider;

  public HomeModule_ProvideLoginUseCaseFactory(HomeModule module,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> memberInteractorProvider) {
    this.module = module;
    this.memberCacheProvider = memberCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
    this.memberInteractorProvider = memberInteractorProvider;
  }

  /**
   * The provider results line up positionally with provideLoginUseCase's parameters. Adding a
   * parameter to the module method means adding a provider here in the same position. Each call
   * builds a separate LoginUseCase.
   */
  @Override
  public LoginUseCase get() {
    return Preconditions.checkNotNull(
        module.provideLoginUseCase(memberCacheProvider.get(), loginCredentialsCacheProvider.get(), myAdvantagePointsCacheProvider.get(), myTicketsCacheProvider.get(), memberInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; callers must pass providers in the same order as the fields.
   */
  public static Factory<LoginUseCase> create(HomeModule module,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> memberInteractorProvider) {
    return new HomeModule_ProvideLoginUseCaseFactory(module, memberCacheProvider, loginCredentialsCacheProvider, myAdvantagePointsCacheProvider, myTicketsCacheProvider, memberInteractorProvider);
  }

  /**
   * Proxies {@link HomeModule#provideLoginUseCase(MemberCache, LoginCredentialsCache,
   * MyAdvantagePointsCache, MyTicketsCache, MemberInteractor)}.
   */
  public static LoginUseCase proxyProvideLoginUseCase(HomeModule instance, MemberCache memberCache,
      LoginCredentialsCache loginCredentialsCache,
      MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache,
      MemberInteractor memberInteractor) {
    // Hands the values straight to the module in the same positional order; unlike get(), the
    // result is not null-checked.
    return instance.provideLoginUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache, myTicketsCache, memberInteractor);
  }
}
