/*
 * Dagger-style factory for PlanbitionProvider: a lazily made shared factory that builds a new
 * provider, and so a new Retrofit client, on every get.
 */
package com.midevio.worker.network.planbition;

import dagger.internal.Factory;

public final class PlanbitionProviderFactory implements Factory<PlanbitionProvider> {

    private static final class InstanceHolder {
        private static final PlanbitionProviderFactory INSTANCE = new PlanbitionProviderFactory();
    }

    public static PlanbitionProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * This is a plain constructor call, and nothing is injected into the provider.
     */
    public static PlanbitionProvider newInstance() {
        return new PlanbitionProvider();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public PlanbitionProvider get() {
        return newInstance();
    }
}
