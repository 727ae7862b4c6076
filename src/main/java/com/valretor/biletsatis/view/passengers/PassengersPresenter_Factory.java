/*
 * Builds PassengersPresenter instances for the dependency graph. Each get call pulls one value
 * from every provider, passes them to the package-private constructor, then runs the members
 * injector over the new presenter. Holding providers instead of values defers resolution until get
 * is called, so each get constructs a fresh presenter and any sharing comes from the scope applied
 * around this factory. The static create only forwards its arguments to the constructor.
 */
package com.valretor.biletsatis.view.passengers;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PassengersPresenter_Factory
        implements Factory<PassengersPresenter> {
    /**
     * Runs after construction, so anything it sets sees the country lists the constructor has
     * already parsed.
     */
    private final MembersInjector<PassengersPresenter> passengersPresenterMembersInjector;
    private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;
    private final Provider<GetMemberUseCase> getMemberUseCaseProvider;
    private final Provider<CountryUtils> countryUtilsProvider;
    private final Provider<LoginCredentialsCache> loginCredentialsCacheProvider;
    private final Provider<Context> contextProvider;

    /**
     * Stores the providers only; nothing is resolved until get.
     */
    public PassengersPresenter_Factory(
            MembersInjector<PassengersPresenter> passengersPresenterMembersInjector,
            Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
            Provider<GetMemberUseCase> getMemberUseCaseProvider,
            Provider<CountryUtils> countryUtilsProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
            Provider<Context> contextProvider) {
        this.passengersPresenterMembersInjector = passengersPresenterMembersInjector;
        this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
        this.getMemberUseCaseProvider = getMemberUseCaseProvider;
        this.countryUtilsProvider = countryUtilsProvider;
        this.loginCredentialsCacheProvider = loginCredentialsCacheProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PassengersPresenter get() {
        // Provider values are taken in constructor-argument order, and
        // MembersInjectors.injectMembers returns the same presenter it was given, after injection.
        return MembersInjectors.injectMembers(
                passengersPresenterMembersInjector,
                new PassengersPresenter(
                        getGeneralParamsUseCaseProvider.get(),
                        getMemberUseCaseProvider.get(),
                        countryUtilsProvider.get(),
                        loginCredentialsCacheProvider.get(),
                        contextProvider.get()));
    }

    /**
     * Entry point the generated component uses to wire this factory.
     */
    public static Factory<PassengersPresenter> create(
            MembersInjector<PassengersPresenter> passengersPresenterMembersInjector,
            Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider,
            Provider<GetMemberUseCase> getMemberUseCaseProvider,
            Provider<CountryUtils> countryUtilsProvider,
            Provider<LoginCredentialsCache> loginCredentialsCacheProvider,
            Provider<Context> contextProvider) {
        return new PassengersPresenter_Factory(
                passengersPresenterMembersInjector,
                getGeneralParamsUseCaseProvider,
                getMemberUseCaseProvider,
                countryUtilsProvider,
                loginCredentialsCacheProvider,
                contextProvider);
    }
}
