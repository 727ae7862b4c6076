package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetExtraBaggageListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory objects.
 */
public final class SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory
        implements Factory<GetExtraBaggageListUseCase> {

    /** The module. */
    private final SSRExtraBaggageModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR extra baggage module_ provide get extra baggage list use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory(SSRExtraBaggageModule module,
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
    public GetExtraBaggageListUseCase get() {
        return Preconditions.checkNotNull(
                module.provideGetExtraBaggageListUseCase(interactorProvider.get()),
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
    public static Factory<GetExtraBaggageListUseCase> create(SSRExtraBaggageModule module,
            Provider<SSRInteractor> interactorProvider) {
        return new SSRExtraBaggageModule_ProvideGetExtraBaggageListUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide get extra baggage list use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the get extra baggage list use case
     */
    public static GetExtraBaggageListUseCase proxyProvideGetExtraBaggageListUseCase(SSRExtraBaggageModule instance,
            SSRInteractor interactor) {
        return instance.provideGetExtraBaggageListUseCase(interactor);
    }
}
