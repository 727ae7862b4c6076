/*
 * Fills BookAFlightFragment's presenter field from a Provider of BookAFlightPresenter.
 * injectMembers rejects a null fragment with NullPointerException and asks the provider for a
 * presenter on every call. The static injectPresenter does the same assignment without the null
 * check. The direct field write works because presenter is package-private and both classes share
 * a package.
 */
package com.valretor.biletsatis.view.bookaflight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAFlightFragment_MembersInjector implements MembersInjector<BookAFlightFragment> {
  private final Provider<BookAFlightPresenter> presenterProvider;

  public BookAFlightFragment_MembersInjector(Provider<BookAFlightPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookAFlightFragment> create(
      Provider<BookAFlightPresenter> presenterProvider) {
    return new BookAFlightFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookAFlightFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BookAFlightFragment instance, Provider<BookAFlightPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
