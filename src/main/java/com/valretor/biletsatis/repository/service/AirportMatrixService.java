/*
 * Declares one bodiless GET whose airport matrix reply arrives inside GeneralResponse;
 * ServiceGenerator.createService supplies the implementation at runtime.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface AirportMatrixService {
    @GET("GetAirPortMatrix")
    Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrix();
}
