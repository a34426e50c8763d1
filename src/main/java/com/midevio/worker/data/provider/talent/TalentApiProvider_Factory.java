/*
 * Dagger factory for TalentApiProvider; create() returns one factory built lazily by the holder
 * class, and get() delegates to newInstance(), the no-argument constructor that injection also
 * uses.
 */
package com.midevio.worker.data.provider.talent;

import dagger.internal.Factory;

public final class TalentApiProvider_Factory implements Factory<TalentApiProvider> {

    private static final class InstanceHolder {
        private static final TalentApiProvider_Factory INSTANCE = new TalentApiProvider_Factory();
    }

    public static TalentApiProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TalentApiProvider newInstance() {
        return new TalentApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public TalentApiProvider get() {
        return newInstance();
    }
}
