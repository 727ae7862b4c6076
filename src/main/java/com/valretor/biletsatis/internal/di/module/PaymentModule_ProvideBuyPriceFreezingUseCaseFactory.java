/*
 * Supplies a BuyPriceFreezingUseCase to Dagger by pulling a PriceFreezingInteractor and a
 * LoginCredentialsCache from their providers and passing both to
 * PaymentModule.provideBuyPriceFreezingUseCase. The constructor or create() stores the module and
 * the two providers once, and get() resolves them afresh on every call. The static proxy method is
 * the direct path for callers that already hold both arguments.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideBuyPriceFreezingUseCaseFactory implements Factory<BuyPriceFreezingUseCase> {
  private final PaymentModule module;

  /**
   * Resolved before the cache provider on each get(), because Java evaluates the module call's
   * arguments left to right.
   */
  private final Provider<PriceFreezingInteractor> interactorProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public PaymentModule_ProvideBuyPriceFreezingUseCaseFactory(
      PaymentModule module,
      Provider<PriceFreezingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public BuyPriceFreezingUseCase get() {
    // A null from the module method becomes a NullPointerException carrying this message, so
    // consumers never receive null; nothing is cached here, so each call goes through the module
    // again.
    return Preconditions.checkNotNull(
        module.provideBuyPriceFreezingUseCase(
            interactorProvider.get(), loginCredentialsCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyPriceFreezingUseCase> create(
      PaymentModule module,
      Provider<PriceFreezingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    return new PaymentModule_ProvideBuyPriceFreezingUseCaseFactory(
        module, interactorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link PaymentModule#provideBuyPriceFreezingUseCase(com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor, com.valretor.biletsatis.repository.cache.LoginCredentialsCache)}. */
  public static BuyPriceFreezingUseCase proxyProvideBuyPriceFreezingUseCase(
      PaymentModule instance,
      PriceFreezingInteractor interactor,
      LoginCredentialsCache loginCredentialsCache) {
    // Unlike get(), this path returns the module's result without the null check.
    return instance.provideBuyPriceFreezingUseCase(interactor, loginCredentialsCache);
  }
}
