/*
 * Fills the activity's injected presenter and countryUtils fields from the providers it was built
 * with. The component calls injectMembers during inject(this); each static helper sets one field
 * from its provider.
 */
package com.valretor.biletsatis.view.home.forgotpassword;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new ForgotPasswordActivity_MembersInjector(presenterProvider, countryUtilsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A null activity is rejected up front instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers afresh; whether the same presenter comes back depends on
    // the provider's scoping.
    instance.presenter = presenterProvider.get();
    instance.countryUtils = countryUtilsProvider.get();
  }

  public static void injectPresenter(
      ForgotPasswordActivity instance, Provider<ForgotPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryUtils(
      ForgotPasswordActivity instance, Provider<CountryUtils> countryUtilsProvider) {
    instance.countryUtils = countryUtilsProvider.get();
  }
}
