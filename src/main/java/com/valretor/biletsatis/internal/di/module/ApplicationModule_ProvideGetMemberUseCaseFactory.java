/*
 * Assembles a GetMemberUseCase from five dependencies, handed together to
 * ApplicationModule.provideGetMemberUseCase. These are the member, login credentials, advantage
 * points and tickets caches plus a MemberInteractor. Each dependency is held as a Provider and
 * resolved only inside get(), in the order the arguments are written. The constructor, create()
 * and the static proxy all take their parameters in that same order, matching the module method.
 * The result is null-checked before it leaves get().
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGetMemberUseCaseFactory implements Factory<GetMemberUseCase> {
  private final ApplicationModule module;

  /**
   * The four cache providers are typed by interface, so the use case receives whatever object is
   * bound to each interface.
   */
  private final Provider<MemberCache> memberCacheProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;

  private final Provider<MyTicketsCache> myTicketsCacheProvider;

  /**
   * The interactor provider is resolved last when get() builds its argument list.
   */
  private final Provider<MemberInteractor> interactorProvider;

  /**
   * Only providers are stored here. No dependency is resolved at construction, so building this
   * factory never creates a cache or an interactor.
   */
  public ApplicationModule_ProvideGetMemberUseCaseFactory(ApplicationModule module,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    this.module = module;
    this.memberCacheProvider = memberCacheProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    this.myTicketsCacheProvider = myTicketsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetMemberUseCase get() {
    // Java evaluates arguments left to right, so memberCache is resolved first and the interactor
    // last. If a provider throws, the ones after it are not called and the module method never
    // runs. Every call resolves all five afresh.
    GetMemberUseCase result =
        module.provideGetMemberUseCase(
            memberCacheProvider.get(),
            loginCredentialsCacheProvider.get(),
            myAdvantagePointsCacheProvider.get(),
            myTicketsCacheProvider.get(),
            interactorProvider.get());
    // If the module returns null, this throws NullPointerException rather than handing out a
    // missing use case.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All five provider types differ, so a misordered argument fails to compile instead of being
   * wired to the wrong dependency.
   */
  public static Factory<GetMemberUseCase> create(ApplicationModule module,
      Provider<MemberCache> memberCacheProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider,
      Provider<MyTicketsCache> myTicketsCacheProvider,
      Provider<MemberInteractor> interactorProvider) {
    return new ApplicationModule_ProvideGetMemberUseCaseFactory(module, memberCacheProvider, loginCredentialsCacheProvider, myAdvantagePointsCacheProvider, myTicketsCacheProvider, interactorProvider);
  }

  /** Proxies {@link ApplicationModule#provideGetMemberUseCase(MemberCache, LoginCredentialsCache, MyAdvantagePointsCache, MyTicketsCache, MemberInteractor)}. */
  public static GetMemberUseCase proxyProvideGetMemberUseCase(ApplicationModule instance,
      MemberCache memberCache, LoginCredentialsCache loginCredentialsCache,
      MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache,
      MemberInteractor mInteractor) {
    // Passes already-built dependencies to the module in the same order, without the null check
    // that get() applies.
    return instance.provideGetMemberUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache, myTicketsCache, mInteractor);
  }
}
