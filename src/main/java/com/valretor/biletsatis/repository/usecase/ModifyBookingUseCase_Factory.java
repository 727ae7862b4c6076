/*
 * Supplies ModifyBookingUseCase instances to Dagger by combining a BookingInteractor provider with
 * a members injector. get() builds the use case with a freshly requested interactor and returns it
 * after member injection. create() is the static way to build the factory from those two
 * collaborators.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.BookingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyBookingUseCase_Factory implements Factory<ModifyBookingUseCase> {
    private final MembersInjector<ModifyBookingUseCase> modifyBookingUseCaseMembersInjector;
    private final Provider<BookingInteractor> interactorProvider;

    public ModifyBookingUseCase_Factory(
            MembersInjector<ModifyBookingUseCase> modifyBookingUseCaseMembersInjector,
            Provider<BookingInteractor> interactorProvider) {
        this.modifyBookingUseCaseMembersInjector = modifyBookingUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ModifyBookingUseCase get() {
        // Construction comes first and field injection second, so injected members are not yet set
        // while the constructor runs.
        return MembersInjectors.injectMembers(
                modifyBookingUseCaseMembersInjector,
                new ModifyBookingUseCase(interactorProvider.get()));
    }

    public static Factory<ModifyBookingUseCase> create(
            MembersInjector<ModifyBookingUseCase> modifyBookingUseCaseMembersInjector,
            Provider<BookingInteractor> interactorProvider) {
        return new ModifyBookingUseCase_Factory(
                modifyBookingUseCaseMembersInjector, interactorProvider);
    }
}
