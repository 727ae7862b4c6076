/*
 * Caches a list of ReservationModel as one serialized string in shared preferences for three
 * minutes. It carries its own private copy of the expiry logic instead of extending
 * ExpiryCacheImpl, and it writes its timestamp through SharedPrefManager under the same key
 * string, "last_cache_update", that ExpiryCacheImpl uses. get checks expiry, then presence, then
 * deserialization, throwing the unchecked Resources.NotFoundException at the first failure. put
 * writes the list, then the timestamp.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MyTicketsCacheImpl implements MyTicketsCache {
    private static final String KEY = "MYTICKETS";
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    private static final long EXPIRATION_TIME = 3 * 60 * 1000;

    private static final String LAST_CACHE_UPDATE = "last_cache_update";

    @Inject
    public MyTicketsCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<List<ReservationModel>>> get() throws Resources.NotFoundException {
        if (isExpired())
            throw new Resources.NotFoundException();

        String serializedMyTicketsList = SharedPrefManager.getStringFromPreferences(context, KEY);

        // The literal text "null" is also treated as a miss, so a stored JSON null never reaches
        // the deserializer.
        if (serializedMyTicketsList == null || "null".equals(serializedMyTicketsList)) {
            throw new Resources.NotFoundException();
        }

        List<ReservationModel> deserializedMyTicketsList = entityJsonSerializer.deserializeMyTicketList(serializedMyTicketsList);

        if (deserializedMyTicketsList == null) {
            throw new Resources.NotFoundException();
        }

        return Observable.create(sub -> {
            sub.onNext(new GeneralResponse<>(deserializedMyTicketsList, true));
            sub.onCompleted();
        });
    }

    @Override
    public void put(List<ReservationModel> myTicketList) {
        String serializedMyTicketsList = entityJsonSerializer.serializeMyTicketList(myTicketList);

        SharedPrefManager.writeStringToPreferences(context, KEY, serializedMyTicketsList);

        // The timestamp follows the write, so a failed serialization leaves the previous stamp in
        // place.
        setLastCacheUpdateTimeMillis();
    }

    private boolean isExpired() {
        // Same rule as ExpiryCacheImpl: with the stamp at t, a read at t + 180000 still passes and
        // one at t + 180001 throws.
        return (System.currentTimeMillis() - this.getLastCacheUpdateTimeMillis() > EXPIRATION_TIME);
    }

    private void setLastCacheUpdateTimeMillis() {
        long currentMillis = System.currentTimeMillis();
        SharedPrefManager.writeLongToPreferences(context, LAST_CACHE_UPDATE, currentMillis);
    }

    private long getLastCacheUpdateTimeMillis() {
        return SharedPrefManager.getLongFromPreferences(context, LAST_CACHE_UPDATE);
    }
}
