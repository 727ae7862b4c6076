/*
 * Stores a single booking model as JSON under one shared-preferences key with no expiry, and each
 * put replaces the previous model. get reads and parses it synchronously and throws
 * Resources.NotFoundException when nothing usable is stored.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;
import android.content.res.Resources;

import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.EntityJsonSerializer;
import com.valretor.biletsatis.repository.cache.SharedPrefManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BookingCacheImpl implements BookingCache {

    private final static String KEY = "BOOKINGMODEL";

    private final Context context;
    private final EntityJsonSerializer entityJsonSerializer;

    @Inject
    public BookingCacheImpl(Context context, EntityJsonSerializer entityJsonSerializer) {
        this.context = context;
        this.entityJsonSerializer = entityJsonSerializer;
    }

    @Override
    public BookingModel get() throws Resources.NotFoundException {

        String bookingModelStr = SharedPrefManager.getStringFromPreferences(context, KEY);
        // A key that was never written reads as null and throws at once.
        if(bookingModelStr == null){
            throw new Resources.NotFoundException();
        }

        BookingModel bookingModel = entityJsonSerializer.deserializeBookingModel(bookingModelStr);

        // Storing a null model writes the text null, which parses back to null and throws here as
        // well.
        if(bookingModel == null){
            throw new Resources.NotFoundException();
        }

        return bookingModel;
    }

    @Override
    public void put(BookingModel bookingModel) {
        // Overwrites any earlier booking, since only one is kept under KEY.
        String keyValue = entityJsonSerializer.serializeBookingModel(bookingModel);
        SharedPrefManager.writeStringToPreferences(context, KEY, keyValue);
    }

}
