package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.interactor.SSRInteractor;
import com.valretor.biletsatis.repository.usecase.AddRemoveMealUseCase;
import com.valretor.biletsatis.repository.usecase.GetMealListUseCase;
import com.valretor.biletsatis.view.ssr.SSRMainScope;

import dagger.Provides;

import javax.inject.Named;

/**
 * The Class SSRMealListModule.
 */
@dagger.Module
public class SSRMealListModule {

    /** The booking id. */
    private String bookingId;

    /**
     * Instantiates a new SSR meal list module.
     *
     * @param bookingId
     *            the booking id
     */
    public SSRMealListModule(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Provide get meal list use case.
     *
     * @param interactor
     *            the interactor
     * @return the get meal list use case
     */
    @Provides
    @SSRMainScope
    @Named("getMealList")
    GetMealListUseCase provideGetMealListUseCase(SSRInteractor interactor) {
        return new GetMealListUseCase(bookingId, interactor);
    }

    /**
     * Provide add remove meal use case.
     *
     * @param interactor
     *            the interactor
     * @return the add remove meal use case
     */
    @Provides
    @SSRMainScope
    @Named("addRemoveMeal")
    AddRemoveMealUseCase provideAddRemoveMealUseCase(SSRInteractor interactor) {
        return new AddRemoveMealUseCase(interactor);
    }
}
