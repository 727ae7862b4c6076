/*
 * Produces an UpdateMemberUseCase by resolving the login credentials cache, the member interactor
 * and the member cache through providers and passing them to
 * LoyaltyMemberPanelModule.provideUpdateMemberUseCase. The module and the providers are fixed at
 * construction, and every get() queries the providers again before calling the module. The static
 * create method builds the factory, and the proxy forwards dependencies that are already resolved.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.UpdateMemberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMemberPanelModule_ProvideUpdateMemberUseCaseFactory implements Factory<UpdateMemberUseCase> {
    private final LoyaltyMemberPanelModule module;
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MemberInteractor> memberInteractorProvider;
    private final Provider<MemberCache> memberCacheProvider;
    
    public LoyaltyMemberPanelModule_ProvideUpdateMemberUseCaseFactory(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MemberCache> memberCacheProvider) {
        this.module = module;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.memberInteractorProvider = memberInteractorProvider;
        this.memberCacheProvider = memberCacheProvider;
    }
    
    @Override
    public UpdateMemberUseCase get() {
        // Arguments follow the module's parameter order (credentials cache, interactor, member
        // cache) and are evaluated in that order. The module itself reorders them for the use case
        // constructor. A null result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideUpdateMemberUseCase(this.loginCredentialsCacheProvider.get(), this.memberInteractorProvider.get(), this.memberCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<UpdateMemberUseCase> create(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MemberCache> memberCacheProvider) {
        return new LoyaltyMemberPanelModule_ProvideUpdateMemberUseCaseFactory(module, loginCredentialsCacheProvider, memberInteractorProvider, memberCacheProvider);
    }
    
    public static UpdateMemberUseCase proxyProvideUpdateMemberUseCase(final LoyaltyMemberPanelModule instance, final LoginCredentialsCache loginCredentialsCache, final MemberInteractor memberInteractor, final MemberCache memberCache) {
        // Skips the providers and the null check and returns the module's result directly.
        return instance.provideUpdateMemberUseCase(loginCredentialsCache, memberInteractor, memberCache);
    }
}
