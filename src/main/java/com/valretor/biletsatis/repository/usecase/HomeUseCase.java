/*
 * Loads the startup data in one stream. General parameters and the airport matrix are each taken
 * from their cache when it yields one; otherwise they are fetched from the server and cached. The
 * two results are zipped into a single GeneralResponse marked successful that wraps an
 * AllParamsModel. The constructor builds the two cache-writing actions that the server paths
 * attach with doOnNext, so a cache is filled only when a server response is emitted.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.AllParamsModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class HomeUseCase extends UseCase {

    private final GeneralParamsCache generalParamsCache;
    private final AirportMatrixCache airportMatrixCache;
    private final GeneralParamsInteractor generalParamsInteractor;
    private final AirportMatrixInteractor airportMatrixInteractor;

    @Inject
    public HomeUseCase(GeneralParamsCache generalParamsCache,
                       AirportMatrixCache airportMatrixCache,
                       GeneralParamsInteractor generalParamsInteractor,
                       AirportMatrixInteractor airportMatrixInteractor) {
        this.generalParamsCache = generalParamsCache;
        this.airportMatrixCache = airportMatrixCache;
        this.generalParamsInteractor = generalParamsInteractor;
        this.airportMatrixInteractor = airportMatrixInteractor;
        // These actions are assigned here rather than at their declarations. A null response or
        // null data is skipped, so nothing is written to the cache. The passenger special purpose
        // code list is sorted before it is stored, so every later read from the cache sees the
        // sorted order.
        saveGeneralParamsToCacheAction = (response) -> {
            if (response != null && response.data != null) {
                response.data.sortPassengerSpecialPurposeCodeList();
                this.generalParamsCache.put(response.data);
            }
        };
        saveAirportMatrixToCacheAction = (response) -> {
            if (response != null && response.data != null) {
                this.airportMatrixCache.put(response.data);
            }
        };
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // zip emits only after both sources have emitted, and an error from either source fails
        // the combined stream. The cache-or-server choice for each source is made here, when the
        // observable is built, not at subscription.
        return Observable.zip(getGeneralParams(),
                getAirportMatrix(),
                (Func2<GeneralResponse<GeneralParamsModel>, GeneralResponse<GetAirportMatrixResponse>, GeneralResponse<AllParamsModel>>)
                        (generalParamsResponse, airportMatrixResponse) -> new GeneralResponse<>(
                                new AllParamsModel(generalParamsResponse.data, airportMatrixResponse.data.airportMatrix),
                                true));
    }

    private Observable<GeneralResponse<GeneralParamsModel>> getGeneralParams() {
        try {
            // Only a Resources.NotFoundException thrown synchronously by the cache's get()
            // switches to the server. An error emitted later by the returned observable is not
            // caught here.
            return generalParamsCache.get();
        } catch (Resources.NotFoundException ex) {
            return getGeneralParamsFromServer();
        }
    }

    private Observable<GeneralResponse<GeneralParamsModel>> getGeneralParamsFromServer() {
        return generalParamsInteractor
                .getAvailabilityGeneralParams()
                .doOnNext(saveGeneralParamsToCacheAction);
    }

    private final Action1<GeneralResponse<GeneralParamsModel>> saveGeneralParamsToCacheAction;

    private Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrix() {
        try {
            return airportMatrixCache.get();
        } catch (Resources.NotFoundException ex) {
            return getAirportMatrixFromServer();
        }
    }

    private Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrixFromServer() {
        return airportMatrixInteractor
                .getAirportMatrix()
                .doOnNext(saveAirportMatrixToCacheAction);
    }

    private final Action1<GeneralResponse<GetAirportMatrixResponse>> saveAirportMatrixToCacheAction;
}
