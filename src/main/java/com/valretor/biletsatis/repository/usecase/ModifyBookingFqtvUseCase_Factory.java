/*
 * Supplies ModifyBookingFqtvUseCase instances to Dagger. get() takes a BookingInteractor from the
 * held provider, passes it to the constructor, then runs the members injector on the new object
 * before returning it. create() wraps the two collaborators in a new factory.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyBookingFqtvUseCase_Factory implements Factory<ModifyBookingFqtvUseCase> {
    private final MembersInjector<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseMembersInjector;
    private final Provider<BookingInteractor> interactorProvider;

    public ModifyBookingFqtvUseCase_Factory(
            MembersInjector<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseMembersInjector,
            Provider<BookingInteractor> interactorProvider) {
        this.modifyBookingFqtvUseCaseMembersInjector = modifyBookingFqtvUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ModifyBookingFqtvUseCase get() {
        // Each call makes a new use case and asks the provider again, so whether the interactor is
        // shared depends on that provider's scope. Member injection runs only after the
        // constructor returns.
        return MembersInjectors.injectMembers(
                modifyBookingFqtvUseCaseMembersInjector,
                new ModifyBookingFqtvUseCase(interactorProvider.get()));
    }

    public static Factory<ModifyBookingFqtvUseCase> create(
            MembersInjector<ModifyBookingFqtvUseCase> modifyBookingFqtvUseCaseMembersInjector,
            Provider<BookingInteractor> interactorProvider) {
        return new ModifyBookingFqtvUseCase_Factory(
                modifyBookingFqtvUseCaseMembersInjector, interactorProvider);
    }
}
