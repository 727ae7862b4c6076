package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating ReadBookingModule_ProvideReadBookingUseCaseFactory objects.
 */
public final class ReadBookingModule_ProvideReadBookingUseCaseFactory implements Factory<ReadBookingUseCase> {

    /** The module. */
    private final ReadBookingModule module;

    /** The interactor provider. */
    private final Provider<ReadBookingInteractor> interactorProvider;

    /**
     * Instantiates a new read booking module_ provide read booking use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public ReadBookingModule_ProvideReadBookingUseCaseFactory(ReadBookingModule module,
            Provider<ReadBookingInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.inject.Provider#get()
     */
    @Override
    public ReadBookingUseCase get() {
        return Preconditions.checkNotNull(module.provideReadBookingUseCase(interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     * @return the factory
     */
    public static Factory<ReadBookingUseCase> create(ReadBookingModule module,
            Provider<ReadBookingInteractor> interactorProvider) {
        return new ReadBookingModule_ProvideReadBookingUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide read booking use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the read booking use case
     */
    public static ReadBookingUseCase proxyProvideReadBookingUseCase(ReadBookingModule instance,
            ReadBookingInteractor interactor) {
        return instance.provideReadBookingUseCase(interactor);
    }
}
