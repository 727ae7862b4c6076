/*
 * Declares one POST to PointService/GetRequiredPoints that sends a GetRequiredPointsRequest as
 * JSON and returns the decoded GetRequiredPointsResponse wrapped in GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.repository.service.request.GetRequiredPointsRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetRequiredPointsResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PointsService {
    @POST("PointService/GetRequiredPoints")
    Observable<GeneralResponse<GetRequiredPointsResponse>> getRequiredPoints(@Body GetRequiredPointsRequest getRequiredPointsRequest);
}
