package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveMealUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRMealListModule_ProvideAddRemoveMealUseCaseFactory objects.
 */
public final class SSRMealListModule_ProvideAddRemoveMealUseCaseFactory implements Factory<AddRemoveMealUseCase> {

    /** The module. */
    private final SSRMealListModule module;

    /** The interactor provider. */
    private final Provider<SSRInteractor> interactorProvider;

    /**
     * Instantiates a new sSR meal list module_ provide add remove meal use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRMealListModule_ProvideAddRemoveMealUseCaseFactory(SSRMealListModule module,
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
    public AddRemoveMealUseCase get() {
        return Preconditions.checkNotNull(module.provideAddRemoveMealUseCase(interactorProvider.get()),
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
    public static Factory<AddRemoveMealUseCase> create(SSRMealListModule module,
            Provider<SSRInteractor> interactorProvider) {
        return new SSRMealListModule_ProvideAddRemoveMealUseCaseFactory(module, interactorProvider);
    }

    /**
     * Proxy provide add remove meal use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @return the add remove meal use case
     */
    public static AddRemoveMealUseCase proxyProvideAddRemoveMealUseCase(SSRMealListModule instance,
            SSRInteractor interactor) {
        return instance.provideAddRemoveMealUseCase(interactor);
    }
}
