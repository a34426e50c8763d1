/*
 * Dagger factory for TessiLeaApi, the single-sign-on token provider. One factory is built lazily
 * via its holder and reached by getInstance(), and each TessiLeaApi from get() calls
 * ApiServices.create on construction.
 */
package com.midevio.worker.data.provider.network.tessiapi;

import dagger.internal.Factory;

public final class TessiLeaApiProviderFactory implements Factory<TessiLeaApi> {

    private static final class InstanceHolder {
        private static final TessiLeaApiProviderFactory INSTANCE = new TessiLeaApiProviderFactory();
    }

    public static TessiLeaApiProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TessiLeaApi newInstance() {
        return new TessiLeaApi();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public TessiLeaApi get() {
        return newInstance();
    }
}
