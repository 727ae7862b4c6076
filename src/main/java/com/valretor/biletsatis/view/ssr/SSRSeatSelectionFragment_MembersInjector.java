/*
 * Fills the presenter field of a seat selection fragment from a provider. The instance method
 * rejects a null fragment before it assigns; the static helper assigns directly. Both take a value
 * from the provider on each call.
 */
package com.valretor.biletsatis.view.ssr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSRSeatSelectionFragment_MembersInjector
    implements MembersInjector<SSRSeatSelectionFragment> {
  private final Provider<SSRSeatSelectionPresenter> presenterProvider;

  public SSRSeatSelectionFragment_MembersInjector(
      Provider<SSRSeatSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SSRSeatSelectionFragment> create(
      Provider<SSRSeatSelectionPresenter> presenterProvider) {
    return new SSRSeatSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SSRSeatSelectionFragment instance) {
    // Fails early with a clear message rather than letting the field write below throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SSRSeatSelectionFragment instance, Provider<SSRSeatSelectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
