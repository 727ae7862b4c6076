/*
 * Gives back the airport matrix through an Observable and stores it with put. It also keeps two
 * separate lists of recent origin and destination airports.
 */
package com.valretor.biletsatis.repository.cache;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import java.util.List;

import rx.Observable;

public interface AirportMatrixCache {

    /**
     * Implementations may throw instead of emitting when nothing usable is stored, as
     * AirportMatrixCacheImpl does.
     */
    Observable<GeneralResponse<GetAirportMatrixResponse>> get();

    void put(GetAirportMatrixResponse airportMatrixResponse);

    List<Airport> getRecentOrigins();

    List<Airport> getRecentDestinations();

    void putRecentOrigins(List<Airport> airports);

    void putRecentDestinations(List<Airport> airports);


}
