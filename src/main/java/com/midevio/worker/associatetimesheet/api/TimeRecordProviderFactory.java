/*
 * Dagger factory for TimeRecordProvider. One factory instance is created lazily through the holder
 * class, and each get builds a new provider, which in turn builds its own API client.
 */
package com.midevio.worker.associatetimesheet.api;

import dagger.internal.Factory;

public final class TimeRecordProviderFactory implements Factory<TimeRecordProvider> {

    private static final class InstanceHolder {
        private static final TimeRecordProviderFactory INSTANCE = new TimeRecordProviderFactory();
    }

    public static TimeRecordProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TimeRecordProvider newInstance() {
        return new TimeRecordProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public TimeRecordProvider get() {
        return newInstance();
    }
}
