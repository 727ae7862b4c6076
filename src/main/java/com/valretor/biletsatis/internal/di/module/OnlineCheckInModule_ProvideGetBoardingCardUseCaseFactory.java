/*
 * Supplies GetBoardingCardUseCase objects to Dagger by resolving a CheckInInteractor and a
 * BoardingCardCache from their providers and passing both into
 * OnlineCheckInModule.provideGetBoardingCardUseCase. The two providers are kept unresolved until
 * get(), so their scoping decides whether instances are shared between use cases.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory implements Factory<GetBoardingCardUseCase> {
  private final OnlineCheckInModule module;

  private final Provider<CheckInInteractor> interactorProvider;

  /**
   * Second dependency of the module method; it is kept separate from the interactor provider
   * because the module takes each as its own parameter.
   */
  private final Provider<BoardingCardCache> boardingCardCacheProvider;

  public OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider,
      Provider<BoardingCardCache> boardingCardCacheProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.boardingCardCacheProvider = boardingCardCacheProvider;
  }

  @Override
  public GetBoardingCardUseCase get() {
    // Each call resolves the interactor first and the cache second, passing them in the order the
    // module method declares them; a null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetBoardingCardUseCase(interactorProvider.get(), boardingCardCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBoardingCardUseCase> create(OnlineCheckInModule module,
      Provider<CheckInInteractor> interactorProvider,
      Provider<BoardingCardCache> boardingCardCacheProvider) {
    // Static entry point that builds the same factory as the constructor from the module and both
    // providers.
    return new OnlineCheckInModule_ProvideGetBoardingCardUseCaseFactory(module, interactorProvider, boardingCardCacheProvider);
  }

  /** Proxies {@link OnlineCheckInModule#provideGetBoardingCardUseCase(CheckInInteractor, BoardingCardCache)}. */
  public static GetBoardingCardUseCase proxyProvideGetBoardingCardUseCase(
      OnlineCheckInModule instance, CheckInInteractor interactor,
      BoardingCardCache boardingCardCache) {
    // Hands already-resolved dependencies straight to the module, with no null check on the
    // returned use case.
    return instance.provideGetBoardingCardUseCase(interactor, boardingCardCache);
  }
}
