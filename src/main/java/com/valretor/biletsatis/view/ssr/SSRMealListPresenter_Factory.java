/*
 * Dagger factory for SSRMealListPresenter. It holds providers for the two use cases and a members
 * injector. Each get builds a new presenter from freshly provided use cases, then runs the members
 * injector over it before returning it. create is the static entry the component uses to build the
 * factory.
 */
package com.valretor.biletsatis.view.ssr;

import com.valretor.biletsatis.repository.usecase.AddRemoveMealUseCase;
import com.valretor.biletsatis.repository.usecase.GetMealListUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SSRMealListPresenter_Factory implements Factory<SSRMealListPresenter> {
  private final MembersInjector<SSRMealListPresenter> sSRMealListPresenterMembersInjector;
  private final Provider<GetMealListUseCase> getMealListUseCaseProvider;
  private final Provider<AddRemoveMealUseCase> addRemoveMealUseCaseProvider;

  public SSRMealListPresenter_Factory(
      MembersInjector<SSRMealListPresenter> sSRMealListPresenterMembersInjector,
      Provider<GetMealListUseCase> getMealListUseCaseProvider,
      Provider<AddRemoveMealUseCase> addRemoveMealUseCaseProvider) {
    this.sSRMealListPresenterMembersInjector = sSRMealListPresenterMembersInjector;
    this.getMealListUseCaseProvider = getMealListUseCaseProvider;
    this.addRemoveMealUseCaseProvider = addRemoveMealUseCaseProvider;
  }

  @Override
  public SSRMealListPresenter get() {
    // The constructor runs first and member injection second, so injected fields are not set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        sSRMealListPresenterMembersInjector,
        new SSRMealListPresenter(
            getMealListUseCaseProvider.get(), addRemoveMealUseCaseProvider.get()));
  }

  public static Factory<SSRMealListPresenter> create(
      MembersInjector<SSRMealListPresenter> sSRMealListPresenterMembersInjector,
      Provider<GetMealListUseCase> getMealListUseCaseProvider,
      Provider<AddRemoveMealUseCase> addRemoveMealUseCaseProvider) {
    return new SSRMealListPresenter_Factory(
        sSRMealListPresenterMembersInjector,
        getMealListUseCaseProvider,
        addRemoveMealUseCaseProvider);
  }
}
