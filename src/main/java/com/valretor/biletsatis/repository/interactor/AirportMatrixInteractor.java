/*
 * Fetches the airport matrix from the server; the call takes no arguments. getAirportMatrix builds
 * a ServiceGenerator around the shared HeaderInterceptor, creates an AirportMatrixService and
 * returns its Observable as is.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.AirportMatrixService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixScope;

import javax.inject.Inject;

import rx.Observable;

/**
 * The injector can keep one instance per AirportMatrixScope.
 */
@AirportMatrixScope
public class AirportMatrixInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public AirportMatrixInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrix() {
        // A new generator and service are built on each call, so repeated calls share only the
        // interceptor.
        return new ServiceGenerator(headerInterceptor).createService(AirportMatrixService.class).getAirportMatrix();
    }
}
