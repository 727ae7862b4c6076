/*
 * Supplies ModifyBookingUseCase objects to Dagger by resolving a BookingInteractor from its
 * provider and passing it to PassengersModule.provideModifyBookingUseCase. The factory caches
 * nothing, so each get() resolves the interactor again and calls the module again.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassengersModule_ProvideModifyBookingUseCaseFactory implements Factory<ModifyBookingUseCase> {
  private final PassengersModule module;

  private final Provider<BookingInteractor> interactorProvider;

  public PassengersModule_ProvideModifyBookingUseCaseFactory(PassengersModule module,
      Provider<BookingInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ModifyBookingUseCase get() {
    // Resolves the interactor at call time; if the module returns null, Preconditions throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModifyBookingUseCase(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyBookingUseCase> create(PassengersModule module,
      Provider<BookingInteractor> interactorProvider) {
    return new PassengersModule_ProvideModifyBookingUseCaseFactory(module, interactorProvider);
  }

  /** Proxies {@link PassengersModule#provideModifyBookingUseCase(BookingInteractor)}. */
  public static ModifyBookingUseCase proxyProvideModifyBookingUseCase(PassengersModule instance,
      BookingInteractor interactor) {
    // Returns the module's result for an already-resolved interactor, without the null check used
    // in get().
    return instance.provideModifyBookingUseCase(interactor);
  }
}
