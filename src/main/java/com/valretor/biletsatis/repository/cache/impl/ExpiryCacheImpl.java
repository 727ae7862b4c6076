/*
 * Base for caches that go stale: writers stamp the current time into shared preferences, and
 * readers compare that stamp with the clock to reject older data.
 */
package com.valretor.biletsatis.repository.cache.impl;

import android.content.Context;

import com.valretor.biletsatis.repository.cache.SharedPrefManager;

public class ExpiryCacheImpl {
    protected static final long EXPIRATION_TIME = 3 * 60 * 1000;

    private static final String LAST_CACHE_UPDATE = "last_cache_update";

    private Context context;

    public ExpiryCacheImpl(Context context) {
        this.context = context;
    }

    protected boolean isExpired(long expiredTime) {
        // Strict comparison: stamped at t, a read at t + 180000 is still fresh, and at t + 180001
        // it is expired.
        return (System.currentTimeMillis() - this.getLastCacheUpdateTimeMillis() > expiredTime);
    }

    protected void setLastCacheUpdateTimeMillis() {
        long currentMillis = System.currentTimeMillis();
        SharedPrefManager.writeLongToPreferences(context, LAST_CACHE_UPDATE, currentMillis);
    }

    protected long getLastCacheUpdateTimeMillis() {
        return SharedPrefManager.getLongFromPreferences(context, LAST_CACHE_UPDATE);
    }
}
