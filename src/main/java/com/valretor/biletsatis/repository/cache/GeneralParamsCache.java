/*
 * Keeps the general parameters model, which get returns wrapped in an Observable, getInstant
 * returns directly and put replaces.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import rx.Observable;

public interface GeneralParamsCache {

    Observable<GeneralResponse<GeneralParamsModel>> get();

    GeneralParamsModel getInstant();

    void put(GeneralParamsModel generalParamsModel);

}
