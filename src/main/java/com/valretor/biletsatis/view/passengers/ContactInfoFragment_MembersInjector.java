/*
 * Fills the two injected fields of ContactInfoFragment from providers. injectMembers sets both
 * fields and rejects a null instance, while each static helper sets one field. Every call asks its
 * provider for a value, and the provider's scope decides whether that value is shared.
 */
package com.valretor.biletsatis.view.passengers;

import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoFragment_MembersInjector
    implements MembersInjector<ContactInfoFragment> {
  private final Provider<ContactInfoPresenter> presenterProvider;

  private final Provider<CountryUtils> countryUtilsProvider;

  public ContactInfoFragment_MembersInjector(
      Provider<ContactInfoPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.countryUtilsProvider = countryUtilsProvider;
  }

  public static MembersInjector<ContactInfoFragment> create(
      Provider<ContactInfoPresenter> presenterProvider,
      Provider<CountryUtils> countryUtilsProvider) {
    return new ContactInfoFragment_MembersInjector(presenterProvider, countryUtilsProvider);
  }

  @Override
  public void injectMembers(ContactInfoFragment instance) {
    // Fails at once with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.countryUtils = countryUtilsProvider.get();
  }

  public static void injectPresenter(
      ContactInfoFragment instance, Provider<ContactInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectCountryUtils(
      ContactInfoFragment instance, Provider<CountryUtils> countryUtilsProvider) {
    instance.countryUtils = countryUtilsProvider.get();
  }
}
