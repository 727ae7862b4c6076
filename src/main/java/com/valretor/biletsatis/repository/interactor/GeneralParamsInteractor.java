/*
 * Fetches the general availability parameters from the server through a GeneralParamsService built
 * on the shared HeaderInterceptor. The Singleton annotation asks the injector for a single shared
 * instance.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.service.GeneralParamsService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GeneralParamsInteractor {
    private HeaderInterceptor headerInterceptor;

    @Inject
    public GeneralParamsInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<GeneralParamsModel>> getAvailabilityGeneralParams() {
        // The parameters are not cached: every call builds a new generator and service and returns
        // a new Observable.
        return new ServiceGenerator(headerInterceptor).createService(GeneralParamsService.class).getAvailabilityGeneralParams();
    }
}
