/*
 * Supplies ReadBookingUseCase instances to Dagger. get() asks the ReadBookingInteractor provider
 * for an interactor and constructs the use case with it. It then applies the members injector and
 * returns the injected object. create() builds the factory from the injector and the provider.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReadBookingUseCase_Factory implements Factory<ReadBookingUseCase> {
    private final MembersInjector<ReadBookingUseCase> readBookingUseCaseMembersInjector;
    private final Provider<ReadBookingInteractor> interactorProvider;

    public ReadBookingUseCase_Factory(
            MembersInjector<ReadBookingUseCase> readBookingUseCaseMembersInjector,
            Provider<ReadBookingInteractor> interactorProvider) {
        this.readBookingUseCaseMembersInjector = readBookingUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ReadBookingUseCase get() {
        // Each get() returns a new use case, and the interactor comes from a new provider call
        // every time.
        return MembersInjectors.injectMembers(
                readBookingUseCaseMembersInjector,
                new ReadBookingUseCase(interactorProvider.get()));
    }

    public static Factory<ReadBookingUseCase> create(
            MembersInjector<ReadBookingUseCase> readBookingUseCaseMembersInjector,
            Provider<ReadBookingInteractor> interactorProvider) {
        return new ReadBookingUseCase_Factory(readBookingUseCaseMembersInjector, interactorProvider);
    }
}
