/*
 * Keeps one GeneralParamsModel as a serialized string in shared preferences under a single key.
 * put serializes and writes; getInstant reads and deserializes, and get wraps that result in a
 * one-shot Observable. A missing entry and one the serializer can't turn back into a model both
 * surface as Resources.NotFoundException, an unchecked exception that callers must catch
 * themselves.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GeneralParamsCacheImpl implements GeneralParamsCache {
    private static final String KEY = "GENERALPARAMS";
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    public GeneralParamsCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<GeneralParamsModel>> get() throws Resources.NotFoundException {
        // The read happens here, before the Observable exists, so a miss throws straight out of
        // get() instead of reaching subscribers as onError.
        GeneralParamsModel generalParams = getInstant();

        return Observable.create(sub -> {
            // Emits the cached model once, flagged true, then completes.
            sub.onNext(new GeneralResponse<>(generalParams, true));
            sub.onCompleted();
        });
    }

    @Override
    public GeneralParamsModel getInstant() {
        String generalParamsString = SharedPrefManager.getStringFromPreferences(context, KEY);

        if (generalParamsString == null)
            throw new Resources.NotFoundException();

        GeneralParamsModel generalParams = entityJsonSerializer.deserializeGeneralParams(generalParamsString);
        if (generalParams == null)
            throw new Resources.NotFoundException();

        return generalParams;
    }

    @Override
    public void put(GeneralParamsModel generalParams) {
        String generalParamsString = entityJsonSerializer.serializeGeneralParams(generalParams);
        // Overwrites any earlier value under the same key.
        SharedPrefManager.writeStringToPreferences(context, KEY, generalParamsString);
    }
}
