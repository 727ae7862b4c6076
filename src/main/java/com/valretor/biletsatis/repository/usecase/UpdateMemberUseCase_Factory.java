/*
 * Supplies UpdateMemberUseCase instances to Dagger. It holds a members injector and three
 * providers, one for the MemberInteractor, one for the LoginCredentialsCache and one for the
 * MemberCache. get() requests one value from each provider and passes them to the constructor in
 * that order. It then applies the members injector to the new object and returns it. create() is
 * the static way to build the factory from the same four collaborators.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateMemberUseCase_Factory implements Factory<UpdateMemberUseCase> {
    private final MembersInjector<UpdateMemberUseCase> updateMemberUseCaseMembersInjector;
    private final Provider<MemberInteractor> interactorProvider;
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<MemberCache> memberCacheProvider;

    public UpdateMemberUseCase_Factory(
            MembersInjector<UpdateMemberUseCase> updateMemberUseCaseMembersInjector,
            Provider<MemberInteractor> interactorProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
            Provider<MemberCache> memberCacheProvider) {
        this.updateMemberUseCaseMembersInjector = updateMemberUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.memberCacheProvider = memberCacheProvider;
    }

    @Override
    public UpdateMemberUseCase get() {
        // Arguments are evaluated left to right, so the providers are called in the order
        // interactor, credentials cache, member cache. Each call yields a new use case whose
        // injected fields are set after construction.
        return MembersInjectors.injectMembers(
                updateMemberUseCaseMembersInjector,
                new UpdateMemberUseCase(
                        interactorProvider.get(),
                        loginCredentialsCacheProvider.get(),
                        memberCacheProvider.get()));
    }

    /**
     * Its parameter order matches the constructor, so swapping the two cache providers here would
     * fail to compile.
     */
    public static Factory<UpdateMemberUseCase> create(
            MembersInjector<UpdateMemberUseCase> updateMemberUseCaseMembersInjector,
            Provider<MemberInteractor> interactorProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
            Provider<MemberCache> memberCacheProvider) {
        return new UpdateMemberUseCase_Factory(
                updateMemberUseCaseMembersInjector,
                interactorProvider,
                loginCredentialsCacheProvider,
                memberCacheProvider);
    }
}
