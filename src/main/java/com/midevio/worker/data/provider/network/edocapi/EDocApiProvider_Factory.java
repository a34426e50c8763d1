/*
 * Dagger factory for EDocApiProvider; get() delegates to newInstance(), so injection and direct
 * construction go through the same no-argument constructor.
 */
package com.midevio.worker.data.provider.network.edocapi;

import dagger.internal.Factory;

public final class EDocApiProvider_Factory implements Factory<EDocApiProvider> {

    private static final class InstanceHolder {
        /**
         * The JVM initialises this holder, and so builds the single shared factory, only when
         * create() first touches it.
         */
        private static final EDocApiProvider_Factory INSTANCE = new EDocApiProvider_Factory();
    }

    public static EDocApiProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EDocApiProvider newInstance() {
        return new EDocApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public EDocApiProvider get() {
        return newInstance();
    }
}
