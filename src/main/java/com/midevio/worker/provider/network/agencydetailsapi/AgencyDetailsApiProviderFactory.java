/*
 * Dagger factory for AgencyDetailsApiProvider with no dependencies: create returns one shared
 * factory, and each get builds a new provider, which creates its own API service through
 * BaseNetworkProvider.
 */
package com.midevio.worker.provider.network.agencydetailsapi;

import dagger.internal.Factory;

public final class AgencyDetailsApiProviderFactory implements Factory<AgencyDetailsApiProvider> {

    /**
     * Created lazily, only once.
     */
    private static final class InstanceHolder {
        private static final AgencyDetailsApiProviderFactory INSTANCE = new AgencyDetailsApiProviderFactory();
    }

    public static AgencyDetailsApiProviderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AgencyDetailsApiProvider newInstance() {
        return new AgencyDetailsApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public AgencyDetailsApiProvider get() {
        return newInstance();
    }
}
