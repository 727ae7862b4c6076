/*
 * Tells Dagger how to build the two use cases of the forgot-password scope. Each result is bound
 * under its own @Named key, so an injection point must ask for "forgotPassword" or
 * "getGeneralParams" exactly. Both methods only forward their dependencies to a constructor, and
 * the Context and caches come from bindings declared elsewhere.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.ForgotPasswordUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.home.forgotpassword.ForgotPasswordScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ForgotPasswordModule {


    /**
     * The argument order differs from the parameter order: both interactors go first and the cache
     * last, as the ForgotPasswordUseCase constructor expects.
     */
    @ForgotPasswordScope
    @Provides
    @Named("forgotPassword")
    ForgotPasswordUseCase provideForgotPasswordUseCase(GeneralParamsCache generalParamsCache, MemberInteractor memberInteractor,
                                                       GeneralParamsInteractor generalParamsInteractor) {
        return new ForgotPasswordUseCase(memberInteractor, generalParamsInteractor, generalParamsCache);
    }

    /**
     * The four inputs reach the constructor in the same order they arrive here.
     */
    @ForgotPasswordScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache,
                                                           PreferencesCache preferencesCache,
                                                           GeneralParamsInteractor generalParamsInteractor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, generalParamsInteractor);
    }

}
