/*
 * Declares one bodiless GET to VersionControl whose reply decodes into VersionModel inside
 * GeneralResponse.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.VersionModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface VersionService {
    @GET("VersionControl")
    Observable<GeneralResponse<VersionModel>> checkVersion();
}
