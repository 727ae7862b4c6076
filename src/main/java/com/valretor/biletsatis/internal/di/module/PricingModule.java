/*
 * Dagger module for the pricing flow, binding three use cases under @Named qualifiers and
 * @PricingScope. It carries a booking id from construction into the discounts use case, while the
 * pricing and general-params use cases are built only from injected dependencies. Consumers must
 * request each binding with the matching @Named value, because the qualifier is part of the
 * binding key.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.PricingInteractor;
import com.valretor.biletsatis.repository.usecase.GetAvailableDiscountsUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetPricingUseCase;
import com.valretor.biletsatis.view.pricing.PricingScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PricingModule {

    /**
     * Set once by the constructor and read only by provideGetAvailableDiscountsUseCase; a null id
     * is stored and passed on without any check.
     */
    private String bookingId;

    public PricingModule(String bookingId) {
        this.bookingId = bookingId;
    }

    @PricingScope
    @Provides
    @Named("getPricing")
    GetPricingUseCase provideGetPricingUseCase(PricingInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        // Each call constructs a new use case from the injected interactor and credentials cache.
        return new GetPricingUseCase(interactor, loginCredentialsCache);
    }

    @PricingScope
    @Provides
    @Named("getAvailableDiscounts")
    GetAvailableDiscountsUseCase provideGetAvailableDiscountsUseCase(PricingInteractor interactor) {
        // The booking id comes from this module instance rather than from injection, so the module
        // passed when building the component decides which booking the discounts use case targets.
        return new GetAvailableDiscountsUseCase(interactor, bookingId);
    }

    @PricingScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGGetGeneralParamsUseCase(Context context, PreferencesCache preferencesCache, GeneralParamsCache generalParamsCache, GeneralParamsInteractor interactor) {
        // The method receives the preferences cache before the general params cache but passes
        // them to the constructor in the opposite order, so the parameter order and the
        // constructor order must each be kept as they are.
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }

}
