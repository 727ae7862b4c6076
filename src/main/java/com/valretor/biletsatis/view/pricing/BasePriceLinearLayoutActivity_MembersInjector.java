/*
 * Dagger field injector for BasePriceLinearLayoutActivity. injectMembers sets the activity's
 * presenter field from the provider on each call. A null activity is rejected with a
 * NullPointerException.
 */
package com.valretor.biletsatis.view.pricing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePriceLinearLayoutActivity_MembersInjector
    implements MembersInjector<BasePriceLinearLayoutActivity> {
  private final Provider<BasePricingPresenter> presenterProvider;

  public BasePriceLinearLayoutActivity_MembersInjector(
      Provider<BasePricingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasePriceLinearLayoutActivity> create(
      Provider<BasePricingPresenter> presenterProvider) {
    return new BasePriceLinearLayoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasePriceLinearLayoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly from outside the class, which is why presenter cannot be
    // private.
    instance.presenter = presenterProvider.get();
  }
}
