package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.ReadBookingInteractor;
import com.valretor.biletsatis.repository.usecase.ReadBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating ReservationsModule_ProvideReadBookingUseCaseFactory objects.
 */
public final class ReservationsModule_ProvideReadBookingUseCaseFactory implements Factory<ReadBookingUseCase> {

    /** The module. */
    private final ReservationsModule module;

    /** The interactor provider. */
    private final Provider<ReadBookingInteractor> interactorProvider;

    /**
     * Instantiates a new reservations module_ provide read booking use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public ReservationsModule_ProvideReadBookingUseCaseFactory(ReservationsModule module,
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
    public static Factory<ReadBookingUseCase> create(ReservationsModule module,
            Provider<ReadBookingInteractor> interactorProvider) {
        return new ReservationsModule_ProvideReadBookingUseCaseFactory(module, interactorProvider);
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
    public static ReadBookingUseCase proxyProvideReadBookingUseCase(ReservationsModule instance,
            ReadBookingInteractor interactor) {
        return instance.provideReadBookingUseCase(interactor);
    }
}
