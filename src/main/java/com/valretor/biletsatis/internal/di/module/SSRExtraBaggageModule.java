package com.valretor.biletsatis.internal.di.module;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveBaggageUseCase;
import com.valretor.biletsatis.repository.usecase.GetExtraBaggageListUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * The Class SSRExtraBaggageModule.
 */
@dagger.Module
public class SSRExtraBaggageModule {

    /** The booking id. */
    private String bookingId;

    /**
     * Instantiates a new SSR extra baggage module.
     *
     * @param bookingId
     *            the booking id
     */
    public SSRExtraBaggageModule(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Provide GetGeneralParamsUseCase.
     *
     * @param context
     *            the context
     * @param generalParamsCache
     *            the general params cache
     * @param preferencesCache
     *            the preferences cache
     * @param interactor
     *            the interactor
     * @return the get general params use case
     */
    @Provides
    @SSRMainScope
    @Named("getGeneralParams")
    GetGeneralParamsUseCase provideGetGeneralParamsUseCase(Context context, GeneralParamsCache generalParamsCache,
            PreferencesCache preferencesCache, GeneralParamsInteractor interactor) {
        return new GetGeneralParamsUseCase(context, generalParamsCache, preferencesCache, interactor);
    }

    /**
     * Provide get extra baggage list use case.
     *
     * @param interactor
     *            the interactor
     * @return the get extra baggage list use case
     */
    @Provides
    @SSRMainScope
    @Named("getExtraBaggageList")
    GetExtraBaggageListUseCase provideGetExtraBaggageListUseCase(SSRInteractor interactor) {
        return new GetExtraBaggageListUseCase(bookingId, interactor);
    }

    /**
     * Provide add remove baggage use case.
     *
     * @param interactor
     *            the interactor
     * @return the add remove baggage use case
     */
    @Provides
    @SSRMainScope
    @Named("addRemoveBaggage")
    AddRemoveBaggageUseCase provideAddRemoveBaggageUseCase(SSRInteractor interactor) {
        return new AddRemoveBaggageUseCase(bookingId, interactor);
    }
}
