/*
 * Dagger factory that builds a TimeTablePresenter. Each get call takes one instance from every
 * provider, passes them to the package-private constructor in its parameter order, and then runs
 * the members injector on the new object. The factory caches nothing itself, so every get call
 * builds a new presenter.
 */
package com.valretor.biletsatis.view.timetable;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeTablePresenter_Factory implements Factory<TimeTablePresenter> {
  private final MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetMemberUseCase> getMemberUseCaseProvider;

  private final Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider;

  public TimeTablePresenter_Factory(
      MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider) {
    this.timeTablePresenterMembersInjector = timeTablePresenterMembersInjector;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    this.contextProvider = contextProvider;
    this.getMemberUseCaseProvider = getMemberUseCaseProvider;
    this.lastSelectedRouteCacheProvider = lastSelectedRouteCacheProvider;
  }

  @Override
  public TimeTablePresenter get() {
    // The argument order must match the constructor: general-params use case, login cache,
    // context, member use case, route cache. A mismatch of two same-typed providers would not be
    // caught by the compiler.
    return MembersInjectors.injectMembers(
        timeTablePresenterMembersInjector,
        new TimeTablePresenter(
            getGeneralParamsUseCaseProvider.get(),
            loginCredentialsCacheProvider.get(),
            contextProvider.get(),
            getMemberUseCaseProvider.get(),
            lastSelectedRouteCacheProvider.get()));
  }

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public static Factory<TimeTablePresenter> create(
      MembersInjector<TimeTablePresenter> timeTablePresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
      Provider<Context> contextProvider,
      Provider<GetMemberUseCase> getMemberUseCaseProvider,
      Provider<LastSelectedRouteCache> lastSelectedRouteCacheProvider) {
    return new TimeTablePresenter_Factory(
        timeTablePresenterMembersInjector,
        getGeneralParamsUseCaseProvider,
        loginCredentialsCacheProvider,
        contextProvider,
        getMemberUseCaseProvider,
        lastSelectedRouteCacheProvider);
  }
}
