/*
 * Sets PaymentFragment's presenter field from a provider. The instance method rejects a null
 * fragment with NullPointerException, while the static helper does no check. Each injection calls
 * get() anew, so whether fragments share one presenter depends on how the provider is scoped.
 */
package com.valretor.biletsatis.view.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<DiscountsPresenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<DiscountsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(Provider<DiscountsPresenter> presenterProvider) {
    return new PaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PaymentFragment instance, Provider<DiscountsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
