/*
 * Fills the fragment's injected presenter field with a value taken from a Provider. This can go
 * through an instance built by create and its injectMembers, or through the static
 * injectPresenter.
 */
package com.valretor.biletsatis.view.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInApisDialogFragment_MembersInjector implements MembersInjector<CheckInApisDialogFragment> {
  private final Provider<CheckInApisPresenter> presenterProvider;

  public CheckInApisDialogFragment_MembersInjector(Provider<CheckInApisPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CheckInApisDialogFragment instance) {
    // A null fragment is rejected with a NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CheckInApisDialogFragment> create(
      Provider<CheckInApisPresenter> presenterProvider) {
    return new CheckInApisDialogFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      CheckInApisDialogFragment instance, Provider<CheckInApisPresenter> presenterProvider) {
    // Unlike injectMembers, this has no null check. Each call asks the provider for a fresh value.
    instance.presenter = presenterProvider.get();
  }
}
