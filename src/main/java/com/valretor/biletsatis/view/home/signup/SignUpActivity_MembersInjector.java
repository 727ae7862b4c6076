/*
 * Fills SignUpActivity's injected fields, presenter and countryUtils, from two providers.
 * injectMembers sets both, calling each provider afresh on every call. The static inject methods
 * set one field each, for callers that only need that field.
 */
package com.valretor.biletsatis.view.home.signup;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public SignUpActivity_MembersInjector(
      Provider<SignUpPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpPresenter> presenterProvider, Provider<CountryUtils> countryUtilsProvider) {
    return new SignUpActivity_MembersInjector(presenterProvider, countryUtilsProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Rejects a null target up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.countryUtils = countryUtilsProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the instance.
   */
  public static void injectPresenter(
      SignUpActivity instance, Provider<SignUpPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryUtils(
      SignUpActivity instance, Provider<CountryUtils> countryUtilsProvider) {
    instance.countryUtils = countryUtilsProvider.get();
  }
}
