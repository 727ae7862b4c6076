/*
 * Dagger factory for BuyPriceFreezingUseCase. It holds providers for the interactor and the login
 * credentials cache plus a members injector. Each get() constructs a new use case from fresh
 * provider values, then hands it to the injector, which returns the same instance. create() is the
 * static way to build the factory from those three parts.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuyPriceFreezingUseCase_Factory implements Factory<BuyPriceFreezingUseCase> {
  private final MembersInjector<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseMembersInjector;

  private final Provider<PriceFreezingInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public BuyPriceFreezingUseCase_Factory(
      MembersInjector<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseMembersInjector,
      Provider<PriceFreezingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.buyPriceFreezingUseCaseMembersInjector = buyPriceFreezingUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public BuyPriceFreezingUseCase get() {
    // The interactor is provided before the cache, matching the constructor's parameter order.
    return MembersInjectors.injectMembers(
        buyPriceFreezingUseCaseMembersInjector,
        new BuyPriceFreezingUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()));
  }

  /**
   * Returns a new factory each call. It stores the arguments only and resolves no dependency yet.
   */
  public static Factory<BuyPriceFreezingUseCase> create(
      MembersInjector<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseMembersInjector,
      Provider<PriceFreezingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new BuyPriceFreezingUseCase_Factory(
        buyPriceFreezingUseCaseMembersInjector, interactorProvider, loginCredentialsCacheProvider);
  }
}
