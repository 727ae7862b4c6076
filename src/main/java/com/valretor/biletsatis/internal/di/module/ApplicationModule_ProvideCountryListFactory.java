/*
 * Supplies the list of CountryModel objects that ApplicationModule.provideCountryList builds from
 * an Android Context, which is resolved through a Provider each time get() runs. create() and the
 * constructor are interchangeable, and the static proxy bypasses both the provider and the null
 * check.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.model.member.CountryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCountryListFactory implements Factory<List<CountryModel>> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCountryListFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<CountryModel> get() {
    // Each get() resolves the Context and calls the module again. Any list building done by the
    // module is therefore repeated on every call, because this class keeps no result.
    List<CountryModel> result = module.provideCountryList(contextProvider.get());
    // An empty list passes this check. Only a null result throws NullPointerException.
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<CountryModel>> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCountryListFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideCountryList(Context)}. */
  public static List<CountryModel> proxyProvideCountryList(ApplicationModule instance, Context context) {
    return instance.provideCountryList(context);
  }
}
