package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRMainModule_ProvideGetAirportMatrixUseCaseFactory objects.
 */
public final class SSRMainModule_ProvideGetAirportMatrixUseCaseFactory implements Factory<GetSSRListUseCase> {

    /** The module. */
    private final SSRMainModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR main module_ provide get airport matrix use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRMainModule_ProvideGetAirportMatrixUseCaseFactory(SSRMainModule module,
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
    public GetSSRListUseCase get() {
        return Preconditions.checkNotNull(module.provideGetAirportMatrixUseCase(interactorProvider.get()),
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
    public static Factory<GetSSRListUseCase> create(SSRMainModule module,
            Provider<SSRInteractor> interactorProvider) {
        return new SSRMainModule_ProvideGetAirportMatrixUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide get airport matrix use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the get SSR list use case
     */
    public static GetSSRListUseCase proxyProvideGetAirportMatrixUseCase(SSRMainModule instance,
            SSRInteractor interactor) {
        return instance.provideGetAirportMatrixUseCase(interactor);
    }
}
