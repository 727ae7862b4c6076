/*
 * Supplies the fragment's presenter field from a provider. injectMembers does this for a whole
 * instance and rejects null, while injectPresenter sets only that field and skips the null check.
 */
package com.valretor.biletsatis.view.ssr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSRExtraBaggageFragment_MembersInjector
    implements MembersInjector<SSRExtraBaggageFragment> {
  private final Provider<SSRExtraBaggagePresenter> presenterProvider;

  public SSRExtraBaggageFragment_MembersInjector(
      Provider<SSRExtraBaggagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SSRExtraBaggageFragment> create(
      Provider<SSRExtraBaggagePresenter> presenterProvider) {
    return new SSRExtraBaggageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SSRExtraBaggageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter comes back depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SSRExtraBaggageFragment instance,
      Provider<SSRExtraBaggagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
