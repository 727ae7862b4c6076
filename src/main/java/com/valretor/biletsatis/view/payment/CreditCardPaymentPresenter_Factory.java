/*
 * Builds a CreditCardPaymentPresenter on demand for Dagger. get() pulls one instance from each of
 * the four use-case providers and passes them to the constructor. It then runs the members
 * injector over the new presenter before returning it. Nothing is cached here, so every get() call
 * produces a new presenter. The static create method is a shortcut for the constructor.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.Get3DSecurityParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditCardPaymentPresenter_Factory implements Factory<CreditCardPaymentPresenter> {
  /**
   * Applied after construction to fill any injected members of the presenter; the constructor
   * covers only the four use cases.
   */
  private final MembersInjector<CreditCardPaymentPresenter>
      creditCardPaymentPresenterMembersInjector;

  /**
   * The providers are asked for their values once per get() call, not when the factory is built.
   */
  private final Provider<GetPaymentToolUseCase>
      getPaymentToolUseCaseProvider;

  private final Provider<Get3DSecurityParamsUseCase>
      get3DSecurityParamsUseCaseProvider;

  private final Provider<DoTicketingUseCase>
      doTicketingUseCaseProvider;

  private final Provider<BuyPriceFreezingUseCase>
      buyPriceFreezingUseCaseProvider;

  public CreditCardPaymentPresenter_Factory(
      MembersInjector<CreditCardPaymentPresenter> creditCardPaymentPresenterMembersInjector,
      Provider<GetPaymentToolUseCase> getPaymentToolUseCaseProvider,
      Provider<Get3DSecurityParamsUseCase> get3DSecurityParamsUseCaseProvider,
      Provider<DoTicketingUseCase> doTicketingUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider) {
    this.creditCardPaymentPresenterMembersInjector = creditCardPaymentPresenterMembersInjector;
    this.getPaymentToolUseCaseProvider = getPaymentToolUseCaseProvider;
    this.get3DSecurityParamsUseCaseProvider = get3DSecurityParamsUseCaseProvider;
    this.doTicketingUseCaseProvider = doTicketingUseCaseProvider;
    this.buyPriceFreezingUseCaseProvider = buyPriceFreezingUseCaseProvider;
  }

  @Override
  public CreditCardPaymentPresenter get() {
    // Arguments are passed positionally in the order the presenter's constructor declares them.
    return MembersInjectors.injectMembers(
        creditCardPaymentPresenterMembersInjector,
        new CreditCardPaymentPresenter(
            getPaymentToolUseCaseProvider.get(),
            get3DSecurityParamsUseCaseProvider.get(),
            doTicketingUseCaseProvider.get(),
            buyPriceFreezingUseCaseProvider.get()));
  }

  /**
   * Equivalent to the constructor, but returns the result as the Factory interface.
   */
  public static Factory<CreditCardPaymentPresenter> create(
      MembersInjector<CreditCardPaymentPresenter> creditCardPaymentPresenterMembersInjector,
      Provider<GetPaymentToolUseCase> getPaymentToolUseCaseProvider,
      Provider<Get3DSecurityParamsUseCase> get3DSecurityParamsUseCaseProvider,
      Provider<DoTicketingUseCase> doTicketingUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider) {
    return new CreditCardPaymentPresenter_Factory(
        creditCardPaymentPresenterMembersInjector,
        getPaymentToolUseCaseProvider,
        get3DSecurityParamsUseCaseProvider,
        doTicketingUseCaseProvider,
        buyPriceFreezingUseCaseProvider);
  }
}
