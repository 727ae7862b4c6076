/*
 * Supplies a GetAvailableDiscountsUseCase for Dagger through
 * PaymentModule.provideGetAvailableDiscountsUseCase, feeding it a PricingInteractor taken from the
 * stored provider. create() and the constructor only store references; get() does the work on each
 * call. The static proxy method is for callers that already hold the interactor.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetAvailableDiscountsUseCaseFactory implements Factory<GetAvailableDiscountsUseCase> {
  private final PaymentModule module;

  private final Provider<PricingInteractor> interactorProvider;

  public PaymentModule_ProvideGetAvailableDiscountsUseCaseFactory(
      PaymentModule module, Provider<PricingInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailableDiscountsUseCase get() {
    // The interactor is the only argument, so any other data the use case needs must come from the
    // module instance itself; a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetAvailableDiscountsUseCase(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAvailableDiscountsUseCase> create(
      PaymentModule module, Provider<PricingInteractor> interactorProvider) {
    return new PaymentModule_ProvideGetAvailableDiscountsUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideGetAvailableDiscountsUseCase(com.valretor.biletsatis.repository.interactor.PricingInteractor)}. */
  public static GetAvailableDiscountsUseCase proxyProvideGetAvailableDiscountsUseCase(
      PaymentModule instance, PricingInteractor interactor) {
    // Returns the module's result as is, without the null check.
    return instance.provideGetAvailableDiscountsUseCase(interactor);
  }
}
