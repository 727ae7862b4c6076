/*
 * Gives Dagger CheckVersionUseCase instances by calling HomeModule.provideCheckVersionUseCase with
 * a VersionInteractor fetched from its provider on each get(). A null from the module becomes a
 * NullPointerException. The static proxy makes the same call with an interactor the caller already
 * has and skips that check.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.VersionInteractor;
import com.valretor.biletsatis.repository.usecase.CheckVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideCheckVersionUseCaseFactory implements Factory<CheckVersionUseCase> {
  private final HomeModule module;

  private final Provider<VersionInteractor> interactorProvider;

  public HomeModule_ProvideCheckVersionUseCaseFactory(HomeModule module,
      Provider<VersionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call asks the provider again and builds a new use case; nothing is stored between calls.
   */
  @Override
  public CheckVersionUseCase get() {
    return Preconditions.checkNotNull(
        module.provideCheckVersionUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckVersionUseCase> create(HomeModule module,
      Provider<VersionInteractor> interactorProvider) {
    return new HomeModule_ProvideCheckVersionUseCaseFactory(module, interactorProvider);
  }

  /**
   * Proxies {@link HomeModule#provideCheckVersionUseCase(VersionInteractor)}.
   */
  public static CheckVersionUseCase proxyProvideCheckVersionUseCase(HomeModule instance,
      VersionInteractor versionInteractor) {
    return instance.provideCheckVersionUseCase(versionInteractor);
  }
}
