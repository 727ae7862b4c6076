/*
 * Builds a GetRequiredPointsUseCase for Dagger from a LoginCredentialsCache and a
 * PointsInteractor, both taken from their providers and handed to
 * PaymentModule.provideGetRequiredPointsUseCase. The module and providers are fixed at
 * construction, and get() resolves both dependencies anew on every call. The static proxy method
 * lets a caller that already holds both values call the module directly.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PointsInteractor;
import com.valretor.biletsatis.repository.usecase.GetRequiredPointsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetRequiredPointsUseCaseFactory implements Factory<GetRequiredPointsUseCase> {
  private final PaymentModule module;

  /**
   * Comes first to match the module method's order (cache, then interactor), so it is resolved
   * before the interactor on each get().
   */
  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<PointsInteractor> interactorProvider;

  public PaymentModule_ProvideGetRequiredPointsUseCaseFactory(
      PaymentModule module,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PointsInteractor> interactorProvider) {
    this.module = module;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetRequiredPointsUseCase get() {
    // Arguments are evaluated left to right before the module runs; a null return becomes a
    // NullPointerException with the message below, and no result is kept between calls.
    return Preconditions.checkNotNull(
        module.provideGetRequiredPointsUseCase(
            loginCredentialsCacheProvider.get(), interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetRequiredPointsUseCase> create(
      PaymentModule module,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<PointsInteractor> interactorProvider) {
    return new PaymentModule_ProvideGetRequiredPointsUseCaseFactory(
        module, loginCredentialsCacheProvider, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideGetRequiredPointsUseCase(com.valretor.biletsatis.repository.cache.LoginCredentialsCache, com.valretor.biletsatis.repository.interactor.PointsInteractor)}. */
  public static GetRequiredPointsUseCase proxyProvideGetRequiredPointsUseCase(
      PaymentModule instance,
      LoginCredentialsCache loginCredentialsCache,
      PointsInteractor interactor) {
    // Returns the module's value without the null check that get() performs.
    return instance.provideGetRequiredPointsUseCase(loginCredentialsCache, interactor);
  }
}
