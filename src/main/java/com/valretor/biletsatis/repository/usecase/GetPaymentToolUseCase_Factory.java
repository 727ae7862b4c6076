/*
 * Builds GetPaymentToolUseCase for Dagger. get() takes a request and an interactor from their
 * providers, constructs the use case, applies the members injector and returns it. create() builds
 * the factory from the same three arguments.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.PaymentInteractor;
import com.valretor.biletsatis.repository.service.request.GetPaymentToolRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPaymentToolUseCase_Factory implements Factory<GetPaymentToolUseCase> {
  /**
   * Runs field or method injection on each new use case after construction.
   */
  private final MembersInjector<GetPaymentToolUseCase> getPaymentToolUseCaseMembersInjector;

  private final Provider<GetPaymentToolRequest> requestProvider;

  private final Provider<PaymentInteractor> interactorProvider;

  public GetPaymentToolUseCase_Factory(
      MembersInjector<GetPaymentToolUseCase> getPaymentToolUseCaseMembersInjector,
      Provider<GetPaymentToolRequest> requestProvider,
      Provider<PaymentInteractor> interactorProvider) {
    this.getPaymentToolUseCaseMembersInjector = getPaymentToolUseCaseMembersInjector;
    this.requestProvider = requestProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetPaymentToolUseCase get() {
    // The request provider is queried on every call. Each use case starts with whatever request
    // the provider gives at that moment, until setRequest replaces it.
    return MembersInjectors.injectMembers(
        getPaymentToolUseCaseMembersInjector,
        new GetPaymentToolUseCase(requestProvider.get(), interactorProvider.get()));
  }

  public static Factory<GetPaymentToolUseCase> create(
      MembersInjector<GetPaymentToolUseCase> getPaymentToolUseCaseMembersInjector,
      Provider<GetPaymentToolRequest> requestProvider,
      Provider<PaymentInteractor> interactorProvider) {
    return new GetPaymentToolUseCase_Factory(
        getPaymentToolUseCaseMembersInjector, requestProvider, interactorProvider);
  }
}
