/*
 * Dagger factory for AddRemoveMealUseCase. Each get() pulls a fresh SSRInteractor from its
 * provider, constructs the use case with it, then applies the members injector and returns that
 * instance.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddRemoveMealUseCase_Factory implements Factory<AddRemoveMealUseCase> {
  private final MembersInjector<AddRemoveMealUseCase> addRemoveMealUseCaseMembersInjector;

  private final Provider<SSRInteractor> interactorProvider;

  public AddRemoveMealUseCase_Factory(
      MembersInjector<AddRemoveMealUseCase> addRemoveMealUseCaseMembersInjector,
      Provider<SSRInteractor> interactorProvider) {
    this.addRemoveMealUseCaseMembersInjector = addRemoveMealUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AddRemoveMealUseCase get() {
    // The injector runs after construction, so any injected members are not yet set while the
    // constructor is running.
    return MembersInjectors.injectMembers(
        addRemoveMealUseCaseMembersInjector,
        new AddRemoveMealUseCase(interactorProvider.get()));
  }

  /**
   * Only wraps the two arguments in a new factory. Nothing is provided until get() is called.
   */
  public static Factory<AddRemoveMealUseCase> create(
      MembersInjector<AddRemoveMealUseCase> addRemoveMealUseCaseMembersInjector,
      Provider<SSRInteractor> interactorProvider) {
    return new AddRemoveMealUseCase_Factory(
        addRemoveMealUseCaseMembersInjector, interactorProvider);
  }
}
