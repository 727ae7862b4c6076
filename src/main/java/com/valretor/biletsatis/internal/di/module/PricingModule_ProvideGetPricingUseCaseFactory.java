package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating PricingModule_ProvideGetPricingUseCaseFactory objects.
 */
public final class PricingModule_ProvideGetPricingUseCaseFactory implements Factory<GetPricingUseCase> {

    /** The module. */
    private final PricingModule module;

    /** The interactor provider. */
    private final Provider<PricingInteractor> interactorProvider;

    /** The login credentials cache provider. */
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;

    /**
     * Instantiates a new pricing module_ provide get pricing use case factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     * @param loginCredentialsCacheProvider
     *            the login credentials cache provider
     */
    public PricingModule_ProvideGetPricingUseCaseFactory(PricingModule module,
            Provider<PricingInteractor> interactorProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.inject.Provider#get()
     */
    @Override
    public GetPricingUseCase get() {
        return Preconditions.checkNotNull(
                module.provideGetPricingUseCase(interactorProvider.get(), loginCredentialsCacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory.
     *
     * @param module
     *            the module
     * @param interactorProvider
     *            the interactor provider
     * @param loginCredentialsCacheProvider
     *            the login credentials cache provider
     * @return the factory
     */
    public static Factory<GetPricingUseCase> create(PricingModule module,
            Provider<PricingInteractor> interactorProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider) {
        return new PricingModule_ProvideGetPricingUseCaseFactory(module, interactorProvider,
                loginCredentialsCacheProvider);
    }

    /**
     * Proxy provide get pricing use case.
     *
     * @param instance
     *            the instance
     * @param interactor
     *            the interactor
     * @param loginCredentialsCache
     *            the login credentials cache
     * @return the get pricing use case
     */
    public static GetPricingUseCase proxyProvideGetPricingUseCase(PricingModule instance,
            PricingInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        return instance.provideGetPricingUseCase(interactor, loginCredentialsCache);
    }
}
