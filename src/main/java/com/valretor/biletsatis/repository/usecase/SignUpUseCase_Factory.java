/*
 * Supplies SignUpUseCase instances to Dagger. get() requests a MemberInteractor and a MemberCache
 * from their providers and passes both to the constructor. It then applies the members injector to
 * the new object and returns it. create() builds the factory from the injector and the two
 * providers.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
    private final MembersInjector<SignUpUseCase> signUpUseCaseMembersInjector;
    private final Provider<MemberInteractor> interactorProvider;
    private final Provider<MemberCache> memberCacheProvider;

    public SignUpUseCase_Factory(
            MembersInjector<SignUpUseCase> signUpUseCaseMembersInjector,
            Provider<MemberInteractor> interactorProvider,
            Provider<MemberCache> memberCacheProvider) {
        this.signUpUseCaseMembersInjector = signUpUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
        this.memberCacheProvider = memberCacheProvider;
    }

    @Override
    public SignUpUseCase get() {
        // Java evaluates arguments left to right, so the interactor provider is called before the
        // cache provider on each call. A new use case is returned every time.
        return MembersInjectors.injectMembers(
                signUpUseCaseMembersInjector,
                new SignUpUseCase(interactorProvider.get(), memberCacheProvider.get()));
    }

    public static Factory<SignUpUseCase> create(
            MembersInjector<SignUpUseCase> signUpUseCaseMembersInjector,
            Provider<MemberInteractor> interactorProvider,
            Provider<MemberCache> memberCacheProvider) {
        return new SignUpUseCase_Factory(
                signUpUseCaseMembersInjector, interactorProvider, memberCacheProvider);
    }
}
