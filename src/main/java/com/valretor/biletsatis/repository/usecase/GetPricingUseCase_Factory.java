/*
 * Builds GetPricingUseCase for Dagger. get() takes an interactor and a credentials cache from
 * their providers, constructs the use case, runs the members injector on it and returns it.
 * create() builds the factory from the same three arguments.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPricingUseCase_Factory implements Factory<GetPricingUseCase> {
  /**
   * Applies any field or method injection after the constructor.
   */
  private final MembersInjector<GetPricingUseCase> getPricingUseCaseMembersInjector;

  private final Provider<PricingInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public GetPricingUseCase_Factory(
      MembersInjector<GetPricingUseCase> getPricingUseCaseMembersInjector,
      Provider<PricingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.getPricingUseCaseMembersInjector = getPricingUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetPricingUseCase get() {
    // A new instance is returned on every call, so a request set on one use case is not shared
    // with another.
    return MembersInjectors.injectMembers(
        getPricingUseCaseMembersInjector,
        new GetPricingUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  public static Factory<GetPricingUseCase> create(
      MembersInjector<GetPricingUseCase> getPricingUseCaseMembersInjector,
      Provider<PricingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new GetPricingUseCase_Factory(
        getPricingUseCaseMembersInjector, interactorProvider, loginCredentialsCacheProvider);
  }
}
