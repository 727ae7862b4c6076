/*
 * Supplies the sign-up screen's two use cases under string qualifiers. One is a sign-up use case
 * built from the member interactor and member cache. The other is a general-params use case built
 * from the context, both caches and its interactor.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.SignUpUseCase;
import com.valretor.biletsatis.view.home.signup.SignUpScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * Modul məlumat təbəqəsi üçün UseCase-lərin yaradılması üçün istifadə edilir.
 */
@dagger.Module
public class SignUpModule {

    @SignUpScope
    @Provides
    @Named("signUp")
    SignUpUseCase provideSignUpUseCase(MemberInteractor interactor, MemberCache cache) {
        // Interactor goes first and cache second, matching the order the SignUpUseCase constructor
        // takes.
        return new SignUpUseCase(interactor, cache);
    }

    @SignUpScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache cache, PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        // Same construction as in the seat-selection module, with the general-params cache before
        // the preferences cache, but bound to the sign-up scope.
        return new GetGeneralParamsUseCase(context, cache, preferencesCache, interactor);
    }

}
