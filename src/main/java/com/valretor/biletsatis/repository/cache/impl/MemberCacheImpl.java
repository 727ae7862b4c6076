/*
 * Persists one MemberModel as a serialized string in shared preferences. put overwrites it;
 * getInstant returns the model directly, and get returns it wrapped in an Observable that emits
 * once and completes. Both readers repeat the same lookup and deserialization and throw
 * Resources.NotFoundException, an unchecked exception, when the entry is absent or can't be turned
 * back into a model.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class MemberCacheImpl implements MemberCache {
    private static final String KEY = "MEMBERMODEL";
    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    public MemberCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public Observable<GeneralResponse<MemberModel>> get() throws Resources.NotFoundException {
        // All checks run eagerly inside get(), so a miss throws to the caller of get() rather than
        // to a subscriber.
        String memberModelString = SharedPrefManager.getStringFromPreferences(context, KEY);

        if (memberModelString == null)
            throw new Resources.NotFoundException();

        MemberModel memberModel = entityJsonSerializer.deserializeMemberModel(memberModelString);
        if (memberModel == null)
            throw new Resources.NotFoundException();

        // The lambda captures the already deserialized model, so each subscription replays that
        // same object instead of rereading preferences.
        return Observable.create(sub -> {
            sub.onNext(new GeneralResponse<>(memberModel, true));
            sub.onCompleted();
        });
    }

    @Override
    public MemberModel getInstant() {
        String memberModelString = SharedPrefManager.getStringFromPreferences(context, KEY);

        if (memberModelString == null)
            throw new Resources.NotFoundException();

        MemberModel memberModel = entityJsonSerializer.deserializeMemberModel(memberModelString);
        if (memberModel == null)
            throw new Resources.NotFoundException();

        return memberModel;
    }

    @Override
    public void put(MemberModel member) {
        // The serialization result is written as is, overwriting the previous member.
        SharedPrefManager.writeStringToPreferences(context, KEY, entityJsonSerializer.serializeMemberModel(member));
    }
}
