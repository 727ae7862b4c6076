/*
 * Builds a SignUpPresenter for Dagger each time get() is called. It takes one instance from each
 * of the four providers and passes them to the presenter's constructor. It then runs the members
 * injector on the new object, so field injection always happens after construction. Every get()
 * returns a fresh presenter; any sharing of the dependencies depends on how their providers are
 * scoped.
 */
package com.valretor.biletsatis.view.home.signup;

import android.content.Context;

import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.SignUpUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
    private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;
    private final Provider<SignUpUseCase> signUpUseCaseProvider;
    private final Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider;
    private final Provider<CountryUtils> countryUtilsProvider;
    private final Provider<Context> contextProvider;

    public SignUpPresenter_Factory(MembersInjector<SignUpPresenter> signUpPresenterMembersInjector, Provider<SignUpUseCase> signUpUseCaseProvider, Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider, Provider<CountryUtils> countryUtilsProvider, Provider<Context> contextProvider) {
        this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
        this.signUpUseCaseProvider = signUpUseCaseProvider;
        this.getGeneralParamsUseCaseProvider = getGeneralParamsUseCaseProvider;
        this.countryUtilsProvider = countryUtilsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SignUpPresenter get() {
        // Constructor arguments are resolved in order: sign-up use case, general-params use case,
        // country utils, then context. MembersInjectors.injectMembers fills the injected fields
        // and returns the same instance.
        return MembersInjectors.injectMembers(signUpPresenterMembersInjector, new SignUpPresenter(signUpUseCaseProvider.get(), getGeneralParamsUseCaseProvider.get(), countryUtilsProvider.get(), contextProvider.get()));
    }

    /**
     * Static entry point that only stores the providers, so none of them is queried until get()
     * runs.
     */
    public static Factory<SignUpPresenter> create(MembersInjector<SignUpPresenter> signUpPresenterMembersInjector, Provider<SignUpUseCase> signUpUseCaseProvider, Provider<GetGeneralParamsUseCase> getGeneralParamsUseCaseProvider, Provider<CountryUtils> countryUtilsProvider, Provider<Context> contextProvider) {
        return new SignUpPresenter_Factory(signUpPresenterMembersInjector, signUpUseCaseProvider, getGeneralParamsUseCaseProvider, countryUtilsProvider, contextProvider);
    }
}
