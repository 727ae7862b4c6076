/*
 * Declares one bodiless GET for the availability general parameters, whose reply Gson decodes into
 * GeneralParamsModel inside GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface GeneralParamsService {
    @GET("AvailabilityGeneralParams")
    Observable<GeneralResponse<GeneralParamsModel>> getAvailabilityGeneralParams();
}
