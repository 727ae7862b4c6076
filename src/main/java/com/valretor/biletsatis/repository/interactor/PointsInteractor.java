/*
 * Asks the server how many points a request needs. getRequiredPoints wraps the shared
 * HeaderInterceptor in a new ServiceGenerator, creates a PointsService and returns its Observable
 * unchanged.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.repository.service.PointsService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.GetRequiredPointsRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetRequiredPointsResponse;

import javax.inject.Inject;

import rx.Observable;

public class PointsInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public PointsInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<GetRequiredPointsResponse>> getRequiredPoints(GetRequiredPointsRequest request) {
        // Nothing is cached, so each call builds a new generator and service.
        return new ServiceGenerator(headerInterceptor).createService(PointsService.class).getRequiredPoints(request);
    }
}
