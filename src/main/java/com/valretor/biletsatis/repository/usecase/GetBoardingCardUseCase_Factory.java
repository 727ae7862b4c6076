/*
 * Constructs GetBoardingCardUseCase objects. get() asks the providers for a CheckInInteractor and
 * a BoardingCardCache, builds the use case with them, and passes it through the members injector
 * before returning it. create is a static equivalent of the constructor.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetBoardingCardUseCase_Factory implements Factory<GetBoardingCardUseCase> {
  private final MembersInjector<GetBoardingCardUseCase> getBoardingCardUseCaseMembersInjector;

  private final Provider<CheckInInteractor> interactorProvider;

  /**
   * Whether different use cases share one cache, and so see each other's saved or removed boarding
   * cards, depends on how this provider is scoped.
   */
  private final Provider<BoardingCardCache> boardingCardCacheProvider;

  public GetBoardingCardUseCase_Factory(
      MembersInjector<GetBoardingCardUseCase> getBoardingCardUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider,
      Provider<BoardingCardCache> boardingCardCacheProvider) {
    this.getBoardingCardUseCaseMembersInjector = getBoardingCardUseCaseMembersInjector;
    this.interactorProvider = interactorProvider;
    this.boardingCardCacheProvider = boardingCardCacheProvider;
  }

  @Override
  public GetBoardingCardUseCase get() {
    // A new use case is created on every call; only the cache and interactor it receives may be
    // shared.
    return MembersInjectors.injectMembers(
        getBoardingCardUseCaseMembersInjector,
        new GetBoardingCardUseCase(interactorProvider.get(), boardingCardCacheProvider.get()));
  }

  public static Factory<GetBoardingCardUseCase> create(
      MembersInjector<GetBoardingCardUseCase> getBoardingCardUseCaseMembersInjector,
      Provider<CheckInInteractor> interactorProvider,
      Provider<BoardingCardCache> boardingCardCacheProvider) {
    return new GetBoardingCardUseCase_Factory(
        getBoardingCardUseCaseMembersInjector, interactorProvider, boardingCardCacheProvider);
  }
}
