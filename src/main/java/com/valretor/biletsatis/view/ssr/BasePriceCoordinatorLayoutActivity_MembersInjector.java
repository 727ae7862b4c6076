/*
 * Dagger members injector for BasePriceCoordinatorLayoutActivity. The component hands it a
 * presenter provider, and injectMembers sets the activity's presenter field from that provider. It
 * must run before anything reads the presenter, because the activity does not fill that field
 * itself.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.view.pricing.BasePricingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePriceCoordinatorLayoutActivity_MembersInjector
    implements MembersInjector<BasePriceCoordinatorLayoutActivity> {
  private final Provider<BasePricingPresenter> presenterProvider;

  public BasePriceCoordinatorLayoutActivity_MembersInjector(
      Provider<BasePricingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasePriceCoordinatorLayoutActivity> create(
      Provider<BasePricingPresenter> presenterProvider) {
    return new BasePriceCoordinatorLayoutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasePriceCoordinatorLayoutActivity instance) {
    // A null activity is rejected up front, so the failure names the cause rather than appearing
    // at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call per injection.
    instance.presenter = presenterProvider.get();
  }
}
