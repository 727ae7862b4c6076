/*
 * Implements Dagger's Factory for the presenter. Each get() builds a new FixPricePaymentPresenter
 * by taking one value from each of the four providers and passing them to the constructor in its
 * order: the options use case, the buy use case, the booking cache and the context. It then runs
 * the members injector over the new instance and returns it. create is a static shortcut that
 * builds a factory from the same five dependencies, and any caching depends on how the factory is
 * wrapped by its caller.
 */
package com.valretor.biletsatis.view.payment;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.usecase.BuyPriceFreezingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailablePriceFreezingOptionsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FixPricePaymentPresenter_Factory implements Factory<FixPricePaymentPresenter> {
  /**
   * Applied after construction to fill any injectable fields; it receives the already constructed
   * presenter.
   */
  private final MembersInjector<FixPricePaymentPresenter> fixPricePaymentPresenterMembersInjector;

  private final Provider<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseProvider;

  private final Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider;

  private final Provider<BookingCache> bookingCacheProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the providers; no provider is called until get().
   */
  public FixPricePaymentPresenter_Factory(
      MembersInjector<FixPricePaymentPresenter> fixPricePaymentPresenterMembersInjector,
      Provider<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider,
      Provider<BookingCache> bookingCacheProvider,
      Provider<Context> contextProvider) {
    this.fixPricePaymentPresenterMembersInjector = fixPricePaymentPresenterMembersInjector;
    this.getAvailablePriceFreezingOptionsUseCaseProvider =
        getAvailablePriceFreezingOptionsUseCaseProvider;
    this.buyPriceFreezingUseCaseProvider = buyPriceFreezingUseCaseProvider;
    this.bookingCacheProvider = bookingCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FixPricePaymentPresenter get() {
    // MembersInjectors.injectMembers injects into the instance and returns that same instance, so
    // the result is the presenter just built.
    return MembersInjectors.injectMembers(
        fixPricePaymentPresenterMembersInjector,
        new FixPricePaymentPresenter(
            getAvailablePriceFreezingOptionsUseCaseProvider.get(),
            buyPriceFreezingUseCaseProvider.get(),
            bookingCacheProvider.get(),
            contextProvider.get()));
  }

  /**
   * The parameters match the constructor's one for one, and this method just forwards them.
   */
  public static Factory<FixPricePaymentPresenter> create(
      MembersInjector<FixPricePaymentPresenter> fixPricePaymentPresenterMembersInjector,
      Provider<GetAvailablePriceFreezingOptionsUseCase> getAvailablePriceFreezingOptionsUseCaseProvider,
      Provider<BuyPriceFreezingUseCase> buyPriceFreezingUseCaseProvider,
      Provider<BookingCache> bookingCacheProvider,
      Provider<Context> contextProvider) {
    return new FixPricePaymentPresenter_Factory(
        fixPricePaymentPresenterMembersInjector,
        getAvailablePriceFreezingOptionsUseCaseProvider,
        buyPriceFreezingUseCaseProvider,
        bookingCacheProvider,
        contextProvider);
  }
}
