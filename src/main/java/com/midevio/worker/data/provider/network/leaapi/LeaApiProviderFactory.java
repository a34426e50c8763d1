/*
 * Dagger factory for LeaApiProvider; the single factory is reached through getInstance() and built
 * lazily by its holder class, while get() delegates to newInstance() and its no-argument
 * constructor.
 */
package com.midevio.worker.data.provider.network.leaapi;

import dagger.internal.Factory;

public final class LeaApiProviderFactory implements Factory<LeaApiProvider> {

    private static final class InstanceHolder {
        private static final LeaApiProviderFactory INSTANCE = new LeaApiProviderFactory();
    }

    public static LeaApiProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static LeaApiProvider newInstance() {
        return new LeaApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public LeaApiProvider get() {
        return newInstance();
    }
}
