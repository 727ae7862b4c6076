package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRMainModule_ProvideGetSSRListUseCaseFactory objects.
 */
public final class SSRMainModule_ProvideGetSSRListUseCaseFactory implements Factory<GetSSRListUseCase> {

    /** The module. */
    private final SSRMainModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR main module_ provide get SSR list use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRMainModule_ProvideGetSSRListUseCaseFactory(SSRMainModule module,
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
        return Preconditions.checkNotNull(module.provideGetSSRListUseCase(interactorProvider.get()),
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
        return new SSRMainModule_ProvideGetSSRListUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide get SSR list use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the get SSR list use case
     */
    public static GetSSRListUseCase proxyProvideGetSSRListUseCase(SSRMainModule instance,
            SSRInteractor interactor) {
        return instance.provideGetSSRListUseCase(interactor);
    }
}
