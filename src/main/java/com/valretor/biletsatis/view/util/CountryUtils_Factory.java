/*
 * Dagger factory for CountryUtils: each get() call asks the injected provider for the country list
 * and builds a new CountryUtils from it, and create() is the static entry point that wraps a
 * provider in a factory.
 */
package com.valretor.biletsatis.view.util;

import com.valretor.biletsatis.model.member.CountryModel;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CountryUtils_Factory implements Factory<CountryUtils> {
  private final Provider<List<CountryModel>> countryListProvider;

  public CountryUtils_Factory(Provider<List<CountryModel>> countryListProvider) {
    this.countryListProvider = countryListProvider;
  }

  @Override
  public CountryUtils get() {
    return new CountryUtils(countryListProvider.get());
  }

  public static Factory<CountryUtils> create(Provider<List<CountryModel>> countryListProvider) {
    return new CountryUtils_Factory(countryListProvider);
  }
}
