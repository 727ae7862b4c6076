/*
 * Supplies a CheckInUseCase by taking a CheckInInteractor from its provider on every get() and
 * passing it to OnlineCheckInModule.provideCheckInUseCase. create builds the factory from a module
 * and a provider, and the static proxy calls the module method with an interactor the caller
 * already has.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.usecase.CheckInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnlineCheckInModule_ProvideCheckInUseCaseFactory implements Factory<CheckInUseCase> {
    private final OnlineCheckInModule module;
    private final Provider<CheckInInteractor> interactorProvider;
    
    public OnlineCheckInModule_ProvideCheckInUseCaseFactory(final OnlineCheckInModule module, final Provider<CheckInInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }
    
    @Override
    public CheckInUseCase get() {
        // A null from the module is rejected by checkNotNull with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(this.module.provideCheckInUseCase(this.interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<CheckInUseCase> create(final OnlineCheckInModule module, final Provider<CheckInInteractor> interactorProvider) {
        return new OnlineCheckInModule_ProvideCheckInUseCaseFactory(module, interactorProvider);
    }
    
    public static CheckInUseCase proxyProvideCheckInUseCase(final OnlineCheckInModule instance, final CheckInInteractor checkInInteractor) {
        return instance.provideCheckInUseCase(checkInInteractor);
    }
}
