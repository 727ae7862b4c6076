/*
 * Supplies BoardingCardPresenter instances: get() builds one with a use case taken from the
 * provider, then runs the members injector on it before returning it.
 */
package com.valretor.biletsatis.view.checkin;

import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BoardingCardPresenter_Factory implements Factory<BoardingCardPresenter> {
  /**
   * Applied to each newly built presenter to fill any injected fields after construction.
   */
  private final MembersInjector<BoardingCardPresenter> boardingCardPresenterMembersInjector;

  private final Provider<GetBoardingCardUseCase> getBoardingCardUseCaseProvider;

  public BoardingCardPresenter_Factory(
      MembersInjector<BoardingCardPresenter> boardingCardPresenterMembersInjector,
      Provider<GetBoardingCardUseCase> getBoardingCardUseCaseProvider) {
    this.boardingCardPresenterMembersInjector = boardingCardPresenterMembersInjector;
    this.getBoardingCardUseCaseProvider = getBoardingCardUseCaseProvider;
  }

  /**
   * Each call asks the provider for a use case and constructs a new presenter around it.
   */
  @Override
  public BoardingCardPresenter get() {
    return MembersInjectors.injectMembers(
        boardingCardPresenterMembersInjector,
        new BoardingCardPresenter(getBoardingCardUseCaseProvider.get()));
  }

  /**
   * Same as calling the constructor with these two arguments.
   */
  public static Factory<BoardingCardPresenter> create(
      MembersInjector<BoardingCardPresenter> boardingCardPresenterMembersInjector,
      Provider<GetBoardingCardUseCase> getBoardingCardUseCaseProvider) {
    return new BoardingCardPresenter_Factory(
        boardingCardPresenterMembersInjector, getBoardingCardUseCaseProvider);
  }
}
