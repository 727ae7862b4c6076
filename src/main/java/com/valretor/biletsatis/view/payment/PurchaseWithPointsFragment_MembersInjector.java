/*
 * Fills a points-payment fragment's two injected fields from the providers given at construction.
 * injectMembers sets both fields at once, while each static helper sets one field from a provider
 * passed in.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseWithPointsFragment_MembersInjector
    implements MembersInjector<PurchaseWithPointsFragment> {
  /**
   * get is called on every injection, so each call receives whatever the provider returns at that
   * moment.
   */
  private final Provider<PurchaseWithPointsPresenter> presenterProvider;
  private final Provider<CountryUtils> countryUtilsProvider;

  public PurchaseWithPointsFragment_MembersInjector(
      Provider<PurchaseWithPointsPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  public static MembersInjector<PurchaseWithPointsFragment> create(
      Provider<PurchaseWithPointsPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new PurchaseWithPointsFragment_MembersInjector(presenterProvider, countryUtilsProvider);
  }

  @Override
  public void injectMembers(PurchaseWithPointsFragment instance) {
    // A null fragment is rejected with an exception before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.countryUtils = countryUtilsProvider.get();
  }

  /**
   * Sets only the presenter and leaves the country helper as it was.
   */
  public static void injectPresenter(PurchaseWithPointsFragment instance,
      Provider<PurchaseWithPointsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryUtils(PurchaseWithPointsFragment instance,
      Provider<CountryUtils> countryUtilsProvider) {
    instance.countryUtils = countryUtilsProvider.get();
  }
}
