/*
 * Produces a GetBookingListUseCase by resolving the login credentials cache, the member interactor
 * and the tickets cache through their providers and passing them to
 * LoyaltyMemberPanelModule.provideGetBookingListUseCase. The three providers and the module are
 * fixed at construction, and each get() queries all three providers anew before calling the
 * module. create wraps construction in a static method, and the proxy calls the module directly
 * with dependencies already resolved.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.GetBookingListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMemberPanelModule_ProvideGetBookingListUseCaseFactory implements Factory<GetBookingListUseCase> {
    private final LoyaltyMemberPanelModule module;
    /**
     * The fields hold provider references rather than instances, so the dependencies are looked up
     * only when get() runs.
     */
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MemberInteractor> memberInteractorProvider;
    private final Provider<MyTicketsCache> myTicketsCacheProvider;
    
    public LoyaltyMemberPanelModule_ProvideGetBookingListUseCaseFactory(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MyTicketsCache> myTicketsCacheProvider) {
        this.module = module;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.memberInteractorProvider = memberInteractorProvider;
        this.myTicketsCacheProvider = myTicketsCacheProvider;
    }
    
    @Override
    public GetBookingListUseCase get() {
        // Providers are asked in argument order: credentials cache, then interactor, then tickets
        // cache. A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideGetBookingListUseCase(this.loginCredentialsCacheProvider.get(), this.memberInteractorProvider.get(), this.myTicketsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<GetBookingListUseCase> create(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MyTicketsCache> myTicketsCacheProvider) {
        return new LoyaltyMemberPanelModule_ProvideGetBookingListUseCaseFactory(module, loginCredentialsCacheProvider, memberInteractorProvider, myTicketsCacheProvider);
    }
    
    public static GetBookingListUseCase proxyProvideGetBookingListUseCase(final LoyaltyMemberPanelModule instance, final LoginCredentialsCache loginCredentialsCache, final MemberInteractor memberInteractor, final MyTicketsCache myTicketsCache) {
        // Forwards the three dependencies in the same order, without the null check that get()
        // performs.
        return instance.provideGetBookingListUseCase(loginCredentialsCache, memberInteractor, myTicketsCache);
    }
}
