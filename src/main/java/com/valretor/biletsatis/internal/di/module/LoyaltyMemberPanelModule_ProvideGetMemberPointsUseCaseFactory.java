/*
 * Produces a GetMemberPointsUseCase by pulling the login credentials cache, the member interactor
 * and the advantage points cache from their providers and giving them to
 * LoyaltyMemberPanelModule.provideGetMemberPointsUseCase. The constructor captures everything the
 * factory needs, and each get() queries the providers again, in argument order, before the module
 * call. create is a static wrapper around the constructor, and the proxy invokes the module method
 * with dependencies the caller has already resolved.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.GetMemberPointsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMemberPanelModule_ProvideGetMemberPointsUseCaseFactory implements Factory<GetMemberPointsUseCase> {
    private final LoyaltyMemberPanelModule module;
    /**
     * Provider fields defer each lookup to get(); the constructor only stores them, exactly as
     * passed in.
     */
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MemberInteractor> memberInteractorProvider;
    private final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider;
    
    public LoyaltyMemberPanelModule_ProvideGetMemberPointsUseCaseFactory(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider) {
        this.module = module;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.memberInteractorProvider = memberInteractorProvider;
        this.myAdvantagePointsCacheProvider = myAdvantagePointsCacheProvider;
    }
    
    @Override
    public GetMemberPointsUseCase get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so this path never injects a null use case.
        return Preconditions.checkNotNull(this.module.provideGetMemberPointsUseCase(this.loginCredentialsCacheProvider.get(), this.memberInteractorProvider.get(), this.myAdvantagePointsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<GetMemberPointsUseCase> create(final LoyaltyMemberPanelModule module, final Provider<LoginCredentialsCache> loginCredentialsCacheProvider, final Provider<MemberInteractor> memberInteractorProvider, final Provider<MyAdvantagePointsCache> myAdvantagePointsCacheProvider) {
        return new LoyaltyMemberPanelModule_ProvideGetMemberPointsUseCaseFactory(module, loginCredentialsCacheProvider, memberInteractorProvider, myAdvantagePointsCacheProvider);
    }
    
    public static GetMemberPointsUseCase proxyProvideGetMemberPointsUseCase(final LoyaltyMemberPanelModule instance, final LoginCredentialsCache loginCredentialsCache, final MemberInteractor memberInteractor, final MyAdvantagePointsCache myAdvantagePointsCache) {
        // Makes the same module call as get(), but with no provider lookup and no null check.
        return instance.provideGetMemberPointsUseCase(loginCredentialsCache, memberInteractor, myAdvantagePointsCache);
    }
}
