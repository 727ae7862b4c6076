/*
 * Remembers the departure and arrival airports last chosen, each stored as a serialized Airport
 * string under its own preference key, so either end can be read or replaced without touching the
 * other. Reads hand whatever the preference lookup returns, including the result when nothing was
 * stored yet, straight to the deserializer, and what comes back in that case is up to it.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LastSelectedRouteCacheImpl implements LastSelectedRouteCache {
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    private static final String KEY_DEPARTURE = "LASTSELECTEDROUTEDEPARTURE";
    private static final String KEY_ARRIVAL = "LASTSELECTEDROUTEARRIVAL";

    @Inject
    LastSelectedRouteCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }


    @Override
    public Airport getDeparturePort() {
        String serializedPort = SharedPrefManager.getStringFromPreferences(context, KEY_DEPARTURE);
        return entityJsonSerializer.deserializeAirportModel(serializedPort);
    }

    @Override
    public Airport getArrivalPort() {
        String serializedPort = SharedPrefManager.getStringFromPreferences(context, KEY_ARRIVAL);
        return entityJsonSerializer.deserializeAirportModel(serializedPort);
    }

    @Override
    public void putArrivalPort(Airport airportModel) {
        String port = entityJsonSerializer.serializeAirport(airportModel);
        // Writes only the arrival key; the departure entry is left as it was.
        SharedPrefManager.writeStringToPreferences(context, KEY_ARRIVAL, port);
    }

    @Override
    public void putDeparturePort(Airport airportModel) {
        String port = entityJsonSerializer.serializeAirport(airportModel);
        SharedPrefManager.writeStringToPreferences(context, KEY_DEPARTURE, port);
    }
}
