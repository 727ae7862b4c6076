/*
 * Supplies RemoveSSRsForCheckInUseCase instances to Dagger. get() takes a CheckInInteractor from
 * the held provider and constructs the use case with it. It then runs the members injector on the
 * result and returns it. create() is the static way to build the factory from those collaborators.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RemoveSSRsForCheckInUseCase_Factory implements Factory<RemoveSSRsForCheckInUseCase> {
    private final MembersInjector<RemoveSSRsForCheckInUseCase> removeSSRsForCheckInUseCaseMembersInjector;
    private final Provider<CheckInInteractor> interactorProvider;

    public RemoveSSRsForCheckInUseCase_Factory(
            MembersInjector<RemoveSSRsForCheckInUseCase> removeSSRsForCheckInUseCaseMembersInjector,
            Provider<CheckInInteractor> interactorProvider) {
        this.removeSSRsForCheckInUseCaseMembersInjector = removeSSRsForCheckInUseCaseMembersInjector;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public RemoveSSRsForCheckInUseCase get() {
        // A new use case is built on every call. Its interactor comes from one more provider call,
        // and field injection runs only after the constructor.
        return MembersInjectors.injectMembers(
                removeSSRsForCheckInUseCaseMembersInjector,
                new RemoveSSRsForCheckInUseCase(interactorProvider.get()));
    }

    public static Factory<RemoveSSRsForCheckInUseCase> create(
            MembersInjector<RemoveSSRsForCheckInUseCase> removeSSRsForCheckInUseCaseMembersInjector,
            Provider<CheckInInteractor> interactorProvider) {
        return new RemoveSSRsForCheckInUseCase_Factory(
                removeSSRsForCheckInUseCaseMembersInjector, interactorProvider);
    }
}
