/*
 * Dagger-style factory for DeclicApi: one lazily made factory, and a new provider with its own
 * Retrofit client on each get.
 */
package com.midevio.worker.network.declic;

import dagger.internal.Factory;

public final class DeclicProviderFactory implements Factory<DeclicApi> {

    /**
     * Class initialization creates this only on the first getInstance call, and only once.
     */
    private static final class InstanceHolder {
        private static final DeclicProviderFactory INSTANCE = new DeclicProviderFactory();
    }

    public static DeclicProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DeclicApi newInstance() {
        return new DeclicApi();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public DeclicApi get() {
        return newInstance();
    }
}
