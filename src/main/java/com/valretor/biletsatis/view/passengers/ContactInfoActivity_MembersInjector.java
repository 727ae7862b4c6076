/*
 * Dagger member injector for ContactInfoActivity that fills the inherited presenter field, typed
 * as BasePricingPresenter, from its provider.
 */
package com.valretor.biletsatis.view.passengers;

import com.valretor.biletsatis.view.pricing.BasePricingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInfoActivity_MembersInjector implements MembersInjector<ContactInfoActivity> {
  private final Provider<BasePricingPresenter> presenterProvider;

  public ContactInfoActivity_MembersInjector(Provider<BasePricingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactInfoActivity> create(Provider<BasePricingPresenter> presenterProvider) {
    return new ContactInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactInfoActivity instance) {
    // Null activities are rejected with NullPointerException; otherwise each call assigns one
    // value taken from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
