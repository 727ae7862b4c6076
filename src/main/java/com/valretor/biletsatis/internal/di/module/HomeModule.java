/*
 * Declares how Dagger builds the home screen's three use cases under @HomeScope. A version check
 * is built from a VersionInteractor. A login use case is built from four caches and a
 * MemberInteractor. A general-parameters use case is built from a Context, two caches and an
 * interactor. Every method forwards its arguments unchanged to the matching constructor. Each
 * result is bound under a @Named key that injection points must repeat exactly.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.VersionInteractor;
import com.valretor.biletsatis.repository.usecase.CheckVersionUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.LoginUseCase;
import com.valretor.biletsatis.view.home.HomeScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class HomeModule {


    @HomeScope
    @Provides
    @Named("checkVersion")
    CheckVersionUseCase provideCheckVersionUseCase(VersionInteractor versionInteractor) {
        return new CheckVersionUseCase(versionInteractor);
    }

    /**
     * The four caches and the interactor are passed in declaration order, the same order in which
     * HomeModule_ProvideLoginUseCaseFactory supplies them.
     */
    @HomeScope
    @Provides
    @Named("login")
    LoginUseCase provideLoginUseCase(MemberCache memberCache, LoginCredentialsCache loginCredentialsCache,
                                     MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache,
                                     MemberInteractor memberInteractor) {
        return new LoginUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache, myTicketsCache, memberInteractor);
    }

    /**
     * Bound as "generalParams", whereas LoginModule and ForgotPasswordModule bind the same type as
     * "getGeneralParams". A home-scope injection point asking for the other name will not match
     * this binding.
     */
    @HomeScope
    @Provides
    @Named("generalParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache,
                                                           PreferencesCache preferencesCache,
                                                           GeneralParamsInteractor generalParamsInteractor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, generalParamsInteractor);
    }

}
