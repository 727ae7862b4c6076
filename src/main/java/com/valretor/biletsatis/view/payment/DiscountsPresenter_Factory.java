/*
 * Builds a DiscountsPresenter for Dagger. get() takes one use case from its provider, constructs
 * the presenter and runs the members injector over it before returning it. It produces a new
 * instance on every call, and create is a static equivalent of the constructor.
 */
package com.valretor.biletsatis.view.payment;

import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscountsPresenter_Factory implements Factory<DiscountsPresenter> {
  private final MembersInjector<DiscountsPresenter> discountsPresenterMembersInjector;

  /**
   * Read on every get() call, not when the factory is constructed.
   */
  private final Provider<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseProvider;

  public DiscountsPresenter_Factory(
      MembersInjector<DiscountsPresenter> discountsPresenterMembersInjector,
      Provider<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseProvider) {
    this.discountsPresenterMembersInjector = discountsPresenterMembersInjector;
    this.getAvailableDiscountsUseCaseProvider = getAvailableDiscountsUseCaseProvider;
  }

  @Override
  public DiscountsPresenter get() {
    return MembersInjectors.injectMembers(
        discountsPresenterMembersInjector,
        new DiscountsPresenter(getAvailableDiscountsUseCaseProvider.get()));
  }

  /**
   * Returns the result typed as the Factory interface.
   */
  public static Factory<DiscountsPresenter> create(
      MembersInjector<DiscountsPresenter> discountsPresenterMembersInjector,
      Provider<GetAvailableDiscountsUseCase> getAvailableDiscountsUseCaseProvider) {
    return new DiscountsPresenter_Factory(
        discountsPresenterMembersInjector, getAvailableDiscountsUseCaseProvider);
  }
}
