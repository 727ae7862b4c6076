package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.GetSSRListUseCase;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * The Class SSRMainModule.
 */
@dagger.Module
public class SSRMainModule {

    /** The booking id. */
    private String bookingId;

    /**
     * Instantiates a new SSR main module.
     *
     * @param bookingId
     *            the booking id
     */
    public SSRMainModule(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Provide the SSR list use case for the booking.
     *
     * @param interactor
     *            the interactor
     * @return the get SSR list use case
     */
    @Provides
    @SSRMainScope
    @Named("getSSRList")
    GetSSRListUseCase provideGetSSRListUseCase(SSRInteractor interactor) {
        return new GetSSRListUseCase(interactor, bookingId);
    }
}
