/*
 * Dagger factory for CetApiProvider. One factory instance is made lazily in the holder class, and
 * each get returns a new provider with its own CET client.
 */
package com.midevio.worker.cet.api;

import dagger.internal.Factory;

public final class CetApiProviderFactory implements Factory<CetApiProvider> {

    private static final class InstanceHolder {
        private static final CetApiProviderFactory INSTANCE = new CetApiProviderFactory();
    }

    public static CetApiProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CetApiProvider newInstance() {
        return new CetApiProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public CetApiProvider get() {
        return newInstance();
    }
}
