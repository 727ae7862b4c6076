/*
 * Dagger module that builds the airport matrix use case from a cache and an interactor, both
 * supplied by other bindings in the graph.
 */
package com.valretor.biletsatis.internal.di.module;

import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.usecase.GetAirportMatrixUseCase;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixScope;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class AirportMatrixModule {

    @Provides
    @Named("getAirportMatrix")
    @AirportMatrixScope
    GetAirportMatrixUseCase provideGetAirportMatrixUseCase (
            AirportMatrixCache airportMatrixCache,
            AirportMatrixInteractor airportMatrixInteractor
    ) {
        return new GetAirportMatrixUseCase(airportMatrixCache, airportMatrixInteractor);
    }
}
