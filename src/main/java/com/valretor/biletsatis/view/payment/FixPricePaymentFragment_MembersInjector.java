/*
 * Implements Dagger's MembersInjector for the payment fragment: it takes a Provider for the
 * presenter and assigns what it supplies to the fragment's package-visible presenter field.
 */
package com.valretor.biletsatis.view.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixPricePaymentFragment_MembersInjector implements MembersInjector<FixPricePaymentFragment> {
  private final Provider<FixPricePaymentPresenter> presenterProvider;

  public FixPricePaymentFragment_MembersInjector(Provider<FixPricePaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FixPricePaymentFragment> create(Provider<FixPricePaymentPresenter> presenterProvider) {
    return new FixPricePaymentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FixPricePaymentFragment instance) {
    // Rejects null with a NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, and the scope of the binding decides
    // whether the instance is shared.
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static variant with no null check, so a null instance fails on the assignment.
   */
  public static void injectPresenter(FixPricePaymentFragment instance, Provider<FixPricePaymentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
