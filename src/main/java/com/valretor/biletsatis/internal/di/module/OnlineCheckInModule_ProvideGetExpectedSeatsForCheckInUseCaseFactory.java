/*
 * Supplies GetExpectedSeatsForCheckInUseCase objects to Dagger by handing a CheckInInteractor,
 * fetched from its provider on each call, to
 * OnlineCheckInModule.provideGetExpectedSeatsForCheckInUseCase. No instance is cached in the
 * factory, so every get() calls the module again.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory implements Factory<GetExpectedSeatsForCheckInUseCase> {
  private final OnlineCheckInModule module;

  private final Provider<CheckInInteractor> interactorProvider;

  public OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory(
      OnlineCheckInModule module, Provider<CheckInInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetExpectedSeatsForCheckInUseCase get() {
    // The interactor is resolved here at call time, not in the constructor; a null from the module
    // triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetExpectedSeatsForCheckInUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetExpectedSeatsForCheckInUseCase> create(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider) {
    return new OnlineCheckInModule_ProvideGetExpectedSeatsForCheckInUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link OnlineCheckInModule#provideGetExpectedSeatsForCheckInUseCase(CheckInInteractor)}. */
  public static GetExpectedSeatsForCheckInUseCase proxyProvideGetExpectedSeatsForCheckInUseCase(
      OnlineCheckInModule instance, CheckInInteractor interactor) {
    // Returns the module's result without the null check applied in get().
    return instance.provideGetExpectedSeatsForCheckInUseCase(interactor);
  }
}
