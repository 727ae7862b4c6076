/*
 * Builds seat selection presenters for the dependency graph. Each get call asks the four providers
 * for a seat map use case, a general params use case, an add/remove seat use case and a
 * preferences cache. It passes them to the presenter constructor in that order, then runs the
 * members injector over the new object before returning it. The static create method only wraps
 * the five arguments in a new factory.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.usecase.AddRemoveSeatUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSeatMapUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SSRSeatSelectionPresenter_Factory implements Factory<SSRSeatSelectionPresenter> {
  /**
   * Runs after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<SSRSeatSelectionPresenter>
      sSRSeatSelectionPresenterMembersInjector;

  private final Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider;

  private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;

  private final Provider<AddRemoveSeatUseCase> addRemoveSeatUseCaseProvider;

  private final Provider<PreferencesCache> preferencesCacheProvider;

  public SSRSeatSelectionPresenter_Factory(
      MembersInjector<SSRSeatSelectionPresenter> sSRSeatSelectionPresenterMembersInjector,
      Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<AddRemoveSeatUseCase> addRemoveSeatUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider) {
    this.sSRSeatSelectionPresenterMembersInjector = sSRSeatSelectionPresenterMembersInjector;
    this.getSeatMapUseCaseProvider = getSeatMapUseCaseProvider;
    this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
    this.addRemoveSeatUseCaseProvider = addRemoveSeatUseCaseProvider;
    this.preferencesCacheProvider = preferencesCacheProvider;
  }

  @Override
  public SSRSeatSelectionPresenter get() {
    // The injector works on an existing instance, so construction comes first. The provider values
    // must match the constructor's parameter order, and each call here constructs a new presenter.
    return MembersInjectors.injectMembers(
        sSRSeatSelectionPresenterMembersInjector,
        new SSRSeatSelectionPresenter(
            getSeatMapUseCaseProvider.get(),
            getGeneralParamsUseCaseProvider.get(),
            addRemoveSeatUseCaseProvider.get(),
            preferencesCacheProvider.get()));
  }

  /**
   * Mirrors the constructor so generated graph code can obtain the factory without calling new
   * directly.
   */
  public static Factory<SSRSeatSelectionPresenter> create(
      MembersInjector<SSRSeatSelectionPresenter> sSRSeatSelectionPresenterMembersInjector,
      Provider<GetSeatMapUseCase> getSeatMapUseCaseProvider,
      Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
      Provider<AddRemoveSeatUseCase> addRemoveSeatUseCaseProvider,
      Provider<PreferencesCache> preferencesCacheProvider) {
    return new SSRSeatSelectionPresenter_Factory(
        sSRSeatSelectionPresenterMembersInjector,
        getSeatMapUseCaseProvider,
        getGeneralParamsUseCaseProvider,
        addRemoveSeatUseCaseProvider,
        preferencesCacheProvider);
  }
}
