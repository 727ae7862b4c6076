package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory for creating SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory objects.
 */
public final class SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory
        implements Factory<GetGeneralParamsUseCase> {

    /** The module. */
    private final SSRExtraBaggageModule module;

    /** The context provider. */
    private final Provider<Context> contextProvider;

    /** The general params cache provider. */
    private final Provider<GeneralParamsCache> generalParamsCacheProvider;

    /** The preferences cache provider. */
    private final Provider<PreferencesCache> preferencesCacheProvider;

    /** The interactor provider. */
    private final Provider<GeneralParamsInteractor> interactorProvider;

    /**
     * Instantiates a new sSR extra baggage module_ provide get general params use case factory.
     *
     * @param module
     *            the module
     * @param contextProvider
     *            the context provider
     * @param generalParamsCacheProvider
     *            the general params cache provider
     * @param preferencesCacheProvider
     *            the preferences cache provider
     * @param interactorProvider
     *            the interactor provider
     */
    public SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory(SSRExtraBaggageModule module,
            Provider<Context> contextProvider, Provider<GeneralParamsCache> generalParamsCacheProvider,
            Provider<PreferencesCache> preferencesCacheProvider,
            Provider<GeneralParamsInteractor> interactorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.generalParamsCacheProvider = generalParamsCacheProvider;
        this.preferencesCacheProvider = preferencesCacheProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.inject.Provider#get()
     */
    @Override
    public GetGeneralParamsUseCase get() {
        return Preconditions.checkNotNull(module.provideGetGeneralParamsUseCase(contextProvider.get(),
                generalParamsCacheProvider.get(), preferencesCacheProvider.get(), interactorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates the factory.
     *
     * @param module
     *            the module
     * @param contextProvider
     *            the context provider
     * @param generalParamsCacheProvider
     *            the general params cache provider
     * @param preferencesCacheProvider
     *            the preferences cache provider
     * @param interactorProvider
     *            the interactor provider
     * @return the factory
     */
    public static Factory<GetGeneralParamsUseCase> create(SSRExtraBaggageModule module,
            Provider<Context> contextProvider, Provider<GeneralParamsCache> generalParamsCacheProvider,
            Provider<PreferencesCache> preferencesCacheProvider,
            Provider<GeneralParamsInteractor> interactorProvider) {
        return new SSRExtraBaggageModule_ProvideGetGeneralParamsUseCaseFactory(module, contextProvider,
                generalParamsCacheProvider, preferencesCacheProvider, interactorProvider);
    }

    /**
     * Proxy provide get general params use case.
     *
     * @param instance
     *            the instance
     * @param context
     *            the context
     * @param generalParamsCache
     *            the general params cache
     * @param preferencesCache
     *            the preferences cache
     * @param interactor
     *            the interactor
     * @return the get general params use case
     */
    public static GetGeneralParamsUseCase proxyProvideGetGeneralParamsUseCase(SSRExtraBaggageModule instance,
            Context context, GeneralParamsCache generalParamsCache, PreferencesCache preferencesCache,
            GeneralParamsInteractor interactor) {
        return instance.provideGetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }
}
