/*
 * Supplies the seat-selection screen's use cases, each under a string qualifier, and binds the
 * booking id given at construction into the two use cases that work with SSRInteractor. The
 * seat-map and add/remove-seat providers share that one id, while the general-params provider
 * needs no id.
 */
package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveSeatUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetSeatMapUseCase;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class SSRSeatSelectionModule {

    /**
     * Set once in the constructor and never changed; a null or empty id is passed on unchecked to
     * both seat use cases.
     */
    private String bookingId;

    public SSRSeatSelectionModule(String bookingId) {
        this.bookingId = bookingId;
    }

    @SSRMainScope
    @Provides
    @Named("getSeatMap")
    GetSeatMapUseCase provideGetSeatMapUseCase(SSRInteractor interactor) {
        // Reads the stored id at call time, so every seat-map use case built by this module
        // instance targets the same booking.
        return new GetSeatMapUseCase(bookingId, interactor);
    }

    @SSRMainScope
    @Provides
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(
            Context context,
            GeneralParamsCache cache,
            PreferencesCache preferencesCache,
            GeneralParamsInteractor interactor) {
        return new GetGeneralParamsUseCase(context, cache, preferencesCache, interactor);
    }

    @SSRMainScope
    @Provides
    @Named("addRemoveSeat")
    AddRemoveSeatUseCase provideAddRemoveSeatUseCase(SSRInteractor interactor) {
        return new AddRemoveSeatUseCase(bookingId, interactor);
    }

}
