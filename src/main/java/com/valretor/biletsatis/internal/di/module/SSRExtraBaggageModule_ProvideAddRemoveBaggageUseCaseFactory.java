package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveBaggageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory objects.
 */
public final class SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory
        implements Factory<AddRemoveBaggageUseCase> {

    /** The module. */
    private final SSRExtraBaggageModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR extra baggage module_ provide add remove baggage use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory(SSRExtraBaggageModule module,
            Provider<SSRInteractor> interactorProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.inject.Provider#get()
     */
    @Override
    public AddRemoveBaggageUseCase get() {
        return Preconditions.checkNotNull(module.provideAddRemoveBaggageUseCase(interactorProvider.get()),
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
    public static Factory<AddRemoveBaggageUseCase> create(SSRExtraBaggageModule module,
            Provider<SSRInteractor> interactorProvider) {
        return new SSRExtraBaggageModule_ProvideAddRemoveBaggageUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide add remove baggage use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the add remove baggage use case
     */
    public static AddRemoveBaggageUseCase proxyProvideAddRemoveBaggageUseCase(SSRExtraBaggageModule instance,
            SSRInteractor interactor) {
        return instance.provideAddRemoveBaggageUseCase(interactor);
    }
}
