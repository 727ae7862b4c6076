/*
 * Builds a LoginUseCase on demand by pulling a member cache, a login credentials cache, an
 * advantage points cache, a tickets cache and a member interactor from their providers and handing
 * them to LoginModule.provideLoginUseCase. The providers and the module are fixed at construction.
 * Every get() queries the providers again, while the same LoginModule instance serves all calls.
 * create is the static way to build the factory, and the proxy method lets a caller invoke the
 * module method with dependencies it already holds.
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

public final class LoginModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
    /**
     * Module instance whose provideLoginUseCase does the actual construction; it is kept for the
     * life of the factory.
     */
    private final LoginModule module;
    private final Provider<MemberCache> memberCacheProvider;
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;
    private final Provider<MyTicketsCache> myTicketsCacheProvider;
    private final Provider<MemberInteractor> memberInteractorProvider;
    
    public LoginModule_ProvideLoginUseCaseFactory(final LoginModule module, final Provider<MemberCache> memberCacheProvider, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider, final Provider<MyTicketsCache> myTicketsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider) {
        this.module = module;
        this.memberCacheProvider = memberCacheProvider;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
        this.myTicketsCacheProvider = myTicketsCacheProvider;
        this.memberInteractorProvider = memberInteractorProvider;
    }
    
    @Override
    public LoginUseCase get() {
        // Java evaluates arguments left to right, so the five providers are queried in declaration
        // order before the module is called. If the module returns null, checkNotNull throws a
        // NullPointerException with this message, so null never reaches the injection site.
        return Preconditions.checkNotNull(this.module.provideLoginUseCase(this.memberCacheProvider.get(), this.loginCredentialsCacheProvider.get(), this.myAdvantagePointsCacheProvider.get(), this.myTicketsCacheProvider.get(), this.memberInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<LoginUseCase> create(final LoginModule module, final Provider<MemberCache> memberCacheProvider, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider, final Provider<MyTicketsCache> myTicketsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider) {
        return new LoginModule_ProvideLoginUseCaseFactory(module, memberCacheProvider, loginCredentialsCacheProvider, myAdvantagePointsCacheProvider, myTicketsCacheProvider, memberInteractorProvider);
    }
    
    /**
     * Passes the already-resolved dependencies straight through with no null check, so whatever
     * the module returns, null included, goes back to the caller.
     */
    public static LoginUseCase proxyProvideLoginUseCase(final LoginModule instance, final MemberCache memberCache, final LoginCredentialsCache loginCredentialsCache, final MyAdvantagePointsCache myAdvantagePointsCache, final MyTicketsCache myTicketsCache, final MemberInteractor memberInteractor) {
        return instance.provideLoginUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache, myTicketsCache, memberInteractor);
    }
}
