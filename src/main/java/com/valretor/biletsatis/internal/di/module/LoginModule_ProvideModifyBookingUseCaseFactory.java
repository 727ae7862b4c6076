/*
 * Supplies a ModifyBookingUseCase by asking its BookingInteractor provider for an instance on
 * every get() and passing it to LoginModule.provideModifyBookingUseCase. The static create method
 * wraps a module and a provider in a new factory, and the proxy skips the provider and forwards an
 * interactor supplied by the caller.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.usecase.ModifyBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideModifyBookingUseCaseFactory implements Factory<ModifyBookingUseCase> {
    private final LoginModule module;
    private final Provider<BookingInteractor> interactorProvider;
    
    public LoginModule_ProvideModifyBookingUseCaseFactory(final LoginModule module, final Provider<BookingInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }
    
    @Override
    public ModifyBookingUseCase get() {
        // The interactor provider is consulted before the module call, and a null use case is
        // rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideModifyBookingUseCase(this.interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ModifyBookingUseCase> create(final LoginModule module, final Provider<BookingInteractor> interactorProvider) {
        return new LoginModule_ProvideModifyBookingUseCaseFactory(module, interactorProvider);
    }
    
    public static ModifyBookingUseCase proxyProvideModifyBookingUseCase(final LoginModule instance, final BookingInteractor bookingInteractor) {
        return instance.provideModifyBookingUseCase(bookingInteractor);
    }
}
