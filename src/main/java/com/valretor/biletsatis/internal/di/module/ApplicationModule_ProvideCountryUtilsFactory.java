/*
 * Builds CountryUtils from a list of CountryModel by handing the list to
 * ApplicationModule.provideCountryUtils. The list comes from a Provider that is queried inside
 * get() and never in the constructor, so it is resolved only when a CountryUtils is actually
 * requested.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCountryUtilsFactory implements Factory<CountryUtils> {
  private final ApplicationModule module;

  /**
   * Holding the provider instead of a list defers resolving the country list until get().
   */
  private final Provider<List<CountryModel>> countryListProvider;

  public ApplicationModule_ProvideCountryUtilsFactory(ApplicationModule module, Provider<List<CountryModel>> countryListProvider) {
    this.module = module;
    this.countryListProvider = countryListProvider;
  }

  @Override
  public CountryUtils get() {
    // The list is fetched at call time and passed straight to the module. This class neither
    // copies nor inspects it.
    CountryUtils result = module.provideCountryUtils(countryListProvider.get());
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryUtils> create(ApplicationModule module, Provider<List<CountryModel>> countryListProvider) {
    return new ApplicationModule_ProvideCountryUtilsFactory(module, countryListProvider);
  }

  /** Proxies {@link ApplicationModule#provideCountryUtils(List)}. */
  public static CountryUtils proxyProvideCountryUtils(ApplicationModule instance, List<CountryModel> list) {
    // The caller supplies the list and receives the module's result as is, without the null check
    // that get() applies.
    return instance.provideCountryUtils(list);
  }
}
