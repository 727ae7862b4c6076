/*
 * Builds the sign-up use case for SignUpModule by taking a MemberInteractor and a MemberCache from
 * their providers on each get() and passing them to the module.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final SignUpModule module;

  private final Provider<MemberInteractor> memberInteractorProvider;

  private final Provider<MemberCache> memberCacheProvider;

  /**
   * The two providers are only stored here; their get() runs later, interactor before cache.
   */
  public SignUpModule_ProvideSignUpUseCaseFactory(SignUpModule module, Provider<MemberInteractor> memberInteractorProvider, Provider<MemberCache> memberCacheProvider) {  
    this.module = module;
    this.memberInteractorProvider = memberInteractorProvider;
    this.memberCacheProvider = memberCacheProvider;
  }

  @Override
  public SignUpUseCase get() {    
    // Makes a fresh module call on each invocation; NullPointerException carrying the message
    // below is thrown if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideSignUpUseCase(memberInteractorProvider.get(), memberCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpUseCase> create(SignUpModule module, Provider<MemberInteractor> memberInteractorProvider, Provider<MemberCache> memberCacheProvider) {  
    return new SignUpModule_ProvideSignUpUseCaseFactory(module, memberInteractorProvider, memberCacheProvider);
  }

  /** Proxies {@link SignUpModule#provideSignUpUseCase(MemberInteractor, MemberCache)}. */
  public static SignUpUseCase proxyProvideSignUpUseCase(SignUpModule instance, MemberInteractor interactor, MemberCache cache) {  
    // Direct module call with the caller's interactor and cache; no provider and no null check are
    // involved.
    return instance.provideSignUpUseCase(interactor, cache);
  }
}
