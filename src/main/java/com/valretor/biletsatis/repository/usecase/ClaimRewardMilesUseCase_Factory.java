/*
 * Dagger factory for ClaimRewardMilesUseCase. It keeps providers for the member interactor and the
 * login credentials cache. Each get() builds a new use case from fresh provider values and passes
 * it through the members injector, which returns the same object. create() builds the factory from
 * the injector and the two providers.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClaimRewardMilesUseCase_Factory implements Factory<ClaimRewardMilesUseCase> {
  private final MembersInjector<ClaimRewardMilesUseCase> claimRewardMilesUseCaseMembersInjector;

  private final Provider<MemberInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public ClaimRewardMilesUseCase_Factory(
      MembersInjector<ClaimRewardMilesUseCase> claimRewardMilesUseCaseMembersInjector,
      Provider<MemberInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.claimRewardMilesUseCaseMembersInjector = claimRewardMilesUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public ClaimRewardMilesUseCase get() {
    // The providers are called in constructor order: interactor, then credentials cache.
    return MembersInjectors.injectMembers(
        claimRewardMilesUseCaseMembersInjector,
        new ClaimRewardMilesUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Returns a new factory holding the arguments. No dependency is resolved until get().
   */
  public static Factory<ClaimRewardMilesUseCase> create(
      MembersInjector<ClaimRewardMilesUseCase> claimRewardMilesUseCaseMembersInjector,
      Provider<MemberInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new ClaimRewardMilesUseCase_Factory(
        claimRewardMilesUseCaseMembersInjector, interactorProvider, loginCredentialsCacheProvider);
  }
}
