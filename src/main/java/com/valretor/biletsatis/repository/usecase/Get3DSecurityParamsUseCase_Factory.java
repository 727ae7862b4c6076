/*
 * Dagger factory that builds Get3DSecurityParamsUseCase from a PaymentInteractor provider and then
 * applies the members injector to the new instance.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Get3DSecurityParamsUseCase_Factory implements Factory<Get3DSecurityParamsUseCase> {
  private final MembersInjector<Get3DSecurityParamsUseCase> get3DSecurityParamsUseCaseMembersInjector;

  private final Provider<PaymentInteractor> interactorProvider;

  /**
   * Keeps the injector and the provider; the provider is asked for an interactor only in get().
   */
  public Get3DSecurityParamsUseCase_Factory(
      MembersInjector<Get3DSecurityParamsUseCase> get3DSecurityParamsUseCaseMembersInjector,
      Provider<PaymentInteractor> interactorProvider) {
    this.get3DSecurityParamsUseCaseMembersInjector = get3DSecurityParamsUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Get3DSecurityParamsUseCase get() {
    // Makes a new use case per call, so a request set on one is not seen by another.
    return MembersInjectors.injectMembers(
        get3DSecurityParamsUseCaseMembersInjector,
        new Get3DSecurityParamsUseCase(interactorProvider.get()));
  }

  /**
   * Static factory method that does the same as calling the constructor.
   */
  public static Factory<Get3DSecurityParamsUseCase> create(
      MembersInjector<Get3DSecurityParamsUseCase> get3DSecurityParamsUseCaseMembersInjector,
      Provider<PaymentInteractor> interactorProvider) {
    return new Get3DSecurityParamsUseCase_Factory(
        get3DSecurityParamsUseCaseMembersInjector, interactorProvider);
  }
}
