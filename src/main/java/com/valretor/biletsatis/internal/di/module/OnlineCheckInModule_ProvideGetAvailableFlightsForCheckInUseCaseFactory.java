/*
 * Supplies GetAvailableFlightsForCheckInUseCase objects to Dagger by handing a CheckInInteractor,
 * taken from its provider on each call, to
 * OnlineCheckInModule.provideGetAvailableFlightsForCheckInUseCase. The factory keeps no instance
 * of its own, so every get() makes a new lookup and a new module call.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory implements Factory<GetAvailableFlightsForCheckInUseCase> {
  /**
   * Module whose provide method does the actual construction; shared by every get() call.
   */
  private final OnlineCheckInModule module;

  private final Provider<CheckInInteractor> interactorProvider;

  public OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory(
      OnlineCheckInModule module, Provider<CheckInInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailableFlightsForCheckInUseCase get() {
    // The interactor is fetched at call time, so the provider's own scoping decides whether use
    // cases share an interactor; a null from the module throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideGetAvailableFlightsForCheckInUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAvailableFlightsForCheckInUseCase> create(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider) {
    return new OnlineCheckInModule_ProvideGetAvailableFlightsForCheckInUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link OnlineCheckInModule#provideGetAvailableFlightsForCheckInUseCase(CheckInInteractor)}. */
  public static GetAvailableFlightsForCheckInUseCase proxyProvideGetAvailableFlightsForCheckInUseCase(
      OnlineCheckInModule instance, CheckInInteractor interactor) {
    // Unlike get(), this path has no null check and returns the module's result as is.
    return instance.provideGetAvailableFlightsForCheckInUseCase(interactor);
  }
}
