/*
 * Dagger module with the application-wide bindings: the application context, an event bus, network
 * interactors built on the shared HeaderInterceptor, the member use case, a country list read from
 * a raw JSON resource, and interface-to-implementation bindings for the local caches. Most
 * bindings are @Singleton, so each component holding this module creates them once and gives every
 * consumer the same object. The home, airport matrix and available-flights interactors carry their
 * own scopes instead. The country list is parsed and sorted before CountryUtils is built from it.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.bus.RxBus;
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
import com.valretor.biletsatis.repository.cache.impl.AirportMatrixCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.BoardingCardCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.BookingCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.GeneralParamsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.LastSelectedRouteCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.LoginCredentialsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MemberCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MyAdvantagePointsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.MyTicketsCacheImpl;
import com.valretor.biletsatis.repository.cache.impl.PreferencesCacheImpl;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.interactor.VersionInteractor;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixScope;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsScope;
import com.valretor.biletsatis.view.home.HomeScope;
import com.valretor.biletsatis.view.util.CountryUtils;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.inject.Singleton;

import okhttp3.Interceptor;

@dagger.Module
public class ApplicationModule {
    /**
     * The application passed in at construction, which also serves as the Context binding, so
     * consumers get the application rather than an activity.
     */
    private final ValreTorApplication application;

    public ApplicationModule(ValreTorApplication application){
        this.application = application;
    }

    /**
     * The country list provider depends on this Context to reach resources.
     */
    @Singleton
    @Provides
    Context provideApplicationContext(){
        return application;
    }

    // RX BUS for Event Publish-Subscribe pattern
    @Singleton
    @Provides
    RxBus provideRxBus(){
        // As a singleton, publishers and subscribers across the component share this one bus.
        return new RxBus();
    }



    // GENERAL PARAMS INTERACTOR
    @Singleton
    @Provides
    GeneralParamsInteractor provideGeneralParamsInteractor(HeaderInterceptor headerInterceptor) {
        return new GeneralParamsInteractor(headerInterceptor);
    }


    // VERSION INTERACTOR
    @HomeScope
    @Provides
    VersionInteractor provideVersionInteractor(HeaderInterceptor headerInterceptor) {
        // HomeScope instead of Singleton: only a component annotated with HomeScope can use this
        // binding, and each such component keeps its own instance.
        return new VersionInteractor(headerInterceptor);
    }

    // AIRPORT MATRIX INTERACTOR
    @AirportMatrixScope
    @Provides
    AirportMatrixInteractor provideAirportMatrixInteractor(HeaderInterceptor headerInterceptor) {
        // Tied to AirportMatrixScope, where AirportMatrixModule pairs it with the cache to build
        // the use case.
        return new AirportMatrixInteractor(headerInterceptor);
    }

    // AIR AVAILABILITY INTERACTOR
    @AvailableFlightsScope
    @Provides
    AirAvailabilityInteractor provideAirAvailabilityInteractor(HeaderInterceptor headerInterceptor) {
        // Scoped to AvailableFlightsScope, so each component of that scope gets its own
        // interactor.
        return new AirAvailabilityInteractor(headerInterceptor);
    }


    // MEMBER INTERACTOR
    @Singleton
    @Provides
    MemberInteractor provideMemberInteractor(HeaderInterceptor headerInterceptor) {
        return new MemberInteractor(headerInterceptor);
    }


    // GET MEMBER USECASE
    @Singleton
    @Provides
    GetMemberUseCase provideGetMemberUseCase(
            MemberCache memberCache,
            LoginCredentialsCache loginCredentialsCache,
            MyAdvantagePointsCache myAdvantagePointsCache,
            MyTicketsCache myTicketsCache,
            MemberInteractor memberInteractor
    ){
        // Combines the member, login, advantage point and ticket caches with the member
        // interactor. As a singleton, all consumers share the same use case.
        return new GetMemberUseCase(memberCache, loginCredentialsCache, myAdvantagePointsCache, myTicketsCache, memberInteractor);
    }






    // Member country list
    @Singleton
    @Provides
    List<CountryModel> provideCountryList(Context context) {

        // Finds the raw resource by name at runtime; getIdentifier returns 0 when no raw resource
        // of that name exists in the app's package.
        final int identifier = context.getResources().getIdentifier(
                "countries_dialing_code",
                "raw",
                context.getApplicationContext().getPackageName());


        // A missing resource makes the method return null rather than an empty list.
        if (identifier == 0) {
            return null;
        }

        final InputStream inputStream = context.getResources().openRawResource(identifier);

        List<CountryModel> list = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().create();
            String json = convertStreamToString(inputStream);

            // The TypeToken carries the generic List<CountryModel> type, so Gson builds
            // CountryModel elements instead of generic maps.
            list = gson.fromJson(json, new TypeToken< List<CountryModel> >() {}.getType());

            // If close throws IOException, the catch below skips the sort and the parsed list is
            // returned unsorted.
            inputStream.close();
            if (list.size() > 1) {
                // Sorts only the view from index 1 onward, which reorders the backing list and
                // leaves the first entry in place: [X, C, A, B] becomes [X, A, B, C].
                // String.compareTo makes the order case-sensitive.
                Collections.sort(list.subList(1,list.size()), (a, b) -> a.getDisplayName().compareTo(b.getDisplayName()));
            }



        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;

    }

    private String convertStreamToString(InputStream is) {
        // The \\A delimiter matches only at the start of input, so the first token is the whole
        // stream; an empty stream has no token and gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    @Singleton
    @Provides
    CountryUtils provideCountryUtils(List<CountryModel> list) {
        return new CountryUtils(list);
    }












    @Singleton
    @Provides
    BoardingCardCache providBoardingCardCache(BoardingCardCacheImpl boardingCardCache) {
        return boardingCardCache;
    }

    @Singleton
    @Provides
    AirportMatrixCache provideAirportMatrixCache(AirportMatrixCacheImpl airportMatrixCache) {
        return airportMatrixCache;
    }

    @Singleton
    @Provides
    BookingCache provideBookingCache(BookingCacheImpl bookingCache) {
        return bookingCache;
    }

    @Singleton
    @Provides
    GeneralParamsCache provideGeneralParamsCache(GeneralParamsCacheImpl generalParamsCache) {
        return generalParamsCache;
    }

    @Singleton
    @Provides
    Interceptor provideHeaderInterceptor(HeaderInterceptor headerInterceptor) {
        // Exposes the same HeaderInterceptor under OkHttp's Interceptor type for code that asks
        // for a plain Interceptor.
        return headerInterceptor;
    }

    @Singleton
    @Provides
    LastSelectedRouteCache provideLastSelectedRouteCache(LastSelectedRouteCacheImpl lastSelectedRouteCache) {
        return lastSelectedRouteCache;
    }

    @Singleton
    @Provides
    LoginCredentialsCache provideLoginCredentialsCache(LoginCredentialsCacheImpl loginCredentialsCache) {
        return loginCredentialsCache;
    }

    @Singleton
    @Provides
    MemberCache provideMemberCache(MemberCacheImpl memberCacheImpl) {
        return memberCacheImpl;
    }

    @Singleton
    @Provides
    MyAdvantagePointsCache provideMyAdvantagePointsCache(MyAdvantagePointsCacheImpl myAdvantagePointsCache) {
        return myAdvantagePointsCache;
    }

    @Singleton
    @Provides
    MyTicketsCache provideMyTicketsCache(MyTicketsCacheImpl myTicketsCache) {
        return myTicketsCache;
    }

    @Singleton
    @Provides
    PreferencesCache providePreferencesCache(PreferencesCacheImpl preferencesCache) {
        return preferencesCache;
    }
}
