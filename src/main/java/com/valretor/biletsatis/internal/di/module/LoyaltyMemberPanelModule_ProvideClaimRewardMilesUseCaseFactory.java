/*
 * Produces a ClaimRewardMilesUseCase by fetching the login credentials cache and the member
 * interactor from their providers and handing them to
 * LoyaltyMemberPanelModule.provideClaimRewardMilesUseCase. The providers are stored at
 * construction and queried again on each get(), while the module reference stays fixed. create is
 * the static shortcut to the constructor, and the proxy method forwards dependencies the caller
 * already has.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.ClaimRewardMilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMemberPanelModule_ProvideClaimRewardMilesUseCaseFactory implements Factory<ClaimRewardMilesUseCase> {
    private final LoyaltyMemberPanelModule module;
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MemberInteractor> memberInteractorProvider;
    
    public LoyaltyMemberPanelModule_ProvideClaimRewardMilesUseCaseFactory(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider) {
        this.module = module;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.memberInteractorProvider = memberInteractorProvider;
    }
    
    @Override
    public ClaimRewardMilesUseCase get() {
        // The credentials cache is fetched before the interactor, matching the module method's
        // parameter order. A null result raises a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideClaimRewardMilesUseCase(this.loginCredentialsCacheProvider.get(), this.memberInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ClaimRewardMilesUseCase> create(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider) {
        return new LoyaltyMemberPanelModule_ProvideClaimRewardMilesUseCaseFactory(module, loginCredentialsCacheProvider, memberInteractorProvider);
    }
    
    public static ClaimRewardMilesUseCase proxyProvideClaimRewardMilesUseCase(final LoyaltyMemberPanelModule instance, final LoginCredentialsCache loginCredentialsCache, final MemberInteractor memberInteractor) {
        // This path has no null check, so whatever the module returns reaches the caller
        // unchanged.
        return instance.provideClaimRewardMilesUseCase(loginCredentialsCache, memberInteractor);
    }
}
