/*
 * Dagger factory for TessiApi, exposed through getInstance() as one lazily built instance; get()
 * goes through newInstance(), so each TessiApi it returns runs the tessiapi BaseNetworkProvider
 * initializer.
 */
package com.midevio.worker.data.provider.network.tessiapi;

import dagger.internal.Factory;

public final class TessiApiProviderFactory implements Factory<TessiApi> {

    private static final class InstanceHolder {
        private static final TessiApiProviderFactory INSTANCE = new TessiApiProviderFactory();
    }

    public static TessiApiProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TessiApi newInstance() {
        return new TessiApi();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public TessiApi get() {
        return newInstance();
    }
}
