/*
 * Supplies GetSSRListUseCase objects to Dagger by resolving an SSRInteractor from its provider and
 * calling PassengersModule.provideGetSSRListUseCase. The module adds its stored booking id, so the
 * result depends on which PassengersModule instance this factory was created with.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassengersModule_ProvideGetSSRListUseCaseFactory implements Factory<GetSSRListUseCase> {
  private final PassengersModule module;

  private final Provider<SSRInteractor> interactorProvider;

  public PassengersModule_ProvideGetSSRListUseCaseFactory(PassengersModule module,
      Provider<SSRInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetSSRListUseCase get() {
    // The interactor is resolved per call; a null return from the module raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetSSRListUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSSRListUseCase> create(PassengersModule module,
      Provider<SSRInteractor> interactorProvider) {
    return new PassengersModule_ProvideGetSSRListUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link PassengersModule#provideGetSSRListUseCase(SSRInteractor)}. */
  public static GetSSRListUseCase proxyProvideGetSSRListUseCase(PassengersModule instance,
      SSRInteractor ssrInteractor) {
    // Calls the module directly and skips the null check applied in get().
    return instance.provideGetSSRListUseCase(ssrInteractor);
  }
}
