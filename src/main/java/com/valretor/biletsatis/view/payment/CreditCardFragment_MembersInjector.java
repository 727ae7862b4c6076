/*
 * Sets the fragment's injected presenter field from a provider, either through injectMembers,
 * which rejects a null fragment, or through the static injectPresenter, which does no null check.
 * Each call asks the provider for a presenter, so whether instances are shared depends on the
 * provider's scope.
 */
package com.valretor.biletsatis.view.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardFragment_MembersInjector
    implements MembersInjector<CreditCardFragment> {
  private final Provider<CreditCardPaymentPresenter> presenterProvider;

  public CreditCardFragment_MembersInjector(Provider<CreditCardPaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreditCardFragment> create(
      Provider<CreditCardPaymentPresenter> presenterProvider) {
    return new CreditCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreditCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreditCardFragment instance, Provider<CreditCardPaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
