/*
 * Dagger factory for FlightSummaryPresenter. get() pulls each constructor dependency from its
 * Provider, builds a new presenter, then runs the members injector over it. Every get() builds a
 * new instance. Reuse under FlightSummaryScope comes from how the component wraps this factory,
 * not from this class.
 */
package com.valretor.biletsatis.view.summary;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FlightSummaryPresenter_Factory implements Factory<FlightSummaryPresenter> {
  /**
   * Applied to each presenter right after construction.
   */
  private final MembersInjector<FlightSummaryPresenter> flightSummaryPresenterMembersInjector;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  private final Provider<Context> contextProvider;

  public FlightSummaryPresenter_Factory(
      MembersInjector<FlightSummaryPresenter> flightSummaryPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<Context> contextProvider) {
    this.flightSummaryPresenterMembersInjector = flightSummaryPresenterMembersInjector;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlightSummaryPresenter get() {
    // Provider values are fetched in constructor-parameter order: the use case, then the cache,
    // then the context. MembersInjectors.injectMembers then returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        flightSummaryPresenterMembersInjector,
        new FlightSummaryPresenter(
            getGeneralParamsUseCaseProvider.get(),
            preferencesCacheProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point that only forwards its four arguments to the constructor.
   */
  public static Factory<FlightSummaryPresenter> create(
      MembersInjector<FlightSummaryPresenter> flightSummaryPresenterMembersInjector,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider,
      Provider<Context> contextProvider) {
    return new FlightSummaryPresenter_Factory(
        flightSummaryPresenterMembersInjector,
        getGeneralParamsUseCaseProvider,
        preferencesCacheProvider,
        contextProvider);
  }
}
