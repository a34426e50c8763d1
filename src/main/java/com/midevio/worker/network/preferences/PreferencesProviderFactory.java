/*
 * Dagger-style factory for PreferencesApi: the factory is made once, lazily, and every get returns
 * a new provider with its own HTTP client.
 */
package com.midevio.worker.network.preferences;

import dagger.internal.Factory;

public final class PreferencesProviderFactory implements Factory<PreferencesApi> {

    private static final class InstanceHolder {
        private static final PreferencesProviderFactory INSTANCE = new PreferencesProviderFactory();
    }

    public static PreferencesProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A plain constructor call, since the provider has no injected dependencies.
     */
    public static PreferencesApi newInstance() {
        return new PreferencesApi();
    }

    /**
     * Returns a new provider on every call.
     */
    @Override
    public PreferencesApi get() {
        return newInstance();
    }
}
