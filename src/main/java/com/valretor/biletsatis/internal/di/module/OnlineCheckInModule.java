/*
 * Declares the eight use cases the online check-in flow can inject. Most are built from a
 * CheckInInteractor, while boarding card, general params and pricing need extra caches or
 * interactors. Each binding is marked @CheckInScope, so Dagger keeps one instance per component of
 * that scope, and each carries a @Named qualifier that must match the injection site. The module
 * holds no state; every method just calls a constructor with its arguments.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.BoardingCardCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.CheckInInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.usecase.CheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableFlightsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetAvailableTravelersForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetBoardingCardUseCase;
import com.valretor.biletsatis.repository.usecase.GetExpectedSeatsForCheckInUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.repository.usecase.RemoveSSRsForCheckInUseCase;
import com.valretor.biletsatis.view.checkin.CheckInScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class OnlineCheckInModule {
    @Provides
    @CheckInScope
    @Named("getAvailableFlightsForCheckIn")
    GetAvailableFlightsForCheckInUseCase provideGetAvailableFlightsForCheckInUseCase(CheckInInteractor checkInInteractor) {
        return new GetAvailableFlightsForCheckInUseCase(checkInInteractor);
    }

    @Provides
    @CheckInScope
    @Named("getAvailableTravelersForCheckIn")
    GetAvailableTravelersForCheckInUseCase provideGetAvailableTravelersForCheckInUseCase(CheckInInteractor checkInInteractor) {
        return new GetAvailableTravelersForCheckInUseCase(checkInInteractor);
    }

    @Provides
    @CheckInScope
    @Named("getExpectedSeatsForCheckIn")
    GetExpectedSeatsForCheckInUseCase provideGetExpectedSeatsForCheckInUseCase(CheckInInteractor checkInInteractor) {
        return new GetExpectedSeatsForCheckInUseCase(checkInInteractor);
    }

    @Provides
    @CheckInScope
    @Named("checkIn")
    CheckInUseCase provideCheckInUseCase(CheckInInteractor checkInInteractor) {
        return new CheckInUseCase(checkInInteractor);
    }

    @Provides
    @CheckInScope
    @Named("getBoardingCard")
    GetBoardingCardUseCase provideGetBoardingCardUseCase(CheckInInteractor checkInInteractor, BoardingCardCache boardingCardCache) {
        // The boarding card use case is the only check-in binding here that pairs the check-in
        // interactor with a cache, the BoardingCardCache.
        return new GetBoardingCardUseCase(checkInInteractor, boardingCardCache);
    }

    /**
     * The component graph must bind a Context for this method to resolve, alongside the general
     * params cache, the preferences cache and the general params interactor.
     */
    @Provides
    @CheckInScope
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache cache, PreferencesCache preferencesCache, GeneralParamsInteractor generalParamsInteractor) {
        return new GetGeneralParamsUseCase(context, cache, preferencesCache, generalParamsInteractor);
    }

    /**
     * Like getGeneralParams, this binding does not use the check-in interactor; it draws on the
     * pricing interactor and the login credentials cache.
     */
    @Provides
    @CheckInScope
    @Named("getPricing")
    GetPricingUseCase provideGetPricingUseCase(PricingInteractor pricingInteractor, LoginCredentialsCache loginCredentialsCache) {
        return new GetPricingUseCase(pricingInteractor, loginCredentialsCache);
    }

    /**
     * This method name does not follow the provide prefix used elsewhere. Dagger binds by return
     * type and qualifier, so the name does not affect injection. Only the check-in interactor
     * reaches the constructor.
     */
    @Provides
    @CheckInScope
    @Named("removeSSRs")
    RemoveSSRsForCheckInUseCase removeSSRsForCheckinUseCase(CheckInInteractor checkInInteractor, LoginCredentialsCache loginCredentialsCache) {
        return new RemoveSSRsForCheckInUseCase(checkInInteractor);
    }

}
