package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetMealListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRMealListModule_ProvideGetMealListUseCaseFactory objects.
 */
public final class SSRMealListModule_ProvideGetMealListUseCaseFactory implements Factory<GetMealListUseCase> {

    /** The module. */
    private final SSRMealListModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR meal list module_ provide get meal list use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRMealListModule_ProvideGetMealListUseCaseFactory(SSRMealListModule module,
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
    public GetMealListUseCase get() {
        return Preconditions.checkNotNull(module.provideGetMealListUseCase(interactorProvider.get()),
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
    public static Factory<GetMealListUseCase> create(SSRMealListModule module,
            Provider<SSRInteractor> interactorProvider) {
        return new SSRMealListModule_ProvideGetMealListUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide get meal list use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the get meal list use case
     */
    public static GetMealListUseCase proxyProvideGetMealListUseCase(SSRMealListModule instance,
            SSRInteractor interactor) {
        return instance.provideGetMealListUseCase(interactor);
    }
}
