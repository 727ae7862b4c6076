/*
 * Supplies a GetPaymentToolUseCase to Dagger by passing a PaymentInteractor from its provider to
 * PaymentModule.provideGetPaymentToolUseCase. References are stored at construction and resolved
 * on every get(); the static proxy method takes the interactor directly.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideGetPaymentToolUseCaseFactory implements Factory<GetPaymentToolUseCase> {
  private final PaymentModule module;

  private final Provider<PaymentInteractor> interactorProvider;

  public PaymentModule_ProvideGetPaymentToolUseCaseFactory(
      PaymentModule module, Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetPaymentToolUseCase get() {
    // Each call fetches the interactor again and invokes the module; a null result is rejected
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetPaymentToolUseCase(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetPaymentToolUseCase> create(
      PaymentModule module, Provider<PaymentInteractor> interactorProvider) {
    return new PaymentModule_ProvideGetPaymentToolUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideGetPaymentToolUseCase(com.valretor.biletsatis.repository.interactor.PaymentInteractor)}. */
  public static GetPaymentToolUseCase proxyProvideGetPaymentToolUseCase(
      PaymentModule instance, PaymentInteractor interactor) {
    // Unlike get(), the module's result is not null-checked here.
    return instance.provideGetPaymentToolUseCase(interactor);
  }
}
