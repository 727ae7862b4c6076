/*
 * Builds a DoTicketingUseCase for Dagger from a LoginCredentialsCache and a PaymentInteractor,
 * each fetched from its provider, via PaymentModule.provideDoTicketingUseCase. The stored module
 * and providers are fixed at construction, and get() asks the providers anew on every call. The
 * static proxy method calls the module directly with ready-made arguments.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideDoTicketingUseCaseFactory implements Factory<DoTicketingUseCase> {
  private final PaymentModule module;

  /**
   * Listed before the interactor to match the module method's parameter order (cache, interactor),
   * which is also the order the providers are queried in get().
   */
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<PaymentInteractor> interactorProvider;

  public PaymentModule_ProvideDoTicketingUseCaseFactory(
      PaymentModule module,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DoTicketingUseCase get() {
    // Throws NullPointerException with the message below if the module returns null; no instance
    // is kept, so repeated calls each invoke the module method.
    return Preconditions.checkNotNull(
        module.provideDoTicketingUseCase(
            loginCredentialsCacheProvider.get(), interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoTicketingUseCase> create(
      PaymentModule module,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PaymentInteractor> interactorProvider) {
    return new PaymentModule_ProvideDoTicketingUseCaseFactory(
        module, loginCredentialsCacheProvider, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideDoTicketingUseCase(com.valretor.biletsatis.repository.cache.LoginCredentialsCache, com.valretor.biletsatis.repository.interactor.PaymentInteractor)}. */
  public static DoTicketingUseCase proxyProvideDoTicketingUseCase(
      PaymentModule instance,
      LoginCredentialsCache loginCredentialsCache,
      PaymentInteractor interactor) {
    // Returns whatever the module yields, with no null check.
    return instance.provideDoTicketingUseCase(loginCredentialsCache, interactor);
  }
}
