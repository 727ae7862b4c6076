/*
 * Builds PurchaseWithPointsPresenter for Dagger. It holds one Provider per constructor argument
 * plus a members injector, and each get() pulls values from the providers, calls the constructor
 * and then runs member injection on the result. create is the static entry point a component uses
 * to wire in the providers. The provider order matches the presenter constructor's parameter
 * order, and get() relies on that because all eight values are passed by position.
 */
package com.valretor.biletsatis.view.payment;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.DoTicketingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPaymentToolUseCase;
import com.valretor.biletsatis.repository.usecase.GetRequiredPointsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchaseWithPointsPresenter_Factory implements Factory<PurchaseWithPointsPresenter> {
  /**
   * Runs on the new presenter after construction, for any field or method injection the presenter
   * declares.
   */
  private final MembersInjector<PurchaseWithPointsPresenter>
      purchaseWithPointsPresenterMembersInjector;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetRequiredPointsUseCase> getRequiredPointsUseCaseProvider;

  private final Provider<GetPaymentToolUseCase> getPaymentToolUseCaseProvider;

  private final Provider<DoTicketingUseCase> doTicketingUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider;

  /**
   * Supplies the Context whose string resources the presenter uses for the phone-code dialog
   * title.
   */
  private final Provider<Context> contextProvider;

  /**
   * Passed to the presenter, which parses the country phone-code list from it during construction.
   */
  private final Provider<CountryUtils> countryUtilsProvider;

  public PurchaseWithPointsPresenter_Factory(
      MembersInjector<PurchaseWithPointsPresenter> purchaseWithPointsPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetRequiredPointsUseCase> getRequiredPointsUseCaseProvider,
      Provider<GetPaymentToolUseCase> getPaymentToolUseCaseProvider,
      Provider<DoTicketingUseCase> doTicketingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.purchaseWithPointsPresenterMembersInjector =
        purchaseWithPointsPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getRequiredPointsUseCaseProvider = getRequiredPointsUseCaseProvider;
    this.getPaymentToolUseCaseProvider = getPaymentToolUseCaseProvider;
    this.doTicketingUseCaseProvider = doTicketingUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.buyPriceFreezingUseCaseProvider = buyPriceFreezingUseCaseProvider;
    this.contextProvider = contextProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  @Override
  public PurchaseWithPointsPresenter get() {
    return MembersInjectors.injectMembers(
        purchaseWithPointsPresenterMembersInjector,
        new PurchaseWithPointsPresenter(
            loginUseCaseProvider.get(),
            getRequiredPointsUseCaseProvider.get(),
            getPaymentToolUseCaseProvider.get(),
            doTicketingUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            buyPriceFreezingUseCaseProvider.get(),
            contextProvider.get(),
            countryUtilsProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface so callers do not
   * depend on this class.
   */
  public static Factory<PurchaseWithPointsPresenter> create(
      MembersInjector<PurchaseWithPointsPresenter> purchaseWithPointsPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetRequiredPointsUseCase> getRequiredPointsUseCaseProvider,
      Provider<GetPaymentToolUseCase> getPaymentToolUseCaseProvider,
      Provider<DoTicketingUseCase> doTicketingUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new PurchaseWithPointsPresenter_Factory(
        purchaseWithPointsPresenterMembersInjector,
        loginUseCaseProvider,
        getRequiredPointsUseCaseProvider,
        getPaymentToolUseCaseProvider,
        doTicketingUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        buyPriceFreezingUseCaseProvider,
        contextProvider,
        countryUtilsProvider);
  }
}
