/*
 * Sets BoardingCardActivity's injected presenter field from a Provider; the component's
 * inject(this) call in initializeInjector leads to injectMembers, which asks the provider for a
 * presenter each time.
 */
package com.valretor.biletsatis.view.checkin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardingCardActivity_MembersInjector implements MembersInjector<BoardingCardActivity> {
  private final Provider<BoardingCardPresenter> presenterProvider;

  public BoardingCardActivity_MembersInjector(Provider<BoardingCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoardingCardActivity> create(Provider<BoardingCardPresenter> presenterProvider) {
    return new BoardingCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BoardingCardActivity instance) {
    // A null activity fails at once rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(BoardingCardActivity instance, Provider<BoardingCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
