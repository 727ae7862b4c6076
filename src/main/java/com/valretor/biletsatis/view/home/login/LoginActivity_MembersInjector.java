/*
 * Sets LoginActivity's injected presenter and countryUtils fields from their Providers;
 * initializeInjector triggers this through the login component.
 */
package com.valretor.biletsatis.view.home.login;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<CountryUtils> countryUtilsProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, countryUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails at once with a NullPointerException instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether instances are shared depends on their
    // scope.
    instance.presenter = presenterProvider.get();
    instance.countryUtils = countryUtilsProvider.get();
  }

  /**
   * Static helpers set a single field each from the given provider.
   */
  public static void injectPresenter(
      LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryUtils(
      LoginActivity instance, Provider<CountryUtils> countryUtilsProvider) {
    instance.countryUtils = countryUtilsProvider.get();
  }
}
