/*
 * Builds a BookAFlightPresenter on each get() call. It takes one instance from each of the six
 * providers and passes them to the package-private constructor in its parameter order. It then
 * runs the members injector on the new presenter before returning it. The factory keeps no
 * presenter itself, so every get() yields a new one, and create() is a static shorthand for the
 * constructor.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookAFlightPresenter_Factory implements Factory<BookAFlightPresenter> {
  /**
   * Runs on each newly built presenter before get() returns it.
   */
  private final MembersInjector<BookAFlightPresenter> bookAFlightPresenterMembersInjector;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<CancelBookingUseCase> cancelBookingUseCaseProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private final Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider;

  public BookAFlightPresenter_Factory(
      MembersInjector<BookAFlightPresenter> bookAFlightPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider) {
    this.bookAFlightPresenterMembersInjector = bookAFlightPresenterMembersInjector;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.cancelBookingUseCaseProvider = cancelBookingUseCaseProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.contextProvider = contextProvider;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
    this.lastSelectedRouteCacheProvider = lastSelectedRouteCacheProvider;
  }

  @Override
  public BookAFlightPresenter get() {
    // The provider order must match the constructor's parameters: general params, cancel booking,
    // login cache, context, member, route cache. Two swapped providers of the same type would
    // still compile but wire the wrong dependency.
    return MembersInjectors.injectMembers(
        bookAFlightPresenterMembersInjector,
        new BookAFlightPresenter(
            getGeneralParamsUseCaseProvider.get(),
            cancelBookingUseCaseProvider.get(),
            loginCredentialsCacheProvider.get(),
            contextProvider.get(),
            getMemberUseCaseProvider.get(),
            lastSelectedRouteCacheProvider.get()));
  }

  public static Factory<BookAFlightPresenter> create(
      MembersInjector<BookAFlightPresenter> bookAFlightPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<CancelBookingUseCase> cancelBookingUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider) {
    return new BookAFlightPresenter_Factory(
        bookAFlightPresenterMembersInjector,
        getGeneralParamsUseCaseProvider,
        cancelBookingUseCaseProvider,
        loginCredentialsCacheProvider,
        contextProvider,
        getMemberUseCaseProvider,
        lastSelectedRouteCacheProvider);
  }
}
