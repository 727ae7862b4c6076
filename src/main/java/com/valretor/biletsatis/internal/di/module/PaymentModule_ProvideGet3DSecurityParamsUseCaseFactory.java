/*
 * Produces a Get3DSecurityParamsUseCase for Dagger by fetching a PaymentInteractor from its
 * provider and passing it to PaymentModule.provideGet3DSecurityParamsUseCase. Module and provider
 * are stored once; get() resolves the interactor on every call, and the static proxy method takes
 * the interactor directly.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.usecase.Get3DSecurityParamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvideGet3DSecurityParamsUseCaseFactory implements Factory<Get3DSecurityParamsUseCase> {
  private final PaymentModule module;

  private final Provider<PaymentInteractor> interactorProvider;

  public PaymentModule_ProvideGet3DSecurityParamsUseCaseFactory(
      PaymentModule module, Provider<PaymentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Get3DSecurityParamsUseCase get() {
    // Each call asks the provider again and invokes the module method, rejecting a null result
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGet3DSecurityParamsUseCase(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Get3DSecurityParamsUseCase> create(
      PaymentModule module, Provider<PaymentInteractor> interactorProvider) {
    return new PaymentModule_ProvideGet3DSecurityParamsUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link PaymentModule#provideGet3DSecurityParamsUseCase(com.valretor.biletsatis.repository.interactor.PaymentInteractor)}. */
  public static Get3DSecurityParamsUseCase proxyProvideGet3DSecurityParamsUseCase(
      PaymentModule instance, PaymentInteractor interactor) {
    // Skips the null check that get() applies.
    return instance.provideGet3DSecurityParamsUseCase(interactor);
  }
}
