/*
 * Supplies a ModifyBookingFqtvUseCase by taking a BookingInteractor from its provider on each
 * get() and passing it to LoginModule.provideModifyBookingFqtvUseCase. create builds the factory
 * from a module and a provider, and the static proxy calls the same module method with an
 * interactor the caller already holds.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;
import com.valretor.biletsatis.repository.usecase.ModifyBookingFqtvUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideModifyBookingFqtvUseCaseFactory implements Factory<ModifyBookingFqtvUseCase> {
    private final LoginModule module;
    private final Provider<BookingInteractor> interactorProvider;
    
    public LoginModule_ProvideModifyBookingFqtvUseCaseFactory(final LoginModule module, final Provider<BookingInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }
    
    @Override
    public ModifyBookingFqtvUseCase get() {
        // A null result from the module triggers a NullPointerException with this message instead
        // of being injected.
        return Preconditions.checkNotNull(this.module.provideModifyBookingFqtvUseCase(this.interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ModifyBookingFqtvUseCase> create(final LoginModule module, final Provider<BookingInteractor> interactorProvider) {
        return new LoginModule_ProvideModifyBookingFqtvUseCaseFactory(module, interactorProvider);
    }
    
    public static ModifyBookingFqtvUseCase proxyProvideModifyBookingFqtvUseCase(final LoginModule instance, final BookingInteractor bookingInteractor) {
        return instance.provideModifyBookingFqtvUseCase(bookingInteractor);
    }
}
