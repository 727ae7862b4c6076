/*
 * Dagger factory for CheckVersionUseCase. Each get() pulls a VersionInteractor from the provider,
 * constructs the use case, runs the members injector on it, and returns it.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.VersionInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckVersionUseCase_Factory implements Factory<CheckVersionUseCase> {
  private final MembersInjector<CheckVersionUseCase> checkVersionUseCaseMembersInjector;

  private final Provider<VersionInteractor> interactorProvider;

  public CheckVersionUseCase_Factory(
      MembersInjector<CheckVersionUseCase> checkVersionUseCaseMembersInjector,
      Provider<VersionInteractor> interactorProvider) {
    this.checkVersionUseCaseMembersInjector = checkVersionUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CheckVersionUseCase get() {
    // Members injection runs after construction, on the same instance that is returned.
    return MembersInjectors.injectMembers(
        checkVersionUseCaseMembersInjector, new CheckVersionUseCase(interactorProvider.get()));
  }

  /**
   * Static creation method that keeps the two arguments for later get() calls.
   */
  public static Factory<CheckVersionUseCase> create(
      MembersInjector<CheckVersionUseCase> checkVersionUseCaseMembersInjector,
      Provider<VersionInteractor> interactorProvider) {
    return new CheckVersionUseCase_Factory(checkVersionUseCaseMembersInjector, interactorProvider);
  }
}
