/*
 * Provides a GetAvailablePriceFreezingOptionsUseCase to Dagger by passing a
 * PriceFreezingInteractor from its provider to
 * PaymentModule.provideGetAvailablePriceFreezingOptionsUseCase. The module and provider are
 * captured at construction and resolved on each get(). The static proxy method calls the module
 * method directly for callers that already have the interactor.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor;
import com.valretor.biletsatis.repository.usecase.GetAvailablePriceFreezingOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetAvailablePriceFreezingOptionsUseCaseFactory implements Factory<GetAvailablePriceFreezingOptionsUseCase> {
  private final PaymentModule module;

  private final Provider<PriceFreezingInteractor> interactorProvider;

  public PaymentModule_ProvideGetAvailablePriceFreezingOptionsUseCaseFactory(
      PaymentModule module, Provider<PriceFreezingInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailablePriceFreezingOptionsUseCase get() {
    // Re-queries the provider and re-invokes the module on every call; a null return becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetAvailablePriceFreezingOptionsUseCase(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAvailablePriceFreezingOptionsUseCase> create(
      PaymentModule module, Provider<PriceFreezingInteractor> interactorProvider) {
    return new PaymentModule_ProvideGetAvailablePriceFreezingOptionsUseCaseFactory(
        module, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideGetAvailablePriceFreezingOptionsUseCase(com.valretor.biletsatis.repository.interactor.PriceFreezingInteractor)}. */
  public static GetAvailablePriceFreezingOptionsUseCase
      proxyProvideGetAvailablePriceFreezingOptionsUseCase(
          PaymentModule instance, PriceFreezingInteractor interactor) {
    // No null check on this path, unlike get().
    return instance.provideGetAvailablePriceFreezingOptionsUseCase(interactor);
  }
}
