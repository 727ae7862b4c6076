/*
 * Caches a list of TransactionModel as one serialized string in shared preferences, with the
 * three-minute lifetime from ExpiryCacheImpl. put writes the list and then stamps the update time.
 * get checks that stamp first, then reads and deserializes, throwing the unchecked
 * Resources.NotFoundException on expiry, absence or failed deserialization. A fresh hit comes back
 * as an Observable that emits the list once and completes.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MyAdvantagePointsCacheImpl extends ExpiryCacheImpl implements MyAdvantagePointsCache {
    private static final String KEY = "MYADVANTAGEPOINTS";
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    public MyAdvantagePointsCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        // The superclass keeps its own reference to the context for the timestamp, and this class
        // keeps a second one for the data key.
        super(context);
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<List<TransactionModel>>> get() throws Resources.NotFoundException {
        // Expiry is checked before the data is read, so a stale entry is rejected even when it
        // would deserialize fine.
        if (isExpired(EXPIRATION_TIME))
            throw new Resources.NotFoundException();
        String serializedAdvantagePointsList = SharedPrefManager.getStringFromPreferences(context, KEY);

        if (serializedAdvantagePointsList == null) {
            throw new Resources.NotFoundException();
        }

        List<TransactionModel> deserializedAdvantagePointsList = entityJsonSerializer
                .deserializeAdvantagePoints(serializedAdvantagePointsList);

        if (deserializedAdvantagePointsList == null) {
            throw new Resources.NotFoundException();
        }

        return Observable.create(sub -> {
            sub.onNext(new GeneralResponse<>(deserializedAdvantagePointsList, true));
            sub.onCompleted();
        });
    }

    @Override
    public void put(List<TransactionModel> transactionModels) {
        String serializedAdvantagePointsList = entityJsonSerializer.serializeAdvantagePoints(transactionModels);

        SharedPrefManager.writeStringToPreferences(context, KEY, serializedAdvantagePointsList);

        // The stamp follows the write, so if serialization throws, the old timestamp stays and an
        // old list isn't made to look new.
        setLastCacheUpdateTimeMillis();
    }
}
