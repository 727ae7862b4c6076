/*
 * Supplies GetPricingUseCase objects to Dagger. It resolves a PricingInteractor and a
 * LoginCredentialsCache from their providers and passes both to
 * OnlineCheckInModule.provideGetPricingUseCase. The factory holds only the module and the two
 * providers, so each get() resolves both dependencies again and builds through the module again.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideGetPricingUseCaseFactory implements Factory<GetPricingUseCase> {
  private final OnlineCheckInModule module;

  private final Provider<PricingInteractor> interactorProvider;

  /**
   * Login credentials cache handed to the module alongside the pricing interactor; it is resolved
   * lazily like the interactor.
   */
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  public OnlineCheckInModule_ProvideGetPricingUseCaseFactory(OnlineCheckInModule module,
      Provider<PricingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
  }

  @Override
  public GetPricingUseCase get() {
    // The interactor is resolved first and the credentials cache second, matching the module
    // method's parameters. If the module returns null, Preconditions throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideGetPricingUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetPricingUseCase> create(OnlineCheckInModule module,
      Provider<PricingInteractor> interactorProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
    // Static entry point equivalent to calling the constructor with the same arguments.
    return new OnlineCheckInModule_ProvideGetPricingUseCaseFactory(module, interactorProvider, loginCredentialsCacheProvider);
  }

  /** Proxies {@link OnlineCheckInModule#provideGetPricingUseCase(PricingInteractor, LoginCredentialsCache)}. */
  public static GetPricingUseCase proxyProvideGetPricingUseCase(OnlineCheckInModule instance,
      PricingInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
    // Passes ready dependencies straight to the module and skips the null check that get()
    // performs.
    return instance.provideGetPricingUseCase(interactor, loginCredentialsCache);
  }
}
