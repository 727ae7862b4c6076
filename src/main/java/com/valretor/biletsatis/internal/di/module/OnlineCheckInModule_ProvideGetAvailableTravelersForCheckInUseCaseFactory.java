/*
 * Supplies GetAvailableTravelersForCheckInUseCase objects to Dagger by passing a CheckInInteractor
 * from its provider into OnlineCheckInModule.provideGetAvailableTravelersForCheckInUseCase. The
 * factory stores only the module and the provider, so each get() resolves the interactor again and
 * calls the module again.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory implements Factory<GetAvailableTravelersForCheckInUseCase> {
  private final OnlineCheckInModule module;

  private final Provider<CheckInInteractor> interactorProvider;

  public OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory(
      OnlineCheckInModule module, Provider<CheckInInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetAvailableTravelersForCheckInUseCase get() {
    // The provider is asked for the interactor on every call rather than once in the constructor;
    // if the module returns null, Preconditions throws NullPointerException with the message
    // given.
    return Preconditions.checkNotNull(
        module.provideGetAvailableTravelersForCheckInUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetAvailableTravelersForCheckInUseCase> create(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider) {
    return new OnlineCheckInModule_ProvideGetAvailableTravelersForCheckInUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link OnlineCheckInModule#provideGetAvailableTravelersForCheckInUseCase(CheckInInteractor)}. */
  public static GetAvailableTravelersForCheckInUseCase proxyProvideGetAvailableTravelersForCheckInUseCase(
      OnlineCheckInModule instance, CheckInInteractor interactor) {
    // Calls the module directly with a ready interactor and skips the null check that get()
    // applies.
    return instance.provideGetAvailableTravelersForCheckInUseCase(interactor);
  }
}
