/*
 * Persists the airport matrix response as JSON in shared preferences with an age limit, and keeps
 * recent origin and destination airport lists under their own keys with no limit. put serializes
 * the matrix and records the update time through the inherited ExpiryCacheImpl. get first checks
 * that age against EXPIRATION_TIME, then reads and parses the stored text. The recent lists are
 * plain JSON arrays that are read back as mutable lists.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AirportMatrixCacheImpl extends ExpiryCacheImpl implements AirportMatrixCache {

    /**
     * 10 * 60 * 1000 = 600000, which is ten minutes in milliseconds, the age after which get stops
     * serving the matrix.
     */
    private static final long EXPIRATION_TIME = 10 * 60 * 1000;

    /**
     * The three keys are distinct, so the matrix and the two recent lists are stored and
     * overwritten independently.
     */
    private static final String KEY = "AIRPORTMATRIX";
    private static final String KEY_RECENT_ORIGIN = "AIRPORTMATRIX_RECENT_ORIGIN";
    private static final String KEY_RECENT_DESTINATION = "AIRPORTMATRIX_RECENT_DESTINATION";

    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;


    @Inject
    AirportMatrixCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        super(context);
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<GetAirportMatrixResponse>> get() {
        // Every failure case here throws Resources.NotFoundException at call time instead of
        // returning a failing Observable, so callers must catch it around the get call itself.
        if (isExpired(EXPIRATION_TIME)) {
            throw new Resources.NotFoundException();
        }

        String entityStr = SharedPrefManager.getStringFromPreferences(context, KEY);
        if(entityStr == null){
            throw new Resources.NotFoundException();
        }
        GetAirportMatrixResponse entity = entityJsonSerializer.deserializeGetAirportMatrixResponse(entityStr);

        // Stored text that Gson parses to null, such as the text null written for a null response,
        // counts as not found.
        if(entity == null){
            throw new Resources.NotFoundException();
        }

        // Parsing has already happened before subscription, and the Observable emits exactly one
        // response wrapping that entity, flagged true, then completes.
        return Observable.create(subscriber -> {
            subscriber.onNext(new GeneralResponse<>(entity, true));
            subscriber.onCompleted();
        });

    }

    @Override
    public void put(GetAirportMatrixResponse airportMatrixResponse) {
        String keyValue = entityJsonSerializer.serializeGetAirportMatrixResponse(airportMatrixResponse);
        SharedPrefManager.writeStringToPreferences(context, KEY, keyValue);
        // Only this write refreshes the timestamp that isExpired checks, and writing the recent
        // lists does not.
        setLastCacheUpdateTimeMillis();
    }

    @Override
    public List<Airport> getRecentOrigins() {
        String entityStr = SharedPrefManager.getStringFromPreferences(context, KEY_RECENT_ORIGIN);
        if(entityStr == null){
            // A null result, not an empty list, means no recent origins have been stored yet.
            return null;
        }
        return entityJsonSerializer.deserializeAirportList(entityStr);
    }

    @Override
    public List<Airport> getRecentDestinations() {
        String entityStr = SharedPrefManager.getStringFromPreferences(context, KEY_RECENT_DESTINATION);
        if(entityStr == null){
            return null;
        }
        return entityJsonSerializer.deserializeAirportList(entityStr);
    }

    @Override
    public void putRecentOrigins(List<Airport> airports) {
        // Replaces the whole stored list rather than merging into it, and the same holds for
        // destinations.
        String airportListStr = entityJsonSerializer.serializeAirportList(airports);
        SharedPrefManager.writeStringToPreferences(context, KEY_RECENT_ORIGIN, airportListStr);
    }

    @Override
    public void putRecentDestinations(List<Airport> airports) {
        String airportListStr = entityJsonSerializer.serializeAirportList(airports);
        SharedPrefManager.writeStringToPreferences(context, KEY_RECENT_DESTINATION, airportListStr);
    }
}
