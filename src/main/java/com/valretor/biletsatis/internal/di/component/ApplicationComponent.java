/*
 * Singleton Dagger component built from ApplicationModule that exposes app-wide objects: the
 * context, country data, the event bus, the member and general-parameter interactors, the member
 * use case, the caches and the HTTP header interceptor. The application keeps one instance, and
 * screen components list it as a dependency. Those components can reach a binding only through a
 * provision method here, so a shared object left off this list cannot be injected into a screen.
 */
package com.valretor.biletsatis.internal.di.component;

import android.content.Context;

import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.module.ApplicationModule;
import com.valretor.biletsatis.model.member.CountryModel;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.Component;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    Context context();

    List<CountryModel> countryList();
    CountryUtils countryUtils();

    RxBus rxBus();
    /* Interactors */
    GeneralParamsInteractor generalParamsInteractor();
    MemberInteractor memberInteractor();

    /* UseCases */
    GetMemberUseCase getMemberUseCase();

    /* Cache */
    GeneralParamsCache generalParamsCache();
    MemberCache memberCache();
    // ValreTorApplication calls this method by this exact name, so a rename must update that
    // caller.
    LoginCredentialsCache loginCredentinalsCache();
    PreferencesCache preferencesCache();
    AirportMatrixCache airportMatrixCache();
    BoardingCardCache boardingCardCache();
    BookingCache bookingCache();
    LastSelectedRouteCache lastSelectedRouteCache();
    MyAdvantagePointsCache myAdvantagePointsCache();
    MyTicketsCache myTicketsCache();

    // Screen components such as the airport matrix one take the interceptor from here to build
    // their interactors.
    HeaderInterceptor headerInterceptor();
}
